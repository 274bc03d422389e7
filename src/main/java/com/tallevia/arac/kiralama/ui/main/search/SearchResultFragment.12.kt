package com.tallevia.arac.kiralama.ui.main.search

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TypefaceSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.common.OnItemClickListener
import com.tallevia.arac.kiralama.model.CarX
import com.tallevia.arac.kiralama.model.SelectedDate
import com.tallevia.arac.kiralama.ui.main.search.buy.RentCarActivity
import com.tallevia.arac.kiralama.util.GSON
import com.tallevia.arac.kiralama.util.Logger
import com.tallevia.arac.kiralama.util.datereplacer
import com.tallevia.arac.kiralama.util.compareWithDay
import com.tallevia.arac.kiralama.util.getEightyPercentageHeight
import com.tallevia.arac.kiralama.util.gone
import com.tallevia.arac.kiralama.util.round
import com.tallevia.arac.kiralama.util.visible
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import java.util.Locale

// Handles the results of the location and date pickers and shows the
// bottom sheet of rental terms.
class SearchResultFragment :
    BaseVMFragment<SearchResultViewModel>(),
    OnItemClickListener<CarX>,
    TouClickListener {

    lateinit var searchTextView: TextView

    lateinit var searchTextViewBirakma: TextView

    private var selectedLocation = ""
    private var selectedLocationBirakma = ""

    /**
     * Both times default to 10:00 and both dates stay empty until request code 3 returns.
     */
    private var teslimSaati = "10:00"
    private var returnDate = ""
    private var alimSaati = "10:00"
    private var pickupDate = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1 fills the first location, code 2 the Birakma location, and code 3 the dates and
        // times.
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // With RESULT_OK the intent must be present, or !! throws. A missing extra
                    // becomes the literal string "null" through toString().
                    selectedLocation = data!!.getStringExtra("slug").toString()
                    val list: List<String> = listOf(data.getStringExtra("tr_name").toString())
                    searchTextView.text = list[0]
                    if (list.size > 1 && list[1].isNotEmpty()) {
                        var name = ""
                        for (i in 1 until list.size) {
                            name += list[i].trim() + " "
                        }
                        searchDistrict.text = name
                        // Locale.ROOT keeps uppercasing independent of the device locale, so
                        // Turkish dotted and dotless i do not change the result.
                        searchTextView.text = searchTextView.text.toString().uppercase(Locale.ROOT)
                        searchDistrict.visible()
                    } else {
                        searchDistrict.gone()
                    }
                }
            }
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    selectedLocationBirakma = data!!.getStringExtra("slug").toString()
                    val list: List<String> = listOf(data.getStringExtra("tr_name").toString())
                    searchTextViewBirakma.text = list[0]
                    if (list.size > 1 && list[1].isNotEmpty()) {
                        var name = ""
                        for (i in 1 until list.size) {
                            name += list[i].trim() + " "
                        }
                        searchDistrictBirakma.text = name
                        searchTextViewBirakma.text = searchTextViewBirakma.text.toString().uppercase(Locale.ROOT)
                        searchDistrictBirakma.visible()
                    } else {
                        searchDistrictBirakma.gone()
                    }
                }
            }
            3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // An empty or missing extra leaves both dates and times unchanged, and it also
                    // makes the !! on the next line unreachable when data is null.
                    if (data?.getStringExtra("date").isNullOrEmpty().not()) {
                        val json: String = data?.getStringExtra("date")!!

                        Logger("json $json")
                        val type = object : TypeToken<SelectedDate?>() {}.type
                        val rentCar: SelectedDate? = GSON.gson.fromJson(json, type)

                        // This throws if Gson yields null for the JSON.
                        alimSaati = rentCar!!.alisSaati
                        teslimSaati = rentCar.birakisSaati

                        pickupDate = rentCar.alisTarihi.datereplacer()

                        // The return date is computed from both picker dates, not just the return
                        // date.
                        returnDate =  compareWithDay(rentCar.alisTarihi, rentCar.birakisTarihi).datereplacer()

                        alimTarihi.text = "$pickupDate - $alimSaati"
                        teslimTarihi.text = "$returnDate - $teslimSaati"

                    }
                }
            }
        }
    }


    override fun onItemClick(data: CarX) {
        val intent = Intent(requireActivity(), RentCarActivity::class.java)
        // The extra keys "object" and "query_id" form the contract with RentCarActivity.
        intent.putExtra("object", Gson().toJson(data))
        intent.putExtra("query_id", queryId)
        requireActivity().startActivity(intent)
    }

    override fun onTouClicked(data: CarX) {
        // A new dialog is built on every click and released by the close button.
        val dialog = DialogPlus.newDialog(requireActivity())
                .setContentHolder(ViewHolder(R.layout.bottom_sheet_kullanim_talimati))
                .setContentHeight(requireActivity().getEightyPercentageHeight())
                .setContentBackgroundResource(R.drawable.rounded_dialog)
                .create()

        val view = dialog.holderView

        // A bold variant of the semibold font, used only by the spans below.
        val typeface: Typeface = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold), Typeface.BOLD)

        view.findViewById<TextView>(R.id.deposit_price).text = String.format(getString(R.string.deposit_price), data.deposit.toString().round())
        view.findViewById<TextView>(R.id.kilometres_limit).text = String.format(getString(R.string.kilometers_limit), data.max_km)
        view.findViewById<TextView>(R.id.driver_licence_description).apply {
            text = String.format(getString(R.string.driver_licence_description), data.licence_age)
        }.run {
            val spannableString: Spannable = SpannableString(text)
            // TypefaceSpan(Typeface) exists only from API 28, so older devices show the text
            // without the bold span.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The span covers fixed character offsets 6 to 8 of the formatted text, so it only
                // holds while the translated string keeps the age at that position. Text shorter
                // than 8 characters makes setSpan throw.
                spannableString.setSpan(TypefaceSpan(typeface), 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = spannableString
        }
        view.findViewById<TextView>(R.id.delivery).text = String.format(getString(R.string.delivery_sub), data.pickup_location_type)

        view.findViewById<TextView>(R.id.driver_age).apply {
            text = String.format(getString(R.string.driver_description), data.driver_age)
        }.run {
            val spannableString: Spannable = SpannableString(text)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Offsets 7 to 10 are tied to the layout of the driver_description string in the
                // same way.
                spannableString.setSpan(TypefaceSpan(typeface), 7, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = spannableString
        }


        view.findViewById<ImageView>(R.id.close).setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    override fun getViewModelClass(): Class<SearchResultViewModel> = SearchResultViewModel::class.java

}
