package com.tallevia.arac.kiralama.ui.main.search

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.common.OnItemClickListener
import com.tallevia.arac.kiralama.model.CarX
import com.tallevia.arac.kiralama.util.gone
import com.tallevia.arac.kiralama.util.visible
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import java.util.Calendar

// This file shows part 3 of the SearchResultFragment class. It deals with counting the
// listed cars by fuel, gear, group, payment, distance, price and vendor, with the
// timeout view, and with the city and date selector dialog. Members it uses that are
// declared in other parts:
//   val fragmentView: View
//   val carCount: TextView
//   var searchTextView: TextView
//   var searchDistrict: TextView
//   var searchTextViewBirakma: TextView
//   var searchDistrictBirakma: TextView
//   var teslimTarihi: TextView
//   var alimTarihi: TextView
//   private fun onSearchButtonClicked(fragment: SearchResultFragment, bottomDialog: DialogPlus, view: View)
//   private fun onReturnDateClicked(fragment: SearchResultFragment, view: View)
//   private fun onPickupDateClicked(fragment: SearchResultFragment, view: View)
//   private fun onDifferentLocationToggled(differentLocationBox: AppCompatCheckBox, returnLocationBar: LinearLayout, view: View)
//   private fun onPickupLocationCloseClicked(differentLocationBox: AppCompatCheckBox, returnLocationBar: LinearLayout, fragment: SearchResultFragment, view: View)
//   private fun onReturnLocationBarClicked(fragment: SearchResultFragment, view: View)
//   private fun onPickupLocationBarClicked(fragment: SearchResultFragment, view: View)
class SearchResultFragment :
    BaseVMFragment<SearchResultViewModel>(), OnItemClickListener<CarX>, TouClickListener {

    lateinit var carList: List<CarX>

    val vendorsCountList = arrayListOf<Pair<String, Int>>()

    //listing size based on filtering
    private var sizeCar: Int = 0
    private var sizeBenzin: Int = 0
    private var sizeDizel: Int = 0
    private var sizeManuel: Int = 0
    private var sizeOtomatik: Int = 0
    private var sizeEkonomi: Int = 0
    private var sizeStandart: Int = 0
    private var sizeLuks: Int = 0
    private var sizeMiniOdeme: Int = 0
    private var sizeTamOdeme: Int = 0
    private var aboveZeroKm: Int = 0
    private var aboveFiveHundredKm: Int = 0
    private var aboveOneThousandKm: Int = 0
    private var aboveOneThousandFiveHundredKm: Int = 0
    private var aboveTwoThousandKm: Int = 0
    private var aboveTwoThousandFiveHundredKm: Int = 0
    private var aboveThreeThousandKm: Int = 0
    private var twoThousandBelow: Int = 0
    private var fourThousandBelow: Int = 0
    private var sixThousandBelow: Int = 0
    private var eightThousandBelow: Int = 0
    private var eightThousandAbove: Int = 0

    private var selectedLocation: String = ""
    private var selectedLocationBirakma: String = ""

    private var teslimSaati: String = "10:00"
    private var returnDate: String = ""
    private var alimSaati: String = "10:00"
    private var pickupDate: String = ""

    private var currentPickupLocation: String = ""
    private var currentReturnLocation: String = ""

    private var currentPickupDistrict: String = ""
    private var currentReturnDistrict: String = ""

    private var pickupDatePicker: String = ""
    private var returnDatePicker: String = ""

    private var pickupHours: String = ""
    private var returnHours: String = ""

    private fun initFilteringSize() {
        // carList must be assigned before this runs, or the lateinit access throws
        // UninitializedPropertyAccessException.
        sizeCar = carList.size
        // Matches are exact and case-sensitive, so a car whose value is none of these strings is
        // counted in no bucket of that kind.
        sizeBenzin = carList.filter { it.car_fuel == "Benzin" }.size
        sizeDizel = carList.filter { it.car_fuel == "Dizel" }.size
        sizeManuel = carList.filter { it.car_gear == "Manuel" }.size
        sizeOtomatik = carList.filter { it.car_gear == "Otomatik" }.size
        sizeEkonomi = carList.filter { it.car_group == "Ekonomik" }.size
        sizeStandart = carList.filter { it.car_group == "Standart" }.size
        sizeLuks = carList.filter { it.car_group == "Lüks" }.size
        sizeMiniOdeme = carList.filter { it.payment_method == "mini" }.size
        sizeTamOdeme = carList.filter { it.payment_method == "tam" }.size
        aboveZeroKm = carList.filter { it.max_km in 0..499 }.size
        aboveFiveHundredKm = carList.filter { it.max_km in 499..999 }.size
        aboveOneThousandKm = carList.filter { it.max_km in 1000..1499 }.size
        aboveOneThousandFiveHundredKm = carList.filter { it.max_km in 1500..1999 }.size
        aboveTwoThousandKm = carList.filter { it.max_km in 2000..2499 }.size
        aboveTwoThousandFiveHundredKm = carList.filter { it.max_km in 2499..2999 }.size
        aboveThreeThousandKm = carList.filter { it.max_km > 3000 }.size
        // Price bounds are inclusive on both ends.
        twoThousandBelow = carList.filter { it.total_price <= 200 }.size
        fourThousandBelow = carList.filter { it.total_price in 201.0..400.0 }.size
        sixThousandBelow = carList.filter { it.total_price in 401.0..600.0 }.size
        eightThousandBelow = carList.filter { it.total_price in 601.0..800.0 }.size
        eightThousandAbove = carList.filter { it.total_price >= 800 }.size

        // Vendors are listed in order of first appearance, e.g. vendors [A, B, A] add (A, 2) then
        // (B, 1). Entries are appended, so each call adds one more pair per vendor.
        carList.map { it.vendor_name }.distinct().forEach { name ->
            val count = carList.filter { it.vendor_name == name }.size
            vendorsCountList.add(Pair(name, count))
        }


        // throws NoSuchElementException when the list is empty
        val minimumPrice = carList.minOf { it.total_price }
        // The view model keeps the cheapest total_price of the listed cars.
        viewModel.minimumPriceData = minimumPrice

        // The car_listing_count format string receives the total number of cars, not a filtered
        // count.
        carCount.text = String.format(
            getString(R.string.car_listing_count),
            sizeCar
        )

        carCount.visible()


    }

    /**
     * The timeout view is not shown here; only the change-search button is wired. That button
     * hides the view before going back.
     */
    private fun openTimeoutView() {
        val timeOutView = fragmentView.findViewById<LinearLayout>(R.id.timout_view)
        val changeSearch = fragmentView.findViewById<CardView>(R.id.change_search)
        changeSearch.setOnClickListener {
            timeOutView.gone()
            requireActivity().onBackPressed()
        }

    }

    private fun showCityDateSelectorView() {

        // WRAP_CONTENT lets the bottom dialog grow to the height of the filter_edit layout.
        val bottomDialog: DialogPlus =
            DialogPlus.newDialog(requireActivity())
                .setContentHolder(ViewHolder(R.layout.filter_edit))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.rounded_dialog)
                .create()

        val info = bottomDialog.holderView
        val close = info.findViewById<LinearLayout>(R.id.close)
        val searchPickupLocationEdit = info.findViewById<LinearLayout>(R.id.search_bar_arac)
        val searchReturnLocationEdit = info.findViewById<LinearLayout>(R.id.search_bar_arac_birakma)
        val differentLocationCheckBox =
            info.findViewById<AppCompatCheckBox>(R.id.search_different_location)
        val differentLocationLinearLayout =
            info.findViewById<LinearLayout>(R.id.search_different_location_linear_layout)
        val searchButton = info.findViewById<CardView>(R.id.search_arac_ara)
        val closePickupLocationSearch =
            info.findViewById<LinearLayout>(R.id.close_search_alinacak_yer)
        // These shared fields are rebound to the views of the newly created dialog each time it
        // opens, so handlers in other parts write into the dialog that is currently shown.
        teslimTarihi = info.findViewById(R.id.search_teslim_tarihi_text)
        alimTarihi = info.findViewById(R.id.search_alim_tarihi_text)
        searchTextView = info.findViewById(R.id.search_city)
        searchDistrict = info.findViewById(R.id.search_district)
        searchTextViewBirakma = info.findViewById(R.id.search_city_birakma)
        searchDistrictBirakma = info.findViewById(R.id.search_birakma_district)

        val cal = Calendar.getInstance()
        val currentHour = cal.time
        // The dialog starts from the last picked dates and hours, so the search fields match what
        // the labels show until the user picks again.
        pickupDate = pickupDatePicker
        returnDate = returnDatePicker

        alimTarihi.text = "$pickupDatePicker - $pickupHours"
        teslimTarihi.text = "$returnDatePicker - $returnHours"
        // This overwrites the "10:00" defaults, so the hours become empty strings if no hour has
        // been picked yet.
        alimSaati = pickupHours
        teslimSaati = returnHours

        searchTextView.text = currentPickupLocation
        searchDistrict.text = currentReturnLocation
        selectedLocation = currentReturnDistrict
        selectedLocationBirakma = currentPickupDistrict

        searchTextViewBirakma.text = currentReturnLocation
        searchDistrictBirakma.text = currentReturnLocation

        // Closing dismisses the dialog without searching, so the picked values stay in the fields
        // but no new search starts.
        close.setOnClickListener { bottomDialog.dismiss() }

        // A non-empty currentPickupDistrict opens the dialog with the return bar already shown and
        // the checkbox ticked and hidden, so it cannot be unticked here.
        if (currentPickupDistrict.isNotEmpty()) {
            differentLocationCheckBox.isChecked = true
            searchReturnLocationEdit.visibility = View.VISIBLE
            differentLocationCheckBox.visibility = View.GONE
        }

        searchButton.setOnClickListener {
            onSearchButtonClicked(this,bottomDialog,it)
        }

        teslimTarihi.setOnClickListener {
            onReturnDateClicked(this,it)
        }

        alimTarihi.setOnClickListener {
            onPickupDateClicked(this,it)
        }

        // The box is made unclickable so that ticking goes only through the surrounding layout's
        // listener, which passes the box to onDifferentLocationToggled; a tap on the box itself
        // does nothing.
        differentLocationCheckBox.isClickable = false

        differentLocationLinearLayout.setOnClickListener {
            onDifferentLocationToggled(differentLocationCheckBox,searchReturnLocationEdit,it)
        }

        closePickupLocationSearch.setOnClickListener {
            onPickupLocationCloseClicked(differentLocationCheckBox,searchReturnLocationEdit,this,it)
        }

        searchReturnLocationEdit.setOnClickListener {
            onReturnLocationBarClicked(this,it)
        }

        searchPickupLocationEdit.setOnClickListener {
            onPickupLocationBarClicked(this,it)
        }

        bottomDialog.show()
    }

}
