/*
 * Lets the user search a fetched list of locations and returns the chosen one to the caller.
 * initView wires the views: the LiveData observer stores the full list in locationList, and the
 * text watcher filters that list into the adapter on each change. A tap reaches onItemClick, which
 * packs the choice into a result Intent and closes the screen.
 */
package com.tallevia.arac.kiralama.ui.main.search

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMActivity
import com.tallevia.arac.kiralama.common.OnItemClickListener
import com.tallevia.arac.kiralama.model.CountryData
import com.tallevia.arac.kiralama.util.ProgressDiyalog

class PickLocationActivity : BaseVMActivity<PickLocationViewModel>(),
    OnItemClickListener<CountryData>{
    lateinit var recyclerViewLocations : RecyclerView
    /**
     * Full unfiltered list from the last non-null response; filtering always reads from here,
     * never from the adapter's contents.
     */
    lateinit var locationList : List<CountryData>
    /**
     * Built once on first use, with this activity as its click listener.
     */
    private val locationAdapter: LocationsAdapter by lazy { LocationsAdapter().apply { setClickListener(this@PickLocationActivity) } }

    override fun getViewModel(): Class<PickLocationViewModel> = PickLocationViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_pick_location)
        if(supportActionBar!= null) supportActionBar!!.hide()
        initView()

    }

    fun initView() {
        val backButton = findViewById<TextInputLayout>(R.id.picker_input_layout)
        val editText = findViewById<TextInputEditText>(R.id.picker_input_edit_text)
        recyclerViewLocations = findViewById(R.id.recycler_view_locations)
        recyclerViewLocations.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        // The start icon closes the screen without a result; the end icon only clears the text,
        // which empties the list through the watcher.
        backButton.setStartIconOnClickListener {
            finish()
        }

        backButton.setEndIconOnClickListener {
            editText.setText("")
        }


        val dialog = ProgressDiyalog(this, false)
        // A null value, which the repository posts on failure, leaves the list untouched. On data
        // the adapter starts empty, so nothing shows until the user types.
        viewModel.getLocations().observe(this) { it ->
            if (dialog.isShowing)
                dialog.dismiss()
            if(it!=null){
                locationList =  it.data
                locationAdapter.submitList(emptyList())
                recyclerViewLocations.adapter = locationAdapter
            }
        }


        editText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if(s.toString().isNotEmpty()){
                    if(s.toString().isNotEmpty()){
                        // Case-insensitive substring match on tr_name: typing "ank" keeps a
                        // tr_name of "Ankara".
                        val newList = locationList.filter {
                            it.tr_name.contains(s.toString(),true)
                        }
                        locationAdapter.submitList(newList)
                        locationAdapter.notifyDataSetChanged()
                    }else observerDataChanges()

                }else observerDataChanges()
            }

            override fun afterTextChanged(s: Editable?) {}

        })

    }

    /**
     * Clears the visible results whenever the search text becomes empty.
     */
    private fun observerDataChanges(){
        locationAdapter.submitList(emptyList())
        locationAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(data: CountryData) {
        // The caller reads the choice from the "slug" and "tr_name" extras.
        val intet = Intent().apply {
            putExtra("slug",data.slug)
            putExtra("tr_name",data.tr_name)
        }
        setResult(RESULT_OK,intet)
        finish()
    }
}
