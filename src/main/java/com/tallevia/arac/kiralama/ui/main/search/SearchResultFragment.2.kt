package com.tallevia.arac.kiralama.ui.main.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.common.OnItemClickListener
import com.tallevia.arac.kiralama.model.CarFilter
import com.tallevia.arac.kiralama.model.CarX
import com.tallevia.arac.kiralama.ui.main.search.filter.CarBrandsAdapter
import com.tallevia.arac.kiralama.ui.main.search.filter.VendorCompanyBrandAdapter
import com.tallevia.arac.kiralama.util.GSON
import com.tallevia.arac.kiralama.util.Logger
import com.tallevia.arac.kiralama.util.ProgressDiyalog
import com.tallevia.arac.kiralama.util.isHaveCityName
import com.tallevia.arac.kiralama.util.setBack
import com.tallevia.arac.kiralama.util.visible
import java.util.Locale

class SearchResultFragment : BaseVMFragment<SearchResultViewModel>(),
    OnItemClickListener<CarX>, TouClickListener {

    lateinit var teslimTarihi: TextView
    var teslimSaati: String = "10:00"
    var returnDate: String = ""
    lateinit var alimTarihi: TextView
    var alimSaati: String = "10:00"
    var pickupDate: String = ""

    lateinit var searchTextViewBirakma: TextView

    var currentPickupLocation: String = ""

    lateinit var searchDistrictBirakma: TextView

    var currentReturnLocation: String = ""

    var currentPickupDistrict: String = ""

    var currentReturnDistrict: String = ""

    var pickupDatePicker: String = ""

    var returnDatePicker: String = ""

    private val carAdapter by lazy {
        CarAdapter()
    }

    internal val brandAdapter by lazy {
        CarBrandsAdapter()
    }

    internal val vendorAdapter by lazy {
        VendorCompanyBrandAdapter()
    }

    var pickupHours: String = ""
    var returnHours: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentView = inflater.inflate(R.layout.fragment_search_result, container, false)
        val toolbar: Toolbar = fragmentView.findViewById(R.id.toolbar)
        setBack(toolbar, requireActivity())
        recyclerViewLocations = fragmentView.findViewById(R.id.recycler_view_result)
        recyclerViewLocations.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        fragmentView.findViewById<HorizontalScrollView>(R.id.speedy_filter_layout).visibility = View.GONE


        val progressDialog = ProgressDiyalog(requireContext(), false)


        // Throws if the launching intent has no "personal_data" extra; the extra must hold
        // CarFilter JSON.
        val requestCarFilter = requireActivity().intent.getStringExtra("personal_data")!!

        Logger("json $requestCarFilter")

        val carFilter: CarFilter = GSON.gson.fromJson(requestCarFilter, object : TypeToken<CarFilter>() {}.type)

        currentPickupLocation = carFilter.pickupLocation
        currentPickupDistrict = carFilter._return
        currentReturnLocation = carFilter.pickupDistrict
        currentReturnDistrict = carFilter.pickup
        returnDatePicker = carFilter.returnDate
        returnHours = carFilter.returnTime
        pickupDatePicker = carFilter.pickupDate
        pickupHours = carFilter.pickupTime

        setToolbarItemsText(carFilter)

        viewModel.getCarList(carFilter).observe(viewLifecycleOwner) {
            // The dialog is dismissed on every emission, success or failure, and only if it is
            // still showing.
            if(progressDialog.isShowing){
                progressDialog.dismiss()
            }

            // Shows results only when success is true and the car list is present and non-empty; a
            // null response, a failed call or an empty list all fall through to the empty-result
            // view.
            if(it != null && it.success == true && it.data != null && it.data.cars != null && it.data.cars.isNotEmpty()){
                carList = it.data.cars
                // Each new result clears any earlier filter selection, so filtering starts from
                // the full list.
                filteredList = arrayListOf()
                carAdapter.submitList(carList)
                // Index 0 cannot be out of range here because the check above rules out an empty
                // list.
                viewModel.carID = carList[0].carID

                recyclerViewLocations.adapter = carAdapter

                queryId = it.data.query_id

                initFilteringSize()

            } else {
                fragmentView.findViewById<LinearLayout>(R.id.empty_result_view).visible()
                // The only way back from an empty result is the previous screen, where the search
                // can be edited.
                fragmentView.findViewById<CardView>(R.id.change_search_button)
                    .setOnClickListener { requireActivity().onBackPressed() }
            }
        }

        initFiltering()

        return fragmentView
    }

    private fun setToolbarItemsText(carFilter: CarFilter) {
        val locationName = fragmentView.findViewById<TextView>(R.id.search_result_location)
        val pickUpDate = fragmentView.findViewById<TextView>(R.id.search_result_pick_date)
        val receiveDate = fragmentView.findViewById<TextView>(R.id.search_result_receive_date)
        val card = fragmentView.findViewById<ImageView>(R.id.back)
        val edit = fragmentView.findViewById<ImageView>(R.id.edit)

        val haveCityName = isHaveCityName(carFilter.pickupLocation)
        // When isHaveCityName returns more than one part, the second is shown as is; otherwise the
        // first is normalised, e.g. "ANKARA" becomes "Ankara ".
        locationName.text =
            if(haveCityName.size > 1) haveCityName[1]
                else "${haveCityName[0].lowercase(Locale.ROOT).capitalize(Locale.ROOT)} " +
                        if(carFilter.pickupDistrict == "Nerede bırakacaksınız?") "" else carFilter.pickupDistrict
        pickUpDate.text = "${carFilter.pickupDate} ${carFilter.pickupTime}"
        receiveDate.text = "${carFilter.returnDate} ${carFilter.returnTime}"
        card.setOnClickListener { requireActivity().onBackPressed() }

        edit.setOnClickListener {
            showCityDateSelectorView()
        }
    }
}
