/*
 * Shows the cars found for a rental search and lets the user narrow, sort and re-run that search.
 * onCreateView reads the search as JSON from the activity intent, asks the view model for cars and
 * keeps them in carList, and initFilteringSize counts cars per filter option for the labels.
 * Filter and sort choices live in boolean and list fields on the fragment; the quick-filter strip,
 * the filter bottom sheet and its price, vendor and brand sub-sheets set them, and
 * changeListForClickedButtons rebuilds filteredList from carList after each change. The city and
 * date sheet starts picker activities whose results return through onActivityResult and feed a new
 * search.
 */
package com.tallevia.arac.kiralama.ui.main.search

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.common.OnItemClickListener
import com.tallevia.arac.kiralama.model.CarFilter
import com.tallevia.arac.kiralama.model.CarX
import com.tallevia.arac.kiralama.model.SelectedDate
import com.tallevia.arac.kiralama.ui.main.search.buy.RentCarActivity
import com.tallevia.arac.kiralama.ui.main.search.filter.CarBrandsAdapter
import com.tallevia.arac.kiralama.ui.main.search.filter.VendorCompanyBrandAdapter
import com.tallevia.arac.kiralama.util.Filter
import com.tallevia.arac.kiralama.util.GSON
import com.tallevia.arac.kiralama.util.Logger
import com.tallevia.arac.kiralama.util.ProgressDiyalog
import com.tallevia.arac.kiralama.util.Toaster
import com.tallevia.arac.kiralama.util.checkPair
import com.tallevia.arac.kiralama.util.checkZero
import com.tallevia.arac.kiralama.util.compareWithDay
import com.tallevia.arac.kiralama.util.datereplacer
import com.tallevia.arac.kiralama.util.getEightyPercentageHeight
import com.tallevia.arac.kiralama.util.getSixtyPercentageHeight
import com.tallevia.arac.kiralama.util.gone
import com.tallevia.arac.kiralama.util.hideKeyboard
import com.tallevia.arac.kiralama.util.hourreplacer
import com.tallevia.arac.kiralama.util.isHaveCityName
import com.tallevia.arac.kiralama.util.round
import com.tallevia.arac.kiralama.util.setBack
import com.tallevia.arac.kiralama.util.visible
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * CarAdapter receives this fragment twice, once as its OnItemClickListener<CarX> and once as its
 * TouClickListener, so a tap on a car row ends in onItemClick or onTouClicked below.
 */
class SearchResultFragment : BaseVMFragment<SearchResultViewModel>(),
    OnItemClickListener<CarX>, TouClickListener {

    /**
     * Root of the inflated layout. The quick-filter labels, the car count and the empty view are
     * looked up from it when needed, so it must be assigned in onCreateView before any click
     * handler can run.
     */
    lateinit var fragmentView: View
    lateinit var recyclerViewResult: RecyclerView
    lateinit var searchTextView: TextView
    lateinit var searchTextViewBirakma: TextView
    /**
     * Assigned a new empty list on each successful search, then cleared and refilled in place by
     * changeListForClickedButtons. Readers such as setTextToCarAmountButton and
     * onResetFiltersClick depend on a successful search having assigned it.
     */
    lateinit var filteredList: ArrayList<CarX>

    private lateinit var sharedViewModel: SharedViewModel
    private var timer: CountDownTimer? = null
    /**
     * Starts true, so the sort sheet marks the suggestion row until a price sort is chosen.
     */
    var boolSuggestionOder = true

    // Boolean a-z / z-a / düşükten yükseğe / yüksekten düşüğe
    var boolLowerPrice = false
    var boolHigherPrice = false

    /**
     * (vendor name, car count) pairs for the current result, rebuilt by initFilteringSize. The
     * vendor sheet shows them sorted by name and filterVendorCard searches them.
     */
    val vendorsCountList = ArrayList<Pair<String, Int>>()
    /**
     * Bound in initFiltering at the end of onCreateView. initFilteringSize and
     * changeListForClickedButtons write the result count into it, so it must be bound before the
     * first search result is handled.
     */
    lateinit var carCount: TextView
    /**
     * The counters from here down are filled by initFilteringSize from the whole carList and shown
     * on the filter labels by setCardTextCount and on the price sheet. They describe the full
     * result, not the filtered one, and they change only when a new search succeeds.
     */
    var sizeCar = 0
    var aboveZeroKm = 0
    var aboveOneThousandKm = 0
    var aboveOneThousandFiveHundredKm = 0
    var aboveTwoThousandKm = 0
    var aboveTwoThousandFiveHundredKm = 0
    var aboveThreeThousandKm = 0
    var aboveFiveHundredKm = 0
    var eightHundredAbove = 0
    var sizeMiniOdeme = 0
    var sizeTamOdeme = 0
    var twoHundredBelow = 0
    var fourHundredBelow = 0
    var sixHundredBelow = 0
    var eightHundredBelow = 0
    var sizeEkonomi = 0
    var sizeStandart = 0
    var sizeLuks = 0
    var sizeBenzin = 0
    var sizeDizel = 0
    var sizeManuel = 0
    var sizeOtomatik = 0
    /**
     * Taken from the search response and handed to RentCarActivity in onItemClick. It is only
     * assigned after a non-empty result, which is also the only time car rows exist to be tapped.
     */
    lateinit var queryId: String

    /**
     * Full result of the latest successful search, replaced wholesale on each new one. The reset
     * path resubmits it to the adapter to show the unfiltered result again.
     */
    lateinit var carList: List<CarX>

    /**
     * lateinit: onActivityResult writes these labels for request codes 1 to 3, so those results
     * can only be handled after showCityDateSelectorView has bound them to a sheet.
     */
    lateinit var teslimTarihi: TextView
    lateinit var alimTarihi: TextView
    lateinit var searchDistrict: TextView
    lateinit var searchDistrictBirakma: TextView
    /**
     * Tier flags for the five price rows, cheapest first: up to 200, 201 to 400, 401 to 600, 601
     * to 800, and 800 or more, matching twoHundredBelow through eightHundredAbove. The checkbox
     * listeners write them as soon as a box is ticked; the list is only rebuilt when Apply is
     * pressed.
     */
    var birBool = false
    var ikiBool = false
    var ucBool = false
    var dortBool = false
    var besBool = false
    /**
     * brandBool and vendorBool decide whether carBrandList and vendorList take part in
     * changeListForClickedButtons. They are set when the apply button of the brand or vendor sheet
     * is pressed.
     */
    var brandBool = false
    var vendorBool = false
    /**
     * When false, changeListForClickedButtons passes 0.0 for both price bounds whatever
     * priceDownLevel and priceUpLevel hold.
     */
    var rangeBool = false

    /**
     * Seven km flags, changed only by the two-argument changeBackgroundColor and by the reset.
     */
    var boolZeroKm = false
    var boolFiveHundreadKm = false
    var boolOneThousandKm = false
    var boolOneThousanFiveHundreadKm = false
    var boolTwoThousandKm = false
    var boolTwoThousanFiveHundreadKm = false
    var boolThreeThousandKm = false
    /**
     * Gear, fuel, group and payment each have two flags. Taps on the strip in the fragment layout
     * and on the filter sheet both flip them and lead to changeListForClickedButtons, where each
     * pair goes through checkPair before matching.
     */
    var boolManuel = false
    var boolOtomatik = false
    var boolBenzin = false
    var boolDizel = false
    var boolTam = false
    var boolMini = false
    var boolEkonomik = false
    var boolLux = false
    /**
     * Sort by vendor_name, ascending or descending, in changeListForClickedButtons. Each
     * sort-sheet choice clears both, and so does every call of the two-argument
     * changeBackgroundColor.
     */
    var boolCompanyAz = false
    var boolCompanyZa = false

    /**
     * Last non-empty vendor choice received from the view model's clickedVendorData; carBrandList
     * is the same for clickedCarBrandData. Their order matters, because
     * changeListForClickedButtons groups the shown cars in list order.
     */
    var vendorList = listOf<String>()
    var carBrandList = listOf<String>()

    /**
     * Price bounds in the units of total_price, set by onApplyPriceFilterClick from the ticked
     * tiers or the typed range. The *Text fields hold the typed strings so that the price sheet
     * can show them again.
     */
    var priceUpLevel = 0.0
    var priceDownLevel = 0.0
    var priceUpLevelText = ""
    var priceDownLevelText = ""

    /**
     * Slugs picked on the city sheet, the pickup one from request code 1 and the drop-off one from
     * code 2. applyCityDateSelection refuses to search while the pickup slug is empty, and sends a
     * drop-off name only when the drop-off slug is non-empty.
     */
    var selectedLocation = ""
    var selectedLocationBirakma = ""

    /**
     * Working state of the city and date sheet. alimSaati, pickupDate, teslimSaati and returnDate
     * hold the pending pickup and return choice. The current*, *Picker and *Hours fields hold the
     * last applied search and seed the sheet each time it opens.
     */
    private var teslimSaati = "10:00"
    private var returnDate = ""
    private var alimSaati = "10:00"
    private var pickupDate = ""
    private var currentPickupLocation = ""
    private var currentReturnLocation = ""
    private var currentReturnSlug = ""
    private var currentPickupSlug = ""
    private var pickupDatePicker = ""
    private var returnDatePicker = ""
    private var pickupHours = ""
    private var returnHours = ""

    /**
     * Created on first use with the view model and this fragment as both click listeners.
     */
    private val carAdapter by lazy { CarAdapter(viewModel, this, this) }
    /**
     * One instance of each for the fragment's lifetime. The brand and vendor sheets resubmit their
     * full lists to it each time they open, and the search watchers resubmit filtered lists as the
     * user types.
     */
    internal val brandAdapter by lazy { CarBrandsAdapter(viewModel) }
    internal val vendorAdapter by lazy { VendorCompanyBrandAdapter(viewModel) }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentView = inflater.inflate(R.layout.fragment_search_result, container, false)
        val toolbar: Toolbar = fragmentView.findViewById(R.id.toolbar)
        setBack(toolbar, requireActivity())
        recyclerViewResult = fragmentView.findViewById(R.id.recycler_view_result)
        recyclerViewResult.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // The horizontal quick-filter strip is hidden, yet initFiltering and the
        // changeBackgroundColor methods still look up and style its labels.
        fragmentView.findViewById<HorizontalScrollView>(R.id.speedy_filter_layout).visibility = View.GONE


        val progressDialog = ProgressDiyalog(requireContext(), false)


        // The search arrives as a JSON string under the "personal_data" extra. The !! throws
        // NullPointerException when the extra is missing, so the starting activity must always
        // supply it.
        val requestCarFilter = requireActivity().intent.getStringExtra("personal_data")!!

        Logger("json $requestCarFilter")

        // Gson fills a CarFilter from that JSON; the TypeToken supplies its full type.
        val carFilter: CarFilter = GSON.gson.fromJson(requestCarFilter, object : TypeToken<CarFilter>() {}.type)

        // Seeds the fields that refill the city sheet. As written, pickupDistrict becomes
        // currentReturnLocation and _return becomes currentReturnSlug; applyCityDateSelection uses
        // the same mapping, so keep the two in step.
        currentPickupLocation = carFilter.pickupLocation
        currentReturnSlug = carFilter._return
        currentReturnLocation = carFilter.pickupDistrict
        currentPickupSlug = carFilter.pickup
        returnDatePicker = carFilter.returnDate
        returnHours = carFilter.returnTime
        pickupDatePicker = carFilter.pickupDate
        pickupHours = carFilter.pickupTime

        setToolbarItemsText(carFilter)

        // carCount, which initFilteringSize writes, is only bound by initFiltering at the end of
        // this method, so results must arrive after onCreateView has returned.
        viewModel.getCarList(carFilter).observe(viewLifecycleOwner) {
            if(progressDialog.isShowing){
                progressDialog.dismiss()
            }

            // A search counts as found only when success is true and data.cars is a non-empty
            // list. Anything else, a null response included, shows the empty view instead.
            if(it != null && it.success == true && it.data != null && it.data.cars != null && it.data.cars.isNotEmpty()){
                carList = it.data.cars
                filteredList = arrayListOf()
                carAdapter.submitList(carList)
                // carList is known to be non-empty here, so index 0 exists. The first car's carID
                // is stored on the view model.
                viewModel.carID = carList[0].carID

                // The adapter is attached only once a list has been submitted; until then the
                // recycler view has no adapter.
                recyclerViewResult.adapter = carAdapter

                queryId = it.data.query_id

                // Option counts and the count label are computed from this result before any
                // filter is applied.
                initFilteringSize()

            } else {
                // The empty view's button leaves through back navigation, returning to wherever
                // the search was started.
                fragmentView.findViewById<LinearLayout>(R.id.empty_result_view).visible()
                fragmentView.findViewById<CardView>(R.id.change_search_button)
                    .setOnClickListener { requireActivity().onBackPressed() }
            }
        }

        initFiltering()

        return fragmentView
    }

    /**
     * Writes the search into the header (place, pickup and return date with time) and wires the
     * back and edit icons. It runs at start and again after each search from the city sheet, so
     * the listeners are set again each time.
     */
    private fun setToolbarItemsText(carFilter: CarFilter) {
        val locationName = fragmentView.findViewById<TextView>(R.id.search_result_location)
        val pickUpDate = fragmentView.findViewById<TextView>(R.id.search_result_pick_date)
        val receiveDate = fragmentView.findViewById<TextView>(R.id.search_result_receive_date)
        val card = fragmentView.findViewById<ImageView>(R.id.back)
        val edit = fragmentView.findViewById<ImageView>(R.id.edit)

        // The size of the list from isHaveCityName picks the form. With more than one element, the
        // second is shown alone. Otherwise the first is lowercased and capitalised, then a space
        // and pickupDistrict follow, unless pickupDistrict still holds the prompt "Nerede
        // bırakacaksınız?". Example: ["ISTANBUL"] with district "Kadıköy" gives "Istanbul
        // Kadıköy".
        val haveCityName = isHaveCityName(carFilter.pickupLocation)
        locationName.text =
            if(haveCityName.size > 1) haveCityName[1]
                else "${haveCityName[0].lowercase(Locale.ROOT).capitalize(Locale.ROOT)} " +
                        if(carFilter.pickupDistrict == "Nerede bırakacaksınız?") "" else carFilter.pickupDistrict
        pickUpDate.text = "${carFilter.pickupDate} ${carFilter.pickupTime}"
        receiveDate.text = "${carFilter.returnDate} ${carFilter.returnTime}"
        card.setOnClickListener { requireActivity().onBackPressed() }

        // Edit opens the city and date sheet prefilled from the last applied search.
        edit.setOnClickListener {
            showCityDateSelectorView()
        }
    }

    /**
     * Recomputes every per-option count from carList. It runs after each successful search, so the
     * filter labels and the price sheet describe the new result.
     */
    private fun initFilteringSize() {
        sizeCar = carList.size
        // Fuel, gear, group and payment are matched as exact, case-sensitive strings, the same
        // strings that changeListForClickedButtons and the suggestion sort compare against.
        sizeBenzin = carList.filter { it.car_fuel == "Benzin" }.size
        sizeDizel = carList.filter { it.car_fuel == "Dizel" }.size
        sizeManuel = carList.filter { it.car_gear == "Manuel" }.size
        sizeOtomatik = carList.filter { it.car_gear == "Otomatik" }.size
        sizeEkonomi = carList.filter { it.car_group == "Ekonomik" }.size
        sizeStandart = carList.filter { it.car_group == "Standart" }.size
        sizeLuks = carList.filter { it.car_group == "Lüks" }.size
        sizeMiniOdeme = carList.filter { it.payment_method == "mini" }.size
        sizeTamOdeme = carList.filter { it.payment_method == "tam" }.size
        // Each km count tests max_km against closed ranges. Example: a car with max_km 1200 is
        // counted once, in aboveOneThousandKm. setCardTextCount shows these counts and hides the
        // km labels whose count is 0.
        aboveZeroKm = carList.filter { it.max_km in 0..499 }.size
        aboveFiveHundredKm = carList.filter { it.max_km in 499..999 }.size
        aboveOneThousandKm = carList.filter { it.max_km in 1000..1499 }.size
        aboveOneThousandFiveHundredKm = carList.filter { it.max_km in 1500..1999 }.size
        aboveTwoThousandKm = carList.filter { it.max_km in 2000..2499 }.size
        aboveTwoThousandFiveHundredKm = carList.filter { it.max_km in 2499..2999 }.size
        aboveThreeThousandKm = carList.filter { it.max_km >= 3000 }.size
        // The price counts test total_price against the five tiers of the price sheet; a total of
        // 350.0 falls into fourHundredBelow. Keep these ranges in step with the bounds that
        // onApplyPriceFilterClick assigns per tier.
        twoHundredBelow = carList.filter { it.total_price <= 200 }.size
        fourHundredBelow = carList.filter { it.total_price in 201.0..400.0 }.size
        sixHundredBelow = carList.filter { it.total_price in 401.0..600.0 }.size
        eightHundredBelow = carList.filter { it.total_price in 601.0..800.0 }.size
        eightHundredAbove = carList.filter { it.total_price >= 800 }.size

        // Vendors are listed in order of first appearance, e.g. vendors [A, B, A] add (A, 2) then
        // (B, 1). The list is refilled, so each search lists each vendor once.
        vendorsCountList.clear()
        // Each distinct vendor costs a full pass over carList, so the work grows with vendors
        // times cars.
        carList.map { it.vendor_name }.distinct().forEach { name ->
            val count = carList.filter { it.vendor_name == name }.size
            vendorsCountList.add(Pair(name, count))
        }


        // throws NoSuchElementException when the list is empty
        // The view model keeps the cheapest total_price of the listed cars.
        viewModel.minimumPriceData = carList.minOf { it.total_price }

        // Shows the unfiltered total; changeListForClickedButtons later switches the label to its
        // filtering form.
        carCount.text = String.format(
            getString(R.string.car_listing_count),
            sizeCar
        )

        carCount.visible()


    }

    /**
     * Only wires the change-search button of the timeout layout: it hides that layout and
     * navigates back. Making the layout visible is up to the caller.
     */
    private fun openTimeoutView() {
        val timeOutView = fragmentView.findViewById<LinearLayout>(R.id.timout_view)
        val changeSearch = fragmentView.findViewById<CardView>(R.id.change_search)
        changeSearch.setOnClickListener {
            timeOutView.gone()
            requireActivity().onBackPressed()
        }

    }

    /**
     * Opens the city and date sheet, prefilled from the last applied search, and wires its
     * controls. Date taps start the calendar activity and place taps start PickLocationActivity.
     * Their results come back through onActivityResult and update this sheet's labels and the
     * pending fields, and the search button hands the pending choice to applyCityDateSelection.
     */
    private fun showCityDateSelectorView() {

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
        // opens, so handlers elsewhere in the fragment write into the dialog that is currently shown.
        teslimTarihi = info.findViewById(R.id.search_teslim_tarihi_text)
        alimTarihi = info.findViewById(R.id.search_alim_tarihi_text)
        searchTextView = info.findViewById(R.id.search_city)
        searchDistrict = info.findViewById(R.id.search_district)
        searchTextViewBirakma = info.findViewById(R.id.search_city_birakma)
        searchDistrictBirakma = info.findViewById(R.id.search_birakma_district)

        val cal = Calendar.getInstance()
        val currentHour = cal.time
        // Pending dates start as the applied ones, so pressing search without touching the dates
        // repeats them.
        pickupDate = pickupDatePicker
        returnDate = returnDatePicker

        alimTarihi.text = "$pickupDatePicker - $pickupHours"
        teslimTarihi.text = "$returnDatePicker - $returnHours"
        alimSaati = pickupHours
        teslimSaati = returnHours

        // The place labels show the last applied names, and the two slugs take the applied values,
        // so a search works without picking a new place.
        searchTextView.text = currentPickupLocation
        searchDistrict.gone()
        selectedLocation = currentPickupSlug
        selectedLocationBirakma = currentReturnSlug

        searchTextViewBirakma.text = currentReturnLocation
        searchDistrictBirakma.gone()

        close.setOnClickListener { bottomDialog.dismiss() }

        // A non-empty currentReturnSlug opens the dialog with the return bar already shown and
        // the checkbox ticked and hidden, so it cannot be unticked here.
        if (currentReturnSlug.isNotEmpty()) {
            differentLocationCheckBox.isChecked = true
            searchReturnLocationEdit.visibility = View.VISIBLE
            differentLocationCheckBox.visibility = View.GONE
        }

        // The listeners pass this fragment explicitly; the helper methods take it as a parameter
        // and reach all state through it.
        searchButton.setOnClickListener {
            applyCityDateSelection(this,bottomDialog,it)
        }

        teslimTarihi.setOnClickListener {
            onReturnDateClick(this,it)
        }

        alimTarihi.setOnClickListener {
            onPickupDateClick(this,it)
        }

        // The box is made unclickable so that ticking goes only through the surrounding layout's
        // listener, which passes the box to showDropOffLocation; a tap on the box itself
        // does nothing.
        differentLocationCheckBox.isClickable = false

        // A tap anywhere on the surrounding layout ticks the box, reveals the drop-off bar and
        // hides the box, since the box itself ignores taps.
        differentLocationLinearLayout.setOnClickListener {
            showDropOffLocation(differentLocationCheckBox,searchReturnLocationEdit,it)
        }

        // Closing the drop-off bar clears the drop-off slug and label and shows the box again.
        closePickupLocationSearch.setOnClickListener {
            hideDropOffLocation(differentLocationCheckBox,searchReturnLocationEdit,this,it)
        }

        // The drop-off bar and the pickup bar below both start PickLocationActivity; only the
        // request code differs.
        searchReturnLocationEdit.setOnClickListener {
            onDropOffLocationClick(this,it)
        }

        searchPickupLocationEdit.setOnClickListener {
            onPickupLocationClick(this,it)
        }

        bottomDialog.show()
    }


    /**
     * Turns the sheet's pending choice into a CarFilter. With a pickup slug it runs a new search;
     * without one it only shows a toast and keeps the sheet open. datereplacer and hourreplacer
     * convert the pending dates and times before they go into the filter and the applied fields.
     */
    private fun applyCityDateSelection(
        fragment: SearchResultFragment,
        dialog: DialogPlus,
        view: View
    ) {
        // Arguments are passed by position, so their order must follow CarFilter's constructor:
        // pickup name, drop-off name (empty unless a drop-off slug is set), pickup slug, drop-off
        // slug, then pickup date and time and return date and time.
        val selectedItem = CarFilter(
            fragment.searchTextView.text.toString(),
            if (fragment.selectedLocationBirakma.isNotEmpty()) {
                fragment.searchTextViewBirakma.text.toString()
            } else {
                ""
            },
            fragment.selectedLocation,
            fragment.selectedLocationBirakma,
            fragment.pickupDate.datereplacer(),
            fragment.alimSaati.hourreplacer(),
            fragment.returnDate.datereplacer(),
            fragment.teslimSaati.hourreplacer()
        )
        // Only the pickup slug gates the search; an empty drop-off slug is allowed.
        if (fragment.selectedLocation.isNotEmpty()) {


            fragment.currentReturnLocation = fragment.searchDistrict.text.toString()
            fragment.currentPickupLocation = fragment.searchTextView.text.toString()
            fragment.pickupDatePicker =
                fragment.pickupDate.datereplacer()
            fragment.returnDatePicker =
                fragment.returnDate.datereplacer()
            fragment.pickupHours =
                fragment.alimSaati.hourreplacer()
            fragment.returnHours =
                fragment.teslimSaati.hourreplacer()


            val progressDialog = ProgressDiyalog(fragment.requireContext(), false)
            // The sheet closes before the result arrives, and the header is updated at once from
            // selectedItem.
            dialog.dismiss()
            fragment.setToolbarItemsText(selectedItem)
            // These assignments come after the ones above and take their values from selectedItem,
            // so the sheet reopens with exactly the filter just sent.
            fragment.currentPickupLocation = selectedItem.pickupLocation
            fragment.currentReturnSlug = selectedItem._return
            fragment.currentReturnLocation = selectedItem.pickupDistrict
            fragment.currentPickupSlug = selectedItem.pickup
            fragment.returnDatePicker = selectedItem.returnDate
            fragment.returnHours = selectedItem.returnTime
            fragment.pickupDatePicker = selectedItem.pickupDate
            fragment.pickupHours = selectedItem.pickupTime
            fragment.viewModel.getCarList(selectedItem).observe(fragment.viewLifecycleOwner) {
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                // Same success test as in onCreateView. On success the empty view is hidden again,
                // since an earlier search may have shown it.
                if (it != null && it.success && it.data != null && it.data.cars != null && it.data.cars.isNotEmpty()) {
                    fragment.carList = it.data.cars
                    fragment.filteredList = arrayListOf()
                    fragment.carAdapter.submitList(fragment.carList)
                    fragment.recyclerViewResult.adapter = fragment.carAdapter
                    fragment.fragmentView.findViewById<LinearLayout>(R.id.empty_result_view).gone()
                    fragment.queryId = it.data.query_id
                    // initFilteringSize refreshes the option counts and the count label for the
                    // new cars. clearFilteringSearchView then empties both slugs, which
                    // showCityDateSelectorView refills from the applied ones on its next opening.
                    fragment.initFilteringSize()
                    fragment.clearFilteringSearchView()
                } else {
                    // As in onCreateView, a failed or empty search shows the empty view, whose
                    // button navigates back.
                    val emptyView = fragment.fragmentView.findViewById<LinearLayout>(R.id.empty_result_view)
                    val buton =
                        fragment.fragmentView.findViewById<CardView>(R.id.change_search_button)
                    emptyView.visible()
                    buton.setOnClickListener {
                        fragment.requireActivity().onBackPressed()
                    }
                }

            }
        } else {
            Toaster.toast(fragment.requireContext(), "Lütfen aracı alacağınız lokasyonu seçiniz.")
        }
    }


    /**
     * Both date rows open the same calendar activity under request code 3, and its result sets
     * pickup and return together.
     */
    private fun onPickupDateClick(fragment: SearchResultFragment, view: View) {
        fragment.showDatePickerDialog()
    }

    private fun onReturnDateClick(fragment: SearchResultFragment, view: View) {
        fragment.showDatePickerDialog()
    }

    /**
     * Reveals the drop-off bar and hides the ticked box; hideDropOffLocation undoes it. The box is
     * passed in so its checked state can be set even though it is not clickable.
     */
    private fun showDropOffLocation(
        differentLocationCheckBox: AppCompatCheckBox,
        dropOffLocationLayout: LinearLayout,
        view: View
    ) {
        differentLocationCheckBox.isChecked = true
        dropOffLocationLayout.visibility = View.VISIBLE
        differentLocationCheckBox.visibility = View.GONE
    }

    /**
     * Clearing selectedLocationBirakma makes applyCityDateSelection send an empty drop-off name
     * and slug. The label returns to the where_takeoff prompt.
     */
    private fun hideDropOffLocation(
        differentLocationCheckBox: AppCompatCheckBox,
        dropOffLocationLayout: LinearLayout,
        fragment: SearchResultFragment,
        view: View
    ) {
        differentLocationCheckBox.isChecked = false
        dropOffLocationLayout.visibility = View.GONE
        fragment.selectedLocationBirakma = ""
        fragment.searchTextViewBirakma.text = fragment.getText(R.string.where_takeoff)
        fragment.searchDistrictBirakma.gone()
        differentLocationCheckBox.visibility = View.VISIBLE
    }

    /**
     * Request code 2 marks a drop-off pick. onActivityResult reads the "slug" and "tr_name" extras
     * of the result into the drop-off fields; the pickup pick below uses code 1 with the same
     * extras.
     */
    private fun onDropOffLocationClick(fragment: SearchResultFragment, view: View) {
        val intent = Intent(fragment.requireActivity(), PickLocationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        fragment.startActivityForResult(intent, 2)
    }

    private fun onPickupLocationClick(fragment: SearchResultFragment, view: View) {
        val intent = Intent(fragment.requireActivity(), PickLocationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        fragment.startActivityForResult(intent, 1)
    }

    /**
     * Empties only the two slugs; labels, dates and filter flags stay as they are.
     */
    private fun clearFilteringSearchView() {
        selectedLocation = ""
        selectedLocationBirakma = ""
    }

    /**
     * Starts PickerCalenderActivity under request code 3. Its result carries both dates and times
     * as a JSON string under "date".
     */
    private fun showDatePickerDialog() {
        val intent = Intent(requireContext(), PickerCalenderActivity::class.java)
        startActivityForResult(intent, 3)
    }


    /**
     * Opens a 24-hour time picker and writes "HH:mm" into the search_alim_saati_text label of the
     * fragment layout, but only when state is "alim"; any other state leaves the label unchanged.
     */
    private fun showTimePickerDialog(state: String) {
        val textview = fragmentView.findViewById<TextView>(R.id.search_alim_saati_text)

        val calendar = Calendar.getInstance()
        val timePickerDialog = TimePickerDialog.newInstance(null, true)
        // Hours step by 1 and minutes by 30, so minute is 0 or 30. That is why the minute test can
        // use 30: 0 becomes "00" and 30 stays "30". Example: 9:30 gives "09:30", and 14:00 gives
        // "14:00".
        timePickerDialog.setTimeInterval(1, 30)
        timePickerDialog.setAccentColor(requireContext().getColor(R.color.tallevia_default_green))
        // The listener is attached after newInstance, which was given null.
        timePickerDialog.setOnTimeSetListener { view, hourOfDay, minute, second ->
            val hour = if (hourOfDay < 10) {
                "0$hourOfDay"
            } else {
                hourOfDay.toString()
            }
            val min = if (minute < 30) {
                "0$minute"
            } else {
                minute.toString()
            }
            when (state) {
                "alim" -> {
                    textview.setText("$hour:$min")
                }
            }
        }
        timePickerDialog.show(requireActivity().supportFragmentManager, "Datepickerdialog")

    }

    /**
     * Binds the quick-filter strip of the fragment layout, the sort sheet, the filter-sheet button
     * and carCount. It must run in onCreateView before the first search result is handled.
     */
    private fun initFiltering() {

        val filtreleme = fragmentView.findViewById<LinearLayout>(R.id.filtreleme)
        val siralama = fragmentView.findViewById<LinearLayout>(R.id.siralama)

        val benzin = fragmentView.findViewById<TextView>(R.id.benzin)
        val dizel = fragmentView.findViewById<TextView>(R.id.dizel)
        val manuel = fragmentView.findViewById<TextView>(R.id.manuel)
        val otomatik = fragmentView.findViewById<TextView>(R.id.otomatik)
        val lux = fragmentView.findViewById<TextView>(R.id.lux)
        val ekonomi = fragmentView.findViewById<TextView>(R.id.ekonomi)
        val tamPlus = fragmentView.findViewById<TextView>(R.id.tam_odeme)
        val mini = fragmentView.findViewById<TextView>(R.id.mini)
        carCount =
            fragmentView.findViewById<TextView>(R.id.car_count)


        // Order matters in these handlers. The one-argument changeBackgroundColor reads the flag
        // before it flips, so a false flag gets the selected look and a true flag the unselected
        // look; then the flag flips and the list is rebuilt. Example: with boolBenzin false, a tap
        // marks the label, sets boolBenzin true and rebuilds.
        benzin.setOnClickListener {
            changeBackgroundColor("benzin")
            boolBenzin = !boolBenzin
            changeListForClickedButtons()
        }
        dizel.setOnClickListener {
            changeBackgroundColor("dizel")
            boolDizel = !boolDizel
            changeListForClickedButtons()
        }
        manuel.setOnClickListener {
            changeBackgroundColor("manuel")
            boolManuel = !boolManuel
            changeListForClickedButtons()

        }
        otomatik.setOnClickListener {
            changeBackgroundColor("otomatik")
            boolOtomatik = !boolOtomatik
            changeListForClickedButtons()

        }
        lux.setOnClickListener {
            changeBackgroundColor("lux")
            boolLux = !boolLux
            changeListForClickedButtons()

        }
        ekonomi.setOnClickListener {
            changeBackgroundColor("ekonomik")
            boolEkonomik = !boolEkonomik
            changeListForClickedButtons()

        }
        tamPlus.setOnClickListener {
            changeBackgroundColor("tam")
            boolTam = !boolTam

            changeListForClickedButtons()
        }
        mini.setOnClickListener {
            changeBackgroundColor("mini")
            boolMini = !boolMini
            changeListForClickedButtons()

        }


        // A new sort sheet is built on every tap, and its mark is restored from the flags.
        siralama.setOnClickListener {

            val dialogPlus = DialogPlus.newDialog(requireActivity())
                .setContentHolder(ViewHolder(R.layout.filter_siralama))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.rounded_dialog)
                .create()


            val contentView = dialogPlus.holderView
            val suggestion_image_layout =
                contentView.findViewById<LinearLayout>(R.id.suggestion_order)
            val lower_price_layout = contentView.findViewById<LinearLayout>(R.id.lower_price)
            val higher_price_layout = contentView.findViewById<LinearLayout>(R.id.higher_price)
            val lower_price_image = contentView.findViewById<ImageView>(R.id.lower_price_image)
            val suggestion_image = contentView.findViewById<ImageView>(R.id.suggestion_order_image)
            val higher_price_image = contentView.findViewById<ImageView>(R.id.higher_price_image)
            val backButton = contentView.findViewById<ImageView>(R.id.back)
            // Back closes the sheet without changing any sort flag.
            backButton.setOnClickListener {
                initFilteringDismissClick(dialogPlus, it)
            }
            suggestion_image_layout.setOnClickListener {
                initFilteringSuggestionOrderClick(
                    suggestion_image_layout,
                    lower_price_image,
                    higher_price_image,
                    suggestion_image,
                    dialogPlus,
                    it
                )
            }
            lower_price_layout.setOnClickListener {
                initFilteringLowerPriceClick(
                    lower_price_image,
                    higher_price_image,
                    suggestion_image,
                    dialogPlus,
                    it
                )

            }
            higher_price_layout.setOnClickListener {
                initFilteringHigherPriceClick(
                    lower_price_image,
                    higher_price_image,
                    suggestion_image,
                    dialogPlus,
                    it
                )

            }

            // At most one mark is restored, checked in the order lower price, higher price,
            // suggestion.
            if (boolLowerPrice) {
                lower_price_image.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_selected)
            } else if (boolHigherPrice) {
                higher_price_image.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_selected)
            } else if (boolSuggestionOder) {
                suggestion_image.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_selected)
            }

            dialogPlus.show()

        }


        filtreleme.setOnClickListener {
            initFilteringFilterClick(it)
        }
    }

    private fun initFilteringDismissClick(
        bottomDialog: DialogPlus,
        view: View
    ) {
        bottomDialog.dismiss()
    }

    /**
     * Choosing suggestion clears the price and name sort flags, so isOrderFilterSelected turns
     * false and the rebuilt list keeps carList order. The row layout gets the selected drawable
     * while all three images are reset to the circle.
     */
    private fun initFilteringSuggestionOrderClick(
        suggestionOder: LinearLayout,
        lowerPriceImage: ImageView,
        higherPriceImage: ImageView,
        suggestionOrderImage: ImageView,
        bottomDialog: DialogPlus,
        view: View
    ) {
        suggestionOder.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_selected)

        lowerPriceImage.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle)
        higherPriceImage.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle)
        suggestionOrderImage.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.circle)
        boolSuggestionOder =true
        boolLowerPrice =false
        boolHigherPrice =false
        boolCompanyAz =false
        boolCompanyZa = false
        changeListForClickedButtons()
        bottomDialog.dismiss()
    }

    /**
     * Makes ascending price the only sort flag, marks its image, rebuilds and closes the sheet.
     * Example: totals 300, 150 and 220 are shown as 150, 220, 300.
     */
    private fun initFilteringLowerPriceClick(
        lowerPriceImage: ImageView,
        higherPriceImage: ImageView,
        suggestionOrderImage: ImageView,
        bottomDialog: DialogPlus,
        view: View
    ) {
        lowerPriceImage.background =    ContextCompat.getDrawable(requireContext(),R.drawable.ic_selected)
        higherPriceImage.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.circle)
        suggestionOrderImage.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.circle)
        boolSuggestionOder =false
        boolLowerPrice =true
        boolHigherPrice =false
        boolCompanyAz =false
        boolCompanyZa = false
        changeListForClickedButtons()
        bottomDialog.dismiss()    }

    /**
     * Mirror of the ascending case: totals 300, 150 and 220 are shown as 300, 220, 150.
     */
    private fun initFilteringHigherPriceClick(
        lowerPriceImage: ImageView,
        higherPriceImage: ImageView,
        suggestionOrderImage: ImageView,
        bottomDialog: DialogPlus,
        view: View
    ) {
        lowerPriceImage.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.circle)
        higherPriceImage.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_selected)
        suggestionOrderImage.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.circle)
        boolSuggestionOder =false
        boolLowerPrice =false
        boolHigherPrice=true
        boolCompanyAz =false
        boolCompanyZa = false
        changeListForClickedButtons()
        bottomDialog.dismiss()    }

    private fun initFilteringFilterClick(view: View) {
        showFilterDialog()
    }
    /**
     * Opens the filter sheet with option labels and counts, three rows leading to the price,
     * vendor and brand sheets, a clear button and two close buttons. The sheet is rebuilt from the
     * fragment fields on each opening, and the sub-sheets call this again when their back button
     * is pressed.
     */
    fun showFilterDialog() {
        // Shared with the click handlers, which set them, and read on dismiss
        val fiyatDialogClicked= Ref.BooleanRef()
        val kiralamaSirketleriClicked= Ref.BooleanRef()
        val autoBrandsClicked= Ref.BooleanRef()

        // Dismissal for any reason runs onFilterDialogDismissed, which opens a sub-sheet only if
        // one of the three refs was set by its row; a plain close leaves all three false.
        val bottomDialog =DialogPlus.newDialog(requireActivity())
            .setContentHolder(ViewHolder(R.layout.filter_filtreleme))
            .setContentHeight(requireActivity().getEightyPercentageHeight())
            .setContentBackgroundResource(R.drawable.rounded_dialog)
            .setOnDismissListener { onFilterDialogDismissed(
                fiyatDialogClicked, this,
                kiralamaSirketleriClicked,
                autoBrandsClicked,it
            ) }
            .create()


        val filterView = bottomDialog.holderView

        val fuelTypeButton = filterView.findViewById<TextView>(R.id.benzin)
        val dieselFuelButton = filterView.findViewById<TextView>(R.id.dizel)
        val manuelButton = filterView.findViewById<TextView>(R.id.manuel)
        val automaticButton = filterView.findViewById<TextView>(R.id.otomatik)
        val luxButton = filterView.findViewById<TextView>(R.id.lux)
        val ekonomiButton = filterView.findViewById<TextView>(R.id.ekonomi)
        val miniButton = filterView.findViewById<TextView>(R.id.mini)
        val tamOdemeButton = filterView.findViewById<TextView>(R.id.tam_odeme)
        val zeroKmButton = filterView.findViewById<TextView>(R.id.zero_thousand_km)
        // The km controls match up by order, not by name. The nth one (id above_n_thousand_km)
        // gets the nth 500 km step's on...KmButtonClick handler and is marked by the nth flag. For
        // example, above_one_thousand_km pairs with onFiveHundredKmButtonClick and boolFiveHundreadKm.
        // Keep these three lists in step when you add or reorder options.
        val fiveHundreadKmButton = filterView.findViewById<TextView>(R.id.above_one_thousand_km)
        val oneThousandKmButton = filterView.findViewById<TextView>(R.id.above_two_thousand_km)
        val oneThousanFiveHundreadKmButton = filterView.findViewById<TextView>(R.id.above_three_thousand_km)
        val twoThousandKmButton = filterView.findViewById<TextView>(R.id.above_four_thousand_km)
        val twoThousanFiveHundreadKmButton = filterView.findViewById<TextView>(R.id.above_five_thousand_km)
        val threeThousandKmButton = filterView.findViewById<TextView>(R.id.above_six_thousand_km)
        val cleanBottom = filterView.findViewById<TextView>(R.id.clean)
        val backBottomButton = filterView.findViewById<ImageView>(R.id.back)
        val searchCarButton = filterView.findViewById<TextView>(R.id.search_car_button)
        // The show-results and back buttons both just dismiss, because filters were already
        // applied as options were tapped.
        searchCarButton.setOnClickListener { dismissBottomDialog(bottomDialog, it) }
        backBottomButton.setOnClickListener { dismissBottomDialogOnCancel(bottomDialog, it) }
        // Fills the counts before the listeners are wired. The show-results button shows
        // filteredList's size, or the total when filteredList is empty.
        setCardTextCount(filterView)
        cleanBottom.setOnClickListener { onResetFiltersClick(this, filterView, bottomDialog, it) }
        val priceRange = filterView.findViewById<LinearLayout>(R.id.filtre_fiyat_araligi)
        val rentalCompanies = filterView.findViewById<LinearLayout>(R.id.filtre_kiralama_sirketi)
        val cars = filterView.findViewById<LinearLayout>(R.id.filtre_arac_markasi)
        // Each row sets its ref and dismisses, so its sub-sheet opens from the dismiss listener
        // once this sheet is gone.
        priceRange.setOnClickListener { onPriceButtonClick(fiyatDialogClicked, bottomDialog, it) }
        rentalCompanies.setOnClickListener { onRentalCompanyButtonClick(kiralamaSirketleriClicked, bottomDialog, it) }
        cars.setOnClickListener { onAutoBrandButtonClick(autoBrandsClicked, bottomDialog, it) }
        // Option taps go through the two-argument changeBackgroundColor, which flips the flag and
        // styles both this sheet and the strip in the fragment layout; the list is then rebuilt
        // and the count button updated.
        fuelTypeButton.setOnClickListener { onBenzinButtonClick(this, filterView, it) }
        dieselFuelButton.setOnClickListener { onDizelButtonClick(this, filterView, it) }
        manuelButton.setOnClickListener { onManuelButtonClick(this, filterView, it) }
        automaticButton.setOnClickListener { onOtomatikButtonClick(this, filterView, it) }
        luxButton.setOnClickListener { onLuxButtonClick(this, filterView, it) }
        ekonomiButton.setOnClickListener { onEkonomikButtonClick(this, filterView, it) }
        tamOdemeButton.setOnClickListener { onTamButtonClick(this, filterView, it) }
        miniButton.setOnClickListener { onMiniButtonClick(this, filterView, it) }
        zeroKmButton.setOnClickListener { onZeroKmButtonClick(filterView, it) }
        fiveHundreadKmButton.setOnClickListener { onFiveHundredKmButtonClick(filterView, it) }
        oneThousandKmButton.setOnClickListener { onOneThousandKmButtonClick(filterView, it) }
        oneThousanFiveHundreadKmButton.setOnClickListener { onOneThousandFiveHundredKmButtonClick(filterView, it) }
        twoThousandKmButton.setOnClickListener { onTwoThousandKmButtonClick(filterView, it) }
        twoThousanFiveHundreadKmButton.setOnClickListener { onTwoThousandFiveHundredKmButtonClick(filterView, it) }
        threeThousandKmButton.setOnClickListener { onThreeThousandKmButtonClick(filterView, it) }


        // Restores the selected look for flags that are already on; unselected options keep the
        // look the layout gives them.
        if (boolEkonomik) {
            ekonomiButton.background = ContextCompat.getDrawable(requireContext(),R.drawable.card_view_selected)
            ekonomiButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
        }
        if (boolBenzin) {
            fuelTypeButton.background = ContextCompat.getDrawable(requireContext(),R.drawable.card_view_selected)
            fuelTypeButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
        }
        if (boolDizel) {
            dieselFuelButton.background = ContextCompat.getDrawable(requireContext(),R.drawable.card_view_selected)
            dieselFuelButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
        }
        if (boolManuel) {
            manuelButton.background = ContextCompat.getDrawable(requireContext(),R.drawable.card_view_selected)
            manuelButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
        }
        if (boolOtomatik) {
            automaticButton.background = ContextCompat.getDrawable(requireContext(),R.drawable.card_view_selected)
            automaticButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
        }
        if (boolLux) {
            luxButton.background = ContextCompat.getDrawable(requireContext(),R.drawable.card_view_selected)
            luxButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
        }
        if (boolMini) {
            miniButton.background = ContextCompat.getDrawable(requireContext(),R.drawable.card_view_selected)
            miniButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
        }
        if (boolTam) {
            tamOdemeButton.background = ContextCompat.getDrawable(requireContext(),R.drawable.card_view_selected)
            tamOdemeButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
        }
        if (boolZeroKm) {
            zeroKmButton.background = ContextCompat.getDrawable(requireContext(),R.drawable.card_view_selected)
            zeroKmButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
        }
        if (boolFiveHundreadKm) {
            fiveHundreadKmButton.background = ContextCompat.getDrawable(requireContext(),R.drawable.card_view_selected)
            fiveHundreadKmButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
        }
        if (boolOneThousandKm) {
            oneThousandKmButton.background = ContextCompat.getDrawable(requireContext(),R.drawable.card_view_selected)
            oneThousandKmButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
        }
        if (boolOneThousanFiveHundreadKm) {
            oneThousanFiveHundreadKmButton.background = ContextCompat.getDrawable(requireContext(),R.drawable.card_view_selected)
            oneThousanFiveHundreadKmButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
        }
        if (boolTwoThousandKm) {
            twoThousandKmButton.background = ContextCompat.getDrawable(requireContext(),R.drawable.card_view_selected)
            twoThousandKmButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
        }
        if (boolTwoThousanFiveHundreadKm) {
            twoThousanFiveHundreadKmButton.background = ContextCompat.getDrawable(requireContext(),R.drawable.card_view_selected)
            twoThousanFiveHundreadKmButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
        }
        if (boolThreeThousandKm) {
            threeThousandKmButton.background = ContextCompat.getDrawable(requireContext(),R.drawable.card_view_selected)
            threeThousandKmButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
        }

        bottomDialog.show()
    }


    /**
     * Runs the vendor search after every edit of the search field; the other two callbacks do
     * nothing.
     */
    inner class VendorSearchWatcher(private val fragment: SearchResultFragment) : TextWatcher{

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {

            filterVendorCard(s.toString(), fragment)

        }

    }

    /**
     * Filters the brand list captured at creation on each text change, case-insensitively by
     * substring. Example: "ab" keeps "Abc" and "xAB" and drops "Xyz"; clearing the field resubmits
     * the whole list. Here the work is in onTextChanged, while the vendor watcher uses
     * afterTextChanged.
     */
    inner class BrandSearchWatcher(private val carBrands: List<String>, private val fragment: SearchResultFragment) : TextWatcher{

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            if (s.toString().isNotEmpty()) {

                val filteredList = carBrands.filter { car ->

                    car.lowercase().contains(s.toString().lowercase())

                }

                fragment.brandAdapter.submitList(filteredList)

            } else {

                fragment.brandAdapter.submitList(carBrands)

            }

        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    /**
     * Searches vendorsCountList, not the rows on screen, and resubmits the matches to
     * vendorAdapter sorted by name, the order the vendor sheet opens with. The sort compares
     * Strings directly, so upper-case initials come before lower-case ones.
     */
    private fun filterVendorCard(
        query: String,
        fragment: SearchResultFragment
    ) {

        // A pair is kept when the query is inside its vendor name, ignoring case. An empty query
        // keeps every pair.
        val newList = fragment.vendorsCountList.filter { pair ->

            val cName = pair.first

            cName.lowercase().contains(query.lowercase()) || pair.first.lowercase().contains(query.lowercase())


        }

        fragment.vendorAdapter.submitList(newList.sortedWith(compareBy { it.first }))

    }

    /**
     * Decides which sub-sheet follows the filter sheet. The refs are checked in the order price,
     * vendor, brand, and only the first one set opens. Each sub-sheet is built new, filled from
     * the fragment fields, and when left by its back button leads back to the filter sheet after a
     * short delay.
     */
    private fun onFilterDialogDismissed(fiyatDialogClicked: Ref.BooleanRef, fragment: SearchResultFragment, kiralamaSirketleriClicked: Ref.BooleanRef, autoBrandsClicked: Ref.BooleanRef, dialog: DialogPlus) {

        //fiyat dialog visible ise

        if (fiyatDialogClicked.element){

            val dialogPlusFiyat = DialogPlus.newDialog(fragment.requireActivity())
                .setContentHolder(ViewHolder(R.layout.filter_fiyat_araligi))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.rounded_dialog)
                .setOnDismissListener {
                    hideKeyboard(fragment.requireActivity())
                }
                .create()

            // The sheet is shown first; its views are then looked up, bound and restored while it
            // is already visible.
            dialogPlusFiyat.show()

            val holderView = dialogPlusFiyat.holderView

            // Five tappable rows with one checkbox each. Row n toggles box n, and box n writes the
            // nth tier flag, birBool through besBool.
            val filterParaUnder1 = holderView.findViewById<LinearLayout>(R.id.filter_para_under_two_thousand)
            val filterParaUnder2_4 = holderView.findViewById<LinearLayout>(R.id.filter_para_four_thousand)
            val filterParaUnder4_6 = holderView.findViewById<LinearLayout>(R.id.filter_para_under_six_thousand)
            val filterParaUnder6_8 = holderView.findViewById<LinearLayout>(R.id.filter_para_under_eight_thousand)
            val filterParaUnder8 = holderView.findViewById<LinearLayout>(R.id.filter_para_under_all_thousand)

            val birimage = holderView.findViewById<MaterialCheckBox>(R.id.bir_checked)
            val ikiimage = holderView.findViewById<MaterialCheckBox>(R.id.iki_checked)
            val ucimage = holderView.findViewById<MaterialCheckBox>(R.id.uc_checked)
            val dortimage = holderView.findViewById<MaterialCheckBox>(R.id.dort_checked)
            val besimage = holderView.findViewById<MaterialCheckBox>(R.id.bes_checked)

            val applyFilters = holderView.findViewById<CardView>(R.id.apply_selection)

            // min_price and max_price hold an optional typed range; when both are filled it takes
            // the place of the tiers.
            val minPrice = holderView.findViewById<TextInputEditText>(R.id.min_price)
            val maxPrice = holderView.findViewById<TextInputEditText>(R.id.max_price)
            val back = holderView.findViewById<ImageView>(R.id.back)

            val twoHundredTl = holderView.findViewById<TextView>(R.id.two_hundred_tl)
            val twoBetweenFourHundredTl = holderView.findViewById<TextView>(R.id.two_between_four_hundred_tl)
            val fourBetweenSixHundredTl = holderView.findViewById<TextView>(R.id.four_between_six_hundred_tl)
            val sixBetweenEightHundredTl = holderView.findViewById<TextView>(R.id.six_between_eight_hundred_tl)
            val eightAboveTl = holderView.findViewById<TextView>(R.id.eight_above_tl)

            // Each tier label shows how many cars of the current result fall in that tier, using
            // the counts from initFilteringSize.
            twoHundredTl.text = String.format(fragment.getString(R.string.under_two_hunder_tl),fragment.twoHundredBelow)

            twoBetweenFourHundredTl.text = String.format(fragment.getString(R.string.two_between_four_hunder_tl),fragment.fourHundredBelow)

            fourBetweenSixHundredTl.text = String.format(fragment.getString(R.string.four_between_six_hundred_tl),fragment.sixHundredBelow)

            sixBetweenEightHundredTl.text = String.format(fragment.getString(R.string.six_between_eight_hundred_tl),fragment.eightHundredBelow)

            eightAboveTl.text = String.format(fragment.getString(R.string.eight_above_tl),fragment.eightHundredAbove)

            // A tick writes its tier flag at once. Leaving by back does not undo it, so the flag
            // stays as ticked until Apply or a reset, though the list is only rebuilt on Apply.
            birimage.setOnCheckedChangeListener { buttonView, isChecked ->
                fragment.birBool = isChecked
            }

            ikiimage.setOnCheckedChangeListener { buttonView, isChecked ->
                fragment.ikiBool = isChecked
            }

            ucimage.setOnCheckedChangeListener { buttonView, isChecked ->
                fragment.ucBool = isChecked
            }

            dortimage.setOnCheckedChangeListener { buttonView, isChecked ->
                fragment.dortBool = isChecked
            }

            besimage.setOnCheckedChangeListener { buttonView, isChecked ->
                fragment.besBool = isChecked
            }

            // Back closes this sheet, brings the filter sheet back after a delay and drops the
            // stored range texts.
            back.setOnClickListener {

                onPriceDialogCloseClick(dialogPlusFiyat, fragment, it)

                fragment.priceDownLevelText = ""
                fragment.priceUpLevelText = ""

            }

            // A tap on the whole row toggles its box, which then fires the listener above.
            filterParaUnder1.setOnClickListener {

                birimage.isChecked = !birimage.isChecked

            }

            filterParaUnder2_4.setOnClickListener {

                ikiimage.isChecked = !ikiimage.isChecked

            }

            filterParaUnder4_6.setOnClickListener {

                ucimage.isChecked = !ucimage.isChecked

            }

            filterParaUnder6_8.setOnClickListener {

                dortimage.isChecked = !dortimage.isChecked

            }

            filterParaUnder8.setOnClickListener {

                besimage.isChecked = !besimage.isChecked

            }

            // These restore ticks after the listeners are attached, so each listener writes the
            // same true value back into its flag.
            if (fragment.birBool) {
                birimage.isChecked = true
            }

            if (fragment.ikiBool) {
                ikiimage.isChecked = true
            }

            if (fragment.ucBool) {
                ucimage.isChecked = true
            }

            if (fragment.dortBool) {
                dortimage.isChecked = true
            }

            if (fragment.besBool) {
                besimage.isChecked = true
            }

            // The typed range is shown again only when both stored bounds are non-empty.
            if (fragment.priceDownLevelText.isNotEmpty() && fragment.priceUpLevelText.isNotEmpty()){

                minPrice.setText(fragment.priceDownLevelText)
                maxPrice.setText(fragment.priceUpLevelText)

            }

            applyFilters.setOnClickListener {

                var correctValues = true

                // Both fields must hold whole numbers for toInt; text such as "12.5" throws
                // NumberFormatException. When either field is empty the check is skipped and the
                // values count as correct.
                if (minPrice.text.toString().isNotEmpty() && maxPrice.text.toString().isNotEmpty()){

                    val parsedMinPrice = minPrice.text.toString().toInt()

                    val parsedMaxPrice = maxPrice.text.toString().toInt()

                    // Valid only when the first field's number is at most the second's. 300 and
                    // 500 pass. 500 and 300 fail.
                    if (parsedMinPrice > parsedMaxPrice){

                        correctValues = false

                    }

                }

                if (correctValues) {

                    // onApplyPriceFilterClick below assigns both text fields again from the same
                    // two inputs, so the values stored here are replaced before the sheet closes.
                    if (minPrice.text.toString().isNotEmpty() && maxPrice.text.toString().isNotEmpty()) {

                        fragment.priceUpLevelText = minPrice.text.toString()
                        fragment.priceDownLevelText = maxPrice.text.toString()

                        Toast.makeText(
                            fragment.requireActivity(),
                            "Fiyat aralığı filtreye uygulandı",
                            Toast.LENGTH_SHORT
                        ).show()


                    }

                    // This toast shows whenever any tier flag is on, even when a complete typed
                    // range is about to replace the tiers.
                    if (fragment.birBool || fragment.ikiBool || fragment.ucBool || fragment.dortBool || fragment.besBool) {

                        Toast.makeText(
                            fragment.requireActivity(),
                            "Kaydırma bileşenleri filtreye uygulandı",
                            Toast.LENGTH_SHORT
                        ).show()

                    }

                    // Tiers and typed range are merged there. A complete typed range wins and
                    // unticks the tiers.
                    onApplyPriceFilterClick(fragment, minPrice, maxPrice, birimage, ikiimage, ucimage, dortimage, besimage, dialogPlusFiyat, it)

                }else{

                    // Reached only when both fields are non-empty and the first is larger, so
                    // this comparison always holds here.
                    val parsedMinPrice = minPrice.text.toString().toInt()

                    val parsedMaxPrice = maxPrice.text.toString().toInt()

                    if (parsedMinPrice > parsedMaxPrice) {

                        // minPrice shows the invalid_price_range error and the sheet stays open
                        // for correction.
                        minPrice.error = fragment.requireActivity().getString(R.string.invalid_price_range)

                    }

                }

            }

        }

        //kiralama sirketleri dialog visible ise

        else if(kiralamaSirketleriClicked.element){

            // Vendor sheet: vendorsCountList sorted by name, with a search field, a back button
            // and an apply button. Its dismiss listener removes the choice observers and hides the
            // keyboard.
            val dialogPlusKiralamaSirketleri = DialogPlus.newDialog(fragment.requireActivity())
                .setContentHolder(ViewHolder(R.layout.filter_recycler_view_brands))
                .setContentHeight(getSixtyPercentageHeight(fragment.requireActivity()))
                .setContentBackgroundResource(R.drawable.rounded_dialog)
                .setOnDismissListener {

                    onVendorDialogDismissed(fragment, it)

                }
                .create()

            val holderView = dialogPlusKiralamaSirketleri.holderView

            val vendorRecycler = holderView.findViewById<RecyclerView>(R.id.vendor_recycler)
            val back = holderView.findViewById<ImageView>(R.id.back)
            val arakira = holderView.findViewById<TextInputEditText>(R.id.ara_vendor)
            val applySelection = holderView.findViewById<CardView>(R.id.apply_selection_vendor)

            back.setOnClickListener {
                onBrandsCloseClick(dialogPlusKiralamaSirketleri, fragment, it)

                // Leaving by back applies nothing; an empty name adds no vendor to the choice.
                fragment.viewModel.vendorClicked("")

            }

            vendorRecycler.layoutManager = LinearLayoutManager(fragment.requireContext(),RecyclerView.VERTICAL,false)

            // vendorAdapter is shared across openings, so the full sorted list is resubmitted to
            // drop any search result left from a previous opening.
            fragment.vendorAdapter.submitList(fragment.vendorsCountList.sortedWith(compareBy { it.first }))

            vendorRecycler.adapter = fragment.vendorAdapter

            applySelection.setOnClickListener {

                // Dismissing first runs onVendorDialogDismissed, which removes the
                // clickedVendorData observers. vendorList already holds what the observer received
                // while rows were being ticked.
                dialogPlusKiralamaSirketleri.dismiss()

                // The chosen vendors, kept by onVendorListChanged, filter the list.
                onVendorConfirmClick(fragment, dialogPlusKiralamaSirketleri, it)

                if (fragment.viewModel.clickedVendorData.value.toString()
                        .isNotEmpty()
                ) {

                    Toast.makeText(
                        fragment.requireActivity(),
                        "Kiralama şirketine göre filtreLendi",
                        Toast.LENGTH_SHORT
                    ).show()

                }

                // An empty name adds nothing, so the next opening shows the same vendors ticked.
                fragment.viewModel.vendorClicked("")

            }

            // The watcher searches vendorsCountList, so each keystroke starts again from the full
            // vendor set.
            arakira.addTextChangedListener(VendorSearchWatcher(fragment))

            dialogPlusKiralamaSirketleri.show()

            // Every opening adds an observer tied to the view lifecycle (the dismiss removes it).
            // A change of choice is kept for the apply button; each row colours itself.
            fragment.viewModel.clickedVendorData.observe(fragment.viewLifecycleOwner,{ vendorList ->

                onVendorListChanged(fragment, vendorList)

            })

        }

        //oto markalari dialog visible ise

        else if(autoBrandsClicked.element){

            // Brand sheet: its candidates are the distinct car_name values of carList in the order
            // the cars appear, unlike the vendor sheet, which sorts by name.
            val dialogPlusMarka = DialogPlus.newDialog(fragment.requireActivity())
                .setContentHolder(ViewHolder(R.layout.filter_recycler_view_car_brands))
                .setContentHeight(getSixtyPercentageHeight(fragment.requireActivity()))
                .setContentBackgroundResource(R.drawable.rounded_dialog)
                .setOnDismissListener {

                    onCarModelDialogDismissed(fragment, it)

                }
                .create()

            val holderView = dialogPlusMarka.holderView

            val carBrandRecycler = holderView.findViewById<RecyclerView>(R.id.car_brand_recycler)
            val aramarka = holderView.findViewById<TextInputEditText>(R.id.ara_brand)
            val back = holderView.findViewById<ImageView>(R.id.back)
            val brandButton = holderView.findViewById<CardView>(R.id.apply_selection_brand)

            back.setOnClickListener {
                onMarkaCloseClick(dialogPlusMarka, fragment, it)

                // Leaving by back applies nothing; an empty name adds no brand to the choice.
                fragment.viewModel.carModelClicked("")

            }

            carBrandRecycler.layoutManager = LinearLayoutManager(fragment.requireContext(),RecyclerView.VERTICAL,false)

            // Names come from the full result, not filteredList, so brands hidden by other filters
            // still appear.
            val carBrands = fragment.carList.map { it.car_name }.distinct()

            fragment.brandAdapter.submitList(carBrands)

            carBrandRecycler.adapter = fragment.brandAdapter

            // Same order as for vendors: dismiss, which removes the brand observers, then apply
            // what onCarBrandListChanged stored.
            brandButton.setOnClickListener {

                dialogPlusMarka.dismiss()

                // The chosen brands, kept by onCarBrandListChanged, filter the list.
                onMarkaConfirmClick(fragment, dialogPlusMarka, it)

                if (fragment.viewModel.clickedCarBrandData.value.toString()
                        .isNotEmpty()
                ){

                    Toast.makeText(fragment.requireActivity(),"Marka filtreye uygulandı",Toast.LENGTH_SHORT).show()

                }

                // An empty name adds nothing, so the next opening shows the same brands ticked.
                fragment.viewModel.carModelClicked("")

            }

            // The watcher captures this opening's carBrands list; typing filters it and an empty
            // field resubmits it whole.
            aramarka.addTextChangedListener(
                BrandSearchWatcher(carBrands, fragment
                )
            )

            dialogPlusMarka.show()

            // As with vendors, each opening adds an observer that keeps the brand choice when it
            // changes.
            fragment.viewModel.clickedCarBrandData.observe(fragment.viewLifecycleOwner,{ carBrandList ->

                onCarBrandListChanged(fragment, carBrandList)

            })

        }

    }


    private fun onBesCheckedChanged(
        fragment: SearchResultFragment,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        fragment.besBool = isChecked
    }

    private fun onDortCheckedChanged(
        fragment: SearchResultFragment,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        fragment.dortBool = isChecked
    }

    /**
     * Closes the price sheet and shows the filter sheet again after 400 ms. Handler() posts to the
     * Looper of the calling thread, which is the main thread for a click.
     */
    private fun onPriceDialogCloseClick(fiyatDialog: DialogPlus, fragment: SearchResultFragment, view: View?) {
        fiyatDialog.dismiss()
        Handler().postDelayed({
            reopenFilterDialog(fragment)
        }, 400)
    }

    private fun reopenFilterDialog(fragment: SearchResultFragment) {
        fragment.showFilterDialog()
    }

    private fun toggleBirCheckBox(birimage: MaterialCheckBox, view: View?) {
        birimage.isChecked = birimage.isChecked.not()
    }

    private fun toggleIkiCheckBox(ikiimage: MaterialCheckBox, view: View?) {
        ikiimage.isChecked = ikiimage.isChecked.not()
    }

    private fun toggleUcCheckBox(ucimage: MaterialCheckBox, view: View?) {
        ucimage.isChecked = ucimage.isChecked.not()
    }

    private fun toggleDortCheckBox(dortimage: MaterialCheckBox, view: View?) {
        dortimage.isChecked = dortimage.isChecked.not()
    }

    private fun toggleBesCheckBox(besimage: MaterialCheckBox, view: View?) {
        besimage.isChecked = besimage.isChecked.not()
    }

    /**
     * Turns the ticked tiers and the typed fields into priceDownLevel, priceUpLevel and rangeBool,
     * then rebuilds the list and closes the price sheet. Ticked tiers give one span from the
     * lowest to the highest, so gaps are filled: tiers 1 and 4 give 0.0 to 800.0 and let tiers 2
     * and 3 through as well.
     */
    private fun onApplyPriceFilterClick(
        fragment: SearchResultFragment,
        minPrice: TextInputEditText,
        maxPrice: TextInputEditText,
        birimage: MaterialCheckBox,
        ikiimage: MaterialCheckBox,
        ucimage: MaterialCheckBox,
        dortimage: MaterialCheckBox,
        besimage: MaterialCheckBox,
        fiyatDialog: DialogPlus,
        view: View?
    ) {
        // rangeBool is set here and reset below when no tier is checked; a typed range sets it
        // again, so it ends up true when a tier or a typed range is selected.
        if (fragment.rangeBool == false) {
            fragment.rangeBool = fragment.rangeBool.not()
        }
        // Tier numbers 1 to 5 follow the five rows from cheapest to dearest.
        val numberlist = mutableListOf<Int>()

        if (fragment.birBool) {
            numberlist.add(1)
        }
        if (fragment.ikiBool) {
            numberlist.add(2)
        }
        if (fragment.ucBool) {
            numberlist.add(3)
        }
        if (fragment.dortBool) {
            numberlist.add(4)
        }
        if (fragment.besBool) {
            numberlist.add(5)
        }

        if (numberlist.size == 0) {
            fragment.rangeBool = false
        }
        // minOrNull and maxOrNull give null for an empty list, which matches no branch below. The
        // old bounds then stay in place, but rangeBool is false, so they are ignored.
        val min = numberlist.minOrNull()
        val max = numberlist.maxOrNull()

        // The lowest selected price tier sets the lower bound, the highest one the upper bound
        when (min) {
            // Lower bound of the cheapest ticked tier: tier 2 starts at 201.0, so a car at exactly
            // 200.0 belongs to tier 1 alone.
            1 -> {
                fragment.priceDownLevel = 0.0
            }
            2 -> {
                fragment.priceDownLevel = 201.0
            }
            3 -> {
                fragment.priceDownLevel = 401.0
            }
            4 -> {
                fragment.priceDownLevel = 601.0
            }
            5 -> {
                fragment.priceDownLevel = 800.0
            }
        }

        // Upper bound of the dearest ticked tier; for example, a highest tick in tier 3 gives
        // 600.0.
        when (max) {
            1 -> {
                fragment.priceUpLevel = 200.0
            }
            2 -> {
                fragment.priceUpLevel = 400.0
            }
            3 -> {
                fragment.priceUpLevel = 600.0
            }
            4 -> {
                fragment.priceUpLevel = 800.0
            }
            5 -> {
                fragment.priceUpLevel = 9999999.0
            }
        }

        val priceDown = minPrice.text.toString()
        val priceUp = maxPrice.text.toString()

        if (priceDown.isNotEmpty() && priceUp.isNotEmpty()) {
            fragment.priceDownLevelText = priceDown
            fragment.priceUpLevelText = priceUp

            fragment.priceDownLevel = priceDown.toDouble()
            fragment.priceUpLevel = priceUp.toDouble()
            fragment.rangeBool = true

            // Unticking fires the checkbox listeners, which already set the flags false; the
            // assignments below make the reset hold whichever boxes were ticked.
            if (fragment.birBool) {
                birimage.isChecked = false
            }
            if (fragment.ikiBool) {
                ikiimage.isChecked = false
            }
            if (fragment.ucBool) {
                ucimage.isChecked = false
            }
            if (fragment.dortBool) {
                dortimage.isChecked = false
            }
            if (fragment.besBool) {
                besimage.isChecked = false
            }
            fragment.birBool = false
            fragment.ikiBool = false
            fragment.ucBool = false
            fragment.dortBool = false
            fragment.besBool = false
        } else if (priceDown.isEmpty() || priceUp.isEmpty()) {
            fragment.priceDownLevelText = ""
            fragment.priceUpLevelText = ""
        }

        // Rebuilding runs before the sheet closes, so the count label is current when the list
        // shows again.
        fragment.changeListForClickedButtons()
        fiyatDialog.dismiss()
    }

    /**
     * removeObservers with the view lifecycle owner removes every clickedVendorData observer
     * registered under that owner, including those from earlier openings. This runs for every way
     * the vendor sheet closes.
     */
    private fun onVendorDialogDismissed(fragment: SearchResultFragment, dialog: DialogPlus) {
        fragment.viewModel.clickedVendorData.removeObservers(fragment.viewLifecycleOwner)
        fragment.viewModel.vendorClicked("")
        hideKeyboard(fragment.requireActivity())
    }

    /**
     * Called from the vendor sheet's back button: it closes that sheet and brings the filter sheet
     * back after 400 ms.
     */
    private fun onBrandsCloseClick(brandsDialog: DialogPlus, fragment: SearchResultFragment, view: View?) {
        brandsDialog.dismiss()
        Handler().postDelayed({
            reopenFilterDialogAfterBrands(fragment)
        }, 400)
    }

    private fun reopenFilterDialogAfterBrands(fragment: SearchResultFragment) {
        fragment.showFilterDialog()
    }

    /**
     * vendorBool turns on once vendorList holds a choice. As onVendorListChanged ignores empty
     * lists, vendorList stays non-empty after the first choice.
     */
    private fun onVendorConfirmClick(fragment: SearchResultFragment, brandsDialog: DialogPlus, view: View?) {

        fragment.vendorBool = fragment.vendorList.isNotEmpty()

        fragment.changeListForClickedButtons()

        brandsDialog.dismiss()
    }

    /**
     * Empty lists are ignored, so unticking every vendor leaves the previous choice in vendorList.
     */
    private fun onVendorListChanged(fragment: SearchResultFragment, vendorList: List<String>) {
        if (vendorList.isNotEmpty()) {
            fragment.vendorList = vendorList
        }
    }

    /**
     * Brand counterpart of onVendorDialogDismissed, working on clickedCarBrandData and
     * carModelClicked.
     */
    private fun onCarModelDialogDismissed(fragment: SearchResultFragment, dialog: DialogPlus) {
        fragment.viewModel.clickedCarBrandData.removeObservers(fragment.viewLifecycleOwner)
        fragment.viewModel.carModelClicked("")
        hideKeyboard(fragment.requireActivity())
    }

    /**
     * Called from the brand sheet's back button: it closes that sheet and brings the filter sheet
     * back after 400 ms.
     */
    private fun onMarkaCloseClick(markaDialog: DialogPlus, fragment: SearchResultFragment, view: View?) {
        markaDialog.dismiss()
        Handler().postDelayed({
            reopenFilterDialogAfterMarka(fragment)
        }, 400)
    }

    private fun reopenFilterDialogAfterMarka(fragment: SearchResultFragment) {
        fragment.showFilterDialog()
    }

    /**
     * brandBool follows carBrandList, which onCarBrandListChanged fills with the last non-empty
     * brand choice.
     */
    private fun onMarkaConfirmClick(fragment: SearchResultFragment, markaDialog: DialogPlus, view: View?) {
        fragment.brandBool = fragment.carBrandList.isNotEmpty()

        fragment.changeListForClickedButtons()

        markaDialog.dismiss()
    }

    /**
     * Empty lists are ignored, as for vendors.
     */
    private fun onCarBrandListChanged(fragment: SearchResultFragment, carBrandList: List<String>) {
        if (carBrandList.isNotEmpty()) {
            fragment.carBrandList = carBrandList
        }
    }

    private fun dismissBottomDialog(bottomDialog: DialogPlus, view: View?) {
        bottomDialog.dismiss()
    }

    private fun dismissBottomDialogOnCancel(bottomDialog: DialogPlus, view: View?) {
        bottomDialog.dismiss()
    }

    /**
     * Clears the price, km, gear, fuel, group and payment flags, the price bounds and texts, the
     * view model's lists and filteredList. It restyles the labels through "clean", shows the whole
     * carList with its total count and closes the sheet. vendorBool, brandBool, vendorList,
     * carBrandList and boolSuggestionOder are left as they are.
     */
    private fun onResetFiltersClick(
        fragment: SearchResultFragment,
        filterView: View,
        bottomDialog: DialogPlus,
        view: View?
    ) {
        fragment.boolLowerPrice = false
        fragment.boolHigherPrice = false
        fragment.boolCompanyAz = false
        fragment.boolCompanyZa = false

        fragment.birBool = false
        fragment.ikiBool = false
        fragment.ucBool = false
        fragment.dortBool = false
        fragment.besBool = false

        fragment.boolThreeThousandKm = false
        fragment.boolTwoThousanFiveHundreadKm = false
        fragment.boolTwoThousandKm = false
        fragment.boolOneThousanFiveHundreadKm = false
        fragment.boolOneThousandKm = false
        fragment.boolFiveHundreadKm = false
        fragment.boolZeroKm = false

        fragment.boolBenzin = false
        fragment.boolDizel = false

        fragment.boolManuel = false
        fragment.boolOtomatik = false

        fragment.boolLux = false
        fragment.boolEkonomik = false
        fragment.boolMini = false
        fragment.boolTam = false

        fragment.rangeBool = false
        fragment.priceDownLevel = 0.0
        fragment.priceUpLevel = 0.0
        fragment.priceDownLevelText = ""
        fragment.priceUpLevelText = ""

        fragment.viewModel.clearAllLists()

        fragment.filteredList.clear()

        // The "clean" key also clears the four sort flags, as every call of the two-argument
        // changeBackgroundColor does.
        fragment.changeBackgroundColor("clean", filterView)


        // Count and list come straight from the full result without calling
        // changeListForClickedButtons, so filteredList stays empty until the next filter change,
        // and setCardTextCount falls back to sizeCar meanwhile.
        fragment.carCount.text = String.format(fragment.getString(R.string.car_listing_count),fragment.sizeCar)
        fragment.carAdapter.submitList(fragment.carList)
        fragment.carAdapter.notifyDataSetChanged()

        bottomDialog.dismiss()
    }

    /**
     * The three row handlers only record which sub-sheet was asked for and close the filter sheet;
     * its dismiss listener does the opening.
     */
    private fun onPriceButtonClick(priceDialogClicked: Ref.BooleanRef, bottomDialog: DialogPlus, view: View?) {
        priceDialogClicked.element = true
        bottomDialog.dismiss()
    }

    private fun onRentalCompanyButtonClick(rentalCompaniesClicked: Ref.BooleanRef, bottomDialog: DialogPlus, view: View?) {
        rentalCompaniesClicked.element = true
        bottomDialog.dismiss()

    }

    private fun onAutoBrandButtonClick(autoBrandsClicked: Ref.BooleanRef, bottomDialog: DialogPlus, view: View?) {
        autoBrandsClicked.element = true
        bottomDialog.dismiss()
    }

    /**
     * Flag, list, count button, in that order. changeBackgroundColor flips the flag first, so
     * changeListForClickedButtons sees the new choice and setTextToCarAmountButton counts the
     * rebuilt filteredList.
     */
    private fun onBenzinButtonClick(fragment: SearchResultFragment, filterView: View, view: View?) {
        fragment.changeBackgroundColor("benzin", filterView)
        fragment.changeListForClickedButtons()
        fragment.setTextToCarAmountButton(filterView)
    }

    private fun onDizelButtonClick(fragment: SearchResultFragment, filterView: View, view: View?) {
        fragment.changeBackgroundColor("dizel", filterView)
        fragment.changeListForClickedButtons()
        fragment.setTextToCarAmountButton(filterView)
    }

    private fun onManuelButtonClick(fragment: SearchResultFragment, filterView: View, view: View?) {
        fragment.changeBackgroundColor("manuel", filterView)
        fragment.changeListForClickedButtons()
        fragment.setTextToCarAmountButton(filterView)
    }

    private fun onOtomatikButtonClick(fragment: SearchResultFragment, filterView: View, view: View?) {
        fragment.changeBackgroundColor("otomatik", filterView)
        fragment.changeListForClickedButtons()
        fragment.setTextToCarAmountButton(filterView)
    }

    private fun onLuxButtonClick(fragment: SearchResultFragment, filterView: View, view: View?) {
        fragment.changeBackgroundColor("lux", filterView)
        fragment.changeListForClickedButtons()
        fragment.setTextToCarAmountButton(filterView)
    }

    private fun onEkonomikButtonClick(fragment: SearchResultFragment, filterView: View, view: View?) {
        fragment.changeBackgroundColor("ekonomik", filterView)
        fragment.changeListForClickedButtons()
        fragment.setTextToCarAmountButton(filterView)
    }

    private fun onTamButtonClick(fragment: SearchResultFragment, filterView: View, view: View?) {
        fragment.changeBackgroundColor("tam", filterView)
        fragment.changeListForClickedButtons()
        fragment.setTextToCarAmountButton(filterView)
    }

    private fun onMiniButtonClick(fragment: SearchResultFragment, filterView: View, view: View?) {
        fragment.changeBackgroundColor("mini", filterView)
        fragment.changeListForClickedButtons()
        fragment.setTextToCarAmountButton(filterView)
    }

    /**
     * The km handlers keep the same order; changeBackgroundColor also clears the other km flags,
     * so at most one km choice remains.
     */
    private fun onZeroKmButtonClick(
        filterView: View,
        view: View
    ) {
        changeBackgroundColor("zeroKm", filterView)
        changeListForClickedButtons()
        setTextToCarAmountButton(filterView)
    }

    private fun onFiveHundredKmButtonClick(
        filterView: View,
        view: View
    ) {
        changeBackgroundColor("fiveHundredKm", filterView)
        changeListForClickedButtons()
        setTextToCarAmountButton(filterView)
    }

    private fun onOneThousandKmButtonClick(
        filterView: View,
        view: View
    ) {
        changeBackgroundColor("oneThousandKm", filterView)
        changeListForClickedButtons()
        setTextToCarAmountButton(filterView)
    }

    private fun onOneThousandFiveHundredKmButtonClick(
        filterView: View,
        view: View
    ) {
        changeBackgroundColor("oneThousandFiveHundredKm", filterView)
        changeListForClickedButtons()
        setTextToCarAmountButton(filterView)
    }

    private fun onTwoThousandKmButtonClick(
        filterView: View,
        view: View
    ) {
        changeBackgroundColor("twoThousandKm", filterView)
        changeListForClickedButtons()
        setTextToCarAmountButton(filterView)
    }

    private fun onTwoThousandFiveHundredKmButtonClick(
        filterView: View,
        view: View
    ) {
        changeBackgroundColor("twoThousandFiveHundredKm", filterView)
        changeListForClickedButtons()
        setTextToCarAmountButton(filterView)
    }

    private fun onThreeThousandKmButtonClick(
        filterView: View,
        view: View
    ) {
        changeBackgroundColor("threeThousandKm", filterView)
        changeListForClickedButtons()
        setTextToCarAmountButton(filterView)
    }

    /**
     * Reads filteredList.size directly, without the fallback to the total that setCardTextCount
     * uses.
     */
    private fun setTextToCarAmountButton(view: View) {
        val carAmount: TextView = view.findViewById(R.id.search_car_button)
        carAmount.text = String.format(getString(R.string.amount_car_show), filteredList.size)
    }

    /**
     * Writes the per-option counts from initFilteringSize into the given sheet and sets the
     * show-results button. It hides each km label whose count is 0, so options without cars cannot
     * be tapped.
     */
    private fun setCardTextCount(view: View) {
        val benzinText: TextView = view.findViewById(R.id.benzin)
        val dizelText: TextView = view.findViewById(R.id.dizel)
        val manuelText: TextView = view.findViewById(R.id.manuel)
        val otomatikText: TextView = view.findViewById(R.id.otomatik)
        val ekonomiText: TextView = view.findViewById(R.id.ekonomi)
        val luxText: TextView = view.findViewById(R.id.lux)
        val miniText: TextView = view.findViewById(R.id.mini)
        val tamOdemeText: TextView = view.findViewById(R.id.tam_odeme)
        val zeroThousandKmText: TextView = view.findViewById(R.id.zero_thousand_km)
        val aboveOneThousandKmText: TextView = view.findViewById(R.id.above_one_thousand_km)
        val aboveTwoThousandKmText: TextView = view.findViewById(R.id.above_two_thousand_km)
        val aboveThreeThousandKmText: TextView = view.findViewById(R.id.above_three_thousand_km)
        val aboveFourThousandKmText: TextView = view.findViewById(R.id.above_four_thousand_km)
        val aboveFiveThousandKmText: TextView = view.findViewById(R.id.above_five_thousand_km)
        val aboveSixThousandKmText: TextView = view.findViewById(R.id.above_six_thousand_km)
        val carAmount: TextView = view.findViewById(R.id.search_car_button)
        benzinText.text = String.format(getString(R.string.gasoline_count), sizeBenzin)
        dizelText.text = String.format(getString(R.string.diesel_count), sizeDizel)
        manuelText.text = String.format(getString(R.string.manuel_count), sizeManuel)
        otomatikText.text = String.format(getString(R.string.automatick_count), sizeOtomatik)
        ekonomiText.text = String.format(getString(R.string.economi_count), sizeEkonomi)
        luxText.text = String.format(getString(R.string.lux_count), sizeLuks)
        miniText.text = String.format(getString(R.string.mini_pay_count), sizeMiniOdeme)
        tamOdemeText.text = String.format(getString(R.string.full_pay_count), sizeTamOdeme)
        zeroThousandKmText.text = String.format(getString(R.string.above_zero_thousand_count), aboveZeroKm)
        aboveOneThousandKmText.text = String.format(getString(R.string.above_one_thousand_count), aboveFiveHundredKm)
        aboveTwoThousandKmText.text = String.format(getString(R.string.above_two_thousand_count), aboveOneThousandKm)
        aboveThreeThousandKmText.text =
            String.format(getString(R.string.above_three_thousand_count), aboveOneThousandFiveHundredKm)
        aboveFourThousandKmText.text = String.format(getString(R.string.above_four_thousand_count), aboveTwoThousandKm)
        aboveFiveThousandKmText.text = String.format(getString(R.string.above_five_thousand_count), aboveTwoThousandFiveHundredKm)
        aboveSixThousandKmText.text = String.format(getString(R.string.above_six_thousand_count), aboveThreeThousandKm)
        // Without any filtered results, show the total car count instead
        val newSize = if (filteredList.size > 0) filteredList.size else sizeCar
        carAmount.text = String.format(getString(R.string.amount_car_show), newSize)
        if (aboveZeroKm == 0) {
            zeroThousandKmText.visibility = View.GONE
        } else {
            zeroThousandKmText.visibility = View.VISIBLE
        }
        if (aboveFiveHundredKm == 0) {
            aboveOneThousandKmText.visibility = View.GONE
        } else {
            aboveOneThousandKmText.visibility = View.VISIBLE
        }
        if (aboveOneThousandKm == 0) {
            aboveTwoThousandKmText.visibility = View.GONE
        } else {
            aboveTwoThousandKmText.visibility = View.VISIBLE
        }
        if (aboveOneThousandFiveHundredKm == 0) {
            aboveThreeThousandKmText.visibility = View.GONE
        } else {
            aboveThreeThousandKmText.visibility = View.VISIBLE
        }
        if (aboveTwoThousandKm == 0) {
            aboveFourThousandKmText.visibility = View.GONE
        } else {
            aboveFourThousandKmText.visibility = View.VISIBLE
        }
        if (aboveTwoThousandFiveHundredKm == 0) {
            aboveFiveThousandKmText.visibility = View.GONE
        } else {
            aboveFiveThousandKmText.visibility = View.VISIBLE
        }
        if (aboveThreeThousandKm == 0) {
            aboveSixThousandKmText.visibility = View.GONE
        } else {
            aboveSixThousandKmText.visibility = View.VISIBLE
        }
    }


    // Shows search results: carList is the full source and is never changed here, while filteredList
    // holds what the adapter displays.
    // Rebuilds the shown car list from the selected filters and sort order and updates the result count.
    private fun changeListForClickedButtons(){
        // Unselected choices become null; checkPair then combines each pair of the same kind
        // before matching.
        val paymentMethodTam = if(boolTam) "tam" else null
        val paymentMethodMini = if(boolMini) "mini" else null
        val groupLux = if(boolLux) "Lüks" else null
        val groupEconomic = if(boolEkonomik) "Ekonomik" else null
        val gearAutomatic = if(boolOtomatik) "Otomatik" else null
        val gearManuel = if(boolManuel) "Manuel" else null
        val fuelDiesel = if(boolDizel) "Dizel" else null
        val fuelGasoline = if(boolBenzin) "Benzin" else null
        // The vendor and brand lists take part only after the apply button of their sheet has set
        // vendorBool or brandBool.
        val vendors = if(vendorBool) vendorList else null
        val brands = if(brandBool) carBrandList else null

        // Cleared and refilled in place; the same instance is submitted to the adapter at the end.
        filteredList.clear()
        val priceUp = if (rangeBool) priceUpLevel else 0.0
        val priceDown = if (rangeBool) priceDownLevel else 0.0
        // Each km choice maps to its lower bound, and the zero choice to 1 so that it differs from
        // the unselected value 0. At most one of these is non-zero, since changeBackgroundColor
        // keeps the km flags exclusive.
        val km500 = if (boolFiveHundreadKm) 500 else 0
        val km1500 = if (boolOneThousanFiveHundreadKm) 1500 else 0
        val km0 = if (boolZeroKm) 1 else 0
        val km1000 = if (boolOneThousandKm) 1000 else 0
        val km2000 = if (boolTwoThousandKm) 2000 else 0
        val km2500 = if (boolTwoThousanFiveHundreadKm) 2500 else 0
        val km3000 = if (boolThreeThousandKm) 3000 else 0

        // The builder gets vendors.toString() and brands.toString(); the loops below use the lists
        // themselves, not these strings.
        val filter = Filter.Builder().fuelGasoline(fuelGasoline).fuelDiesel(fuelDiesel).groupLux(groupLux)
            .groupEconomic(groupEconomic).gearAutomatic(gearAutomatic).gearManuel(gearManuel)
            .paymentMethodMini(paymentMethodMini).paymentMethodTam(paymentMethodTam)
            .vendorName(vendors.toString()).carBrand(brands.toString())
            .priceRangeUp(priceUp).priceRangeDown(priceDown).aboveOneKm(km1000)
            .aboveFiveHundredKm(km500).aboveOneThousandFiveHundredKm(km1500)
            .aboveThreeKm(km3000).aboveTwoThousandFiveHundredKm(km2500)
            .aboveZeroKm(km0).aboveTwoKm(km2000)
            .build()
        val gear = checkPair(filter.gearAutomatic,filter.gearManuel)
        val fuel = checkPair(filter.fuelDiesel,filter.fuelGasoline)
        val group = checkPair(filter.groupEconomic,filter.groupLux)
        val payment = checkPair(filter.paymentMethodMini,filter.paymentMethodTam)
        val price = checkPair(filter.priceRangeDown,filter.priceRangeUp)
        // checkPair is nested over all seven km numbers, taking two from the Filter and five
        // straight from the locals.
        val km = checkPair(checkPair(checkPair(checkPair(checkPair(checkPair(filter.aboveOneKm,filter.aboveTwoKm),km500),km1500),km3000),km0),km2500)



        var rightCar = false
        for(car in carList){
            // A car is kept only when every selected criterion matches
            val judgementArray = ArrayList<Boolean>()
            // Each criterion passes when nothing is chosen for it; otherwise the car's field must
            // equal the combined choice exactly.
            rightCar = if(fuel.isNullOrEmpty()) { true } else{ car.car_fuel == fuel }
            judgementArray.add(rightCar)
            rightCar = if(group.isNullOrEmpty()) { true } else { car.car_group == group }
            judgementArray.add(rightCar)
            rightCar = if(gear.isNullOrEmpty()) { true } else { car.car_gear == gear }
            judgementArray.add(rightCar)
            rightCar = if(payment.isNullOrEmpty()) { true } else { car.payment_method == payment }
            judgementArray.add(rightCar)
            // The comparison treats first as the lower and second as the upper bound, both
            // inclusive. Example: tiers 2 and 3 give 201.0 and 600.0, so a car at 450.0 passes and
            // one at 650.0 fails.
            rightCar = if(checkZero(price)){ true } else{ price.first!! <= car.total_price && car.total_price <= price.second!! }
            judgementArray.add(rightCar)
            // Each km choice admits max_km strictly between its two bounds. Example: 500 admits
            // 750, 3000 admits 3200, and the zero choice, 1, admits 1 to 498.
            rightCar = if(checkZero(km)){ true } else {
                when (km) {
                    500 -> { car.max_km > 499 && car.max_km <999}
                    1000 -> { car.max_km > 999 && car.max_km <1499}
                    1500 -> { car.max_km > 1499 && car.max_km <1999}
                    2000 -> { car.max_km > 1999 && car.max_km <2499}
                    2500 -> { car.max_km > 2499 && car.max_km <2999}
                    1 -> { !(car.max_km <= 0 || car.max_km >= 499) }
                    else -> { car.max_km > 2999 }
                }
            }
            judgementArray.add(rightCar)
            // none { !it } is true only when all six checks passed.
            if(judgementArray.none{!it}){
                filteredList.add(car)
            }
        }

        // Vendor filtering rebuilds the list vendor by vendor in vendorList order, so the cars
        // come out grouped by vendor. Example: vendorList [B, A] puts B's cars before A's. If no
        // car matches, filteredList ends up empty.
        if(!vendors.isNullOrEmpty() && filteredList.isNotEmpty()){
            val piece = ArrayList<CarX>()
            for(name in vendors){
                piece.addAll(filteredList.filter { it.vendor_name == name })
            }
            filteredList.clear()
            if(piece.isNotEmpty()){ filteredList.addAll(piece) }
        }


        // Brands work the same way on car_name and run after vendors, so both must match and the
        // final grouping follows carBrandList.
        if(!brands.isNullOrEmpty() && filteredList.isNotEmpty()){
            val piece = ArrayList<CarX>()
            for(name in brands){
                piece.addAll(filteredList.filter { it.car_name == name })
            }
            filteredList.clear()
            if(piece.isNotEmpty()){ filteredList.addAll(piece) }
        }

        // Sorting runs last, so it orders the fully filtered list. The branches are tried as name
        // A to Z, price ascending, price descending, name Z to A, and the first flag that is set
        // wins.
        if(isOrderFilterSelected()){
            var piece = emptyList<CarX>()
            if(boolCompanyAz) {
                piece = filteredList.sortedBy { it.vendor_name }
            }
            else if(boolLowerPrice){ piece = filteredList.sortedBy { it.total_price }}
            else if(boolHigherPrice){ piece = filteredList.sortedByDescending { it.total_price }}
            else if(boolCompanyZa) {
                piece = filteredList.sortedByDescending { it.vendor_name }
            }
            else if(boolSuggestionOder) {
                piece = filteredList.sortedBy {
                    ((it.car_gear.contains("Otomatik")&&
                            it.car_fuel.contains("Dizel")&&
                            it.car_group.contains("Ekonomik")&&
                            it.payment_method.contains("mini"))
                            ||
                            (it.car_gear.contains("Otomatik")&&
                                    it.car_fuel.contains("Dizel")&&
                                    it.car_group.contains("Ekonomik")&&
                                    (it.payment_method.contains("tam")))
                            ||
                            (it.car_gear.contains("Manuel")&&
                                    it.car_fuel.contains("Benzin")&&
                                    it.car_group.contains("Ekonomik")))&&
                            it.total_price < 15000
                }
            }
            // The sorted result is copied into a new list before filteredList is cleared and
            // refilled from it.
            val secondPiece = ArrayList<CarX>()
            secondPiece.addAll(piece)
            filteredList.clear()
            filteredList.addAll(secondPiece)

        }

        // With nothing removed, the plain count is shown; otherwise the filtering form shows the
        // total and the kept number. Example: 40 cars with 12 kept gives the filtering form with
        // 40 and 12, and 0 kept also uses the filtering form.
        val count = if(filteredList.isNullOrEmpty().not()) filteredList.size else 0
        if(filteredList.size == carList.size && filteredList.size != 0)
            carCount.text = String.format(getString(R.string.car_listing_count),(count))
        else
            carCount.text = String.format(getString(R.string.car_listing_count_when_filtering),carList.size,count)
        carCount.visible()

        // The same filteredList instance is submitted on every call; notifyDataSetChanged makes
        // the adapter redraw every row.
        carAdapter.submitList(filteredList)
        carAdapter.notifyDataSetChanged()
}

    /**
     * boolSuggestionOder is not part of this test, so with the suggestion choice the filtered list
     * keeps carList order.
     */
    private fun isOrderFilterSelected(): Boolean{
        return (boolCompanyAz || boolLowerPrice || boolHigherPrice || boolCompanyZa )
    }

    /**
     * Styles one label of the quick-filter strip from its current flag without changing the flag.
     * A true flag gets the unselected look and a false one the selected look, because the callers
     * flip the flag right after. An unknown key resets the backgrounds of all eight labels but not
     * their text colours.
     */
    private fun changeBackgroundColor(filter: String) {

        val benzin = fragmentView.findViewById<TextView>(R.id.benzin)

        val dizel = fragmentView.findViewById<TextView>(R.id.dizel)

        val manuel = fragmentView.findViewById<TextView>(R.id.manuel)

        val otomatik = fragmentView.findViewById<TextView>(R.id.otomatik)

        val lux = fragmentView.findViewById<TextView>(R.id.lux)

        val ekonomi = fragmentView.findViewById<TextView>(R.id.ekonomi)

        val mini = fragmentView.findViewById<TextView>(R.id.mini)

        val tam = fragmentView.findViewById<TextView>(R.id.tam_odeme)

        when (filter) {

            "manuel" -> {

                if (boolManuel) {
                    manuel.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)

                    manuel.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                } else {
                    manuel.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)

                    manuel.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
            }

            "otomatik" -> {

                if (boolOtomatik) {
                    otomatik.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)

                    otomatik.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                } else {
                    otomatik.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)

                    otomatik.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
            }

            "ekonomik" -> {

                if (boolEkonomik) {
                    ekonomi.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)

                    ekonomi.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                } else {
                    ekonomi.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)

                    ekonomi.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
            }

            "lux" -> {

                if (boolLux) {
                    lux.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)

                    lux.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                } else {
                    lux.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)

                    lux.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
            }

            "tam" -> {

                if (boolTam) {
                    tam.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)

                    tam.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                } else {
                    tam.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)

                    tam.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
            }

            "mini" -> {

                if (boolMini) {
                    mini.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)

                    mini.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                } else {
                    mini.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)

                    mini.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
            }

            "benzin" -> {

                if (boolBenzin) {
                    benzin.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)

                    benzin.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                } else {
                    benzin.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)

                    benzin.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
            }

            "dizel" -> {

                if (boolDizel) {
                    dizel.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)

                    dizel.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                } else {
                    dizel.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)

                    dizel.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
            }

            else -> {

                // Any other key resets the background of every filter label
                manuel.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                otomatik.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                lux.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                ekonomi.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                tam.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                mini.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                benzin.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                dizel.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)

            }
        }
    }

    /**
     * Gives all seven km labels of the given sheet the unselected look. The km branches of
     * changeBackgroundColor call it first and then style the tapped label, so no more than one
     * looks selected.
     */
    private fun cleanViewKmFilter(view: View) {

        val zeroThousandKm = view.findViewById<TextView>(R.id.zero_thousand_km)

        val aboveOneThousandKm = view.findViewById<TextView>(R.id.above_one_thousand_km)

        val aboveTwoThousandKm = view.findViewById<TextView>(R.id.above_two_thousand_km)

        val aboveThreeThousandKm = view.findViewById<TextView>(R.id.above_three_thousand_km)

        val aboveFourThousandKm = view.findViewById<TextView>(R.id.above_four_thousand_km)

        val aboveFiveThousandKm = view.findViewById<TextView>(R.id.above_five_thousand_km)

        val aboveSixThousandKm = view.findViewById<TextView>(R.id.above_six_thousand_km)

        zeroThousandKm.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
        zeroThousandKm.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.tallevia_default_text_color
            )
        )

        aboveOneThousandKm.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
        aboveOneThousandKm.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.tallevia_default_text_color
            )
        )

        aboveTwoThousandKm.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
        aboveTwoThousandKm.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.tallevia_default_text_color
            )
        )

        aboveThreeThousandKm.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
        aboveThreeThousandKm.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.tallevia_default_text_color
            )
        )

        aboveFourThousandKm.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
        aboveFourThousandKm.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.tallevia_default_text_color
            )
        )

        aboveFiveThousandKm.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
        aboveFiveThousandKm.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.tallevia_default_text_color
            )
        )

        aboveSixThousandKm.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
        aboveSixThousandKm.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.tallevia_default_text_color
            )
        )
    }

    // Filter and sort choices are kept as boolean fields on this instance, with true meaning selected.
    // changeBackgroundColor flips them together with the look of the matching filter items.
    // Toggles the selected look of the tapped filter item, both in the fragment layout and in the given filter view.
    private fun changeBackgroundColor(viewName: String, view: View) {
        val viewTamOdeme: TextView = fragmentView.findViewById((R.id.tam_odeme))
        val viewEkonomi: TextView = fragmentView.findViewById((R.id.ekonomi))
        val viewMini: TextView = fragmentView.findViewById((R.id.mini))
        val viewLux: TextView = fragmentView.findViewById((R.id.lux))
        val viewBenzin: TextView = fragmentView.findViewById((R.id.benzin))
        val viewDizel: TextView = fragmentView.findViewById((R.id.dizel))
        val viewManuel: TextView = fragmentView.findViewById((R.id.manuel))
        val viewOtomatik: TextView = fragmentView.findViewById((R.id.otomatik))

        val typeTamOdeme: TextView = view.findViewById((R.id.tam_odeme))
        val typeEkonomi: TextView = view.findViewById((R.id.ekonomi))
        val typeMini: TextView = view.findViewById((R.id.mini))
        val typeLux: TextView = view.findViewById((R.id.lux))
        val typeBenzin: TextView = view.findViewById((R.id.benzin))
        val typeDizel: TextView = view.findViewById((R.id.dizel))
        val typeManuel: TextView = view.findViewById((R.id.manuel))
        val typeOtomatik: TextView = view.findViewById((R.id.otomatik))
        val typeZeroKm: TextView = view.findViewById((R.id.zero_thousand_km))
        val typeaboveOneKm: TextView = view.findViewById((R.id.above_one_thousand_km))
        val typeaboveTwoKm: TextView = view.findViewById((R.id.above_two_thousand_km))
        val typeaboveThreeKm: TextView = view.findViewById((R.id.above_three_thousand_km))
        val typeaboveFourKm: TextView = view.findViewById((R.id.above_four_thousand_km))
        val typeaboveFiveKm: TextView = view.findViewById((R.id.above_five_thousand_km))
        val typeaboveSixKm: TextView = view.findViewById((R.id.above_six_thousand_km))

        // Every call first clears the four price and name sort flags, so choosing or clearing a
        // filter drops an active price or name sort; boolSuggestionOder keeps its value.
        boolCompanyZa = false
        boolLowerPrice = false
        boolHigherPrice = false
        boolCompanyAz = false

        // viewName is matched as an exact string. An unknown value changes no styling and no
        // filter flag. Callers must use the keys exactly as spelled here.
        when (viewName) {
            "tam" -> {
                if (boolTam) {
                    // The unselected look differs between the two layouts: card_view_selector in
                    // the fragment layout and card_view in the given view, both with
                    // tallevia_default_text_color. requireContext() throws IllegalStateException
                    // when the fragment is not attached, so this method must only run while it is.
                    viewTamOdeme.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                    typeTamOdeme.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
                    viewTamOdeme.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                    typeTamOdeme.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                } else {
                    viewTamOdeme.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    typeTamOdeme.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    viewTamOdeme.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    typeTamOdeme.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                // The flag flips after styling, because the branch above chose the look from the
                // old value. Example: with boolTam false, both labels turn selected, then boolTam
                // becomes true.
                boolTam = !boolTam
            }
            "ekonomik" -> {
                if (boolEkonomik) {
                    viewEkonomi.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                    typeEkonomi.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
                    viewEkonomi.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                    typeEkonomi.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                } else {
                    viewEkonomi.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    typeEkonomi.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    viewEkonomi.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    typeEkonomi.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                boolEkonomik = !boolEkonomik
            }
            "mini" -> {
                if (boolMini) {
                    viewMini.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                    typeMini.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
                    viewMini.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                    typeMini.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                } else {
                    viewMini.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    typeMini.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    viewMini.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    typeMini.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                boolMini = !boolMini
            }
            "lux" -> {
                if (boolLux) {
                    viewLux.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                    typeLux.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
                    viewLux.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                    typeLux.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                } else {
                    viewLux.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    typeLux.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    viewLux.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    typeLux.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                boolLux = !boolLux
            }
            "dizel" -> {
                if (boolDizel) {
                    viewDizel.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                    typeDizel.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
                    viewDizel.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                    typeDizel.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                } else {
                    viewDizel.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    typeDizel.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    viewDizel.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    typeDizel.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                boolDizel = !boolDizel
            }
            "benzin" -> {
                if (boolBenzin) {
                    viewBenzin.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                    typeBenzin.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
                    viewBenzin.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                    typeBenzin.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                } else {
                    viewBenzin.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    typeBenzin.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    viewBenzin.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    typeBenzin.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                boolBenzin = !boolBenzin
            }
            "manuel" -> {
                if (boolManuel) {
                    viewManuel.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                    typeManuel.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
                    viewManuel.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                    typeManuel.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                } else {
                    viewManuel.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    typeManuel.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    viewManuel.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    typeManuel.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                boolManuel = !boolManuel
            }
            "otomatik" -> {
                if (boolOtomatik) {
                    viewOtomatik.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                    typeOtomatik.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
                    viewOtomatik.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                    typeOtomatik.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                } else {
                    viewOtomatik.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    typeOtomatik.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    viewOtomatik.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    typeOtomatik.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                boolOtomatik = !boolOtomatik
            }
            "clean" -> {
                // Only restyles the labels; the flags are cleared by the caller,
                // onResetFiltersClick. The km labels are not restyled in this branch.
                viewTamOdeme.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                typeTamOdeme.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                viewEkonomi.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                viewMini.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                viewBenzin.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                viewDizel.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                viewManuel.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                viewOtomatik.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)
                viewLux.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selector)

                typeBenzin.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
                typeDizel.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
                typeManuel.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
                typeOtomatik.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
                typeLux.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
                typeMini.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view)

                viewTamOdeme.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                typeTamOdeme.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))

                viewEkonomi.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                viewMini.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))

                viewBenzin.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                viewDizel.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                viewManuel.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                viewOtomatik.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                viewLux.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))

                typeBenzin.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                typeDizel.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                typeManuel.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                typeOtomatik.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                typeLux.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                typeMini.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
            }
            "zeroKm" -> {
                // The km choices are exclusive: every km label is reset, the tapped one gets the
                // look opposite to its old flag, its flag flips and the other six are cleared.
                // Example: with boolOneThousandKm on, tapping twoThousandKm leaves only
                // boolTwoThousandKm on, and a second tap turns all seven off.
                cleanViewKmFilter(view)
                if (boolZeroKm) {
                    typeZeroKm.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
                    typeZeroKm.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                } else {
                    typeZeroKm.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    typeZeroKm.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                boolZeroKm = !boolZeroKm
                boolFiveHundreadKm = false
                boolOneThousandKm = false
                boolOneThousanFiveHundreadKm = false
                boolTwoThousandKm = false
                boolTwoThousanFiveHundreadKm = false
                boolThreeThousandKm = false

            }
            "fiveHundredKm" -> {
                cleanViewKmFilter(view)
                if (boolFiveHundreadKm) {
                    typeaboveOneKm.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
                    typeaboveOneKm.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                } else {
                    typeaboveOneKm.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    typeaboveOneKm.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                boolFiveHundreadKm = !boolFiveHundreadKm
                boolZeroKm = false
                boolOneThousandKm = false
                boolOneThousanFiveHundreadKm = false
                boolTwoThousandKm = false
                boolTwoThousanFiveHundreadKm = false
                boolThreeThousandKm = false
            }
            "oneThousandKm" -> {
                cleanViewKmFilter(view)
                if (boolOneThousandKm) {
                    typeaboveTwoKm.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
                    typeaboveTwoKm.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                } else {
                    typeaboveTwoKm.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    typeaboveTwoKm.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                boolOneThousandKm = !boolOneThousandKm
                boolZeroKm = false
                boolFiveHundreadKm = false
                boolOneThousanFiveHundreadKm = false
                boolTwoThousandKm = false
                boolTwoThousanFiveHundreadKm = false
                boolThreeThousandKm = false
            }
            "oneThousandFiveHundredKm" -> {
                cleanViewKmFilter(view)
                if (boolOneThousanFiveHundreadKm) {
                    typeaboveThreeKm.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
                    typeaboveThreeKm.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                } else {
                    typeaboveThreeKm.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    typeaboveThreeKm.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                boolOneThousanFiveHundreadKm = !boolOneThousanFiveHundreadKm
                boolZeroKm = false
                boolFiveHundreadKm = false
                boolOneThousandKm = false
                boolTwoThousandKm = false
                boolTwoThousanFiveHundreadKm = false
                boolThreeThousandKm = false
            }
            "twoThousandKm" -> {
                cleanViewKmFilter(view)
                if (boolTwoThousandKm) {
                    typeaboveFourKm.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
                    typeaboveFourKm.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.tallevia_default_text_color
                        )
                    )
                } else {
                    typeaboveFourKm.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    typeaboveFourKm.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                }
                boolTwoThousandKm = !boolTwoThousandKm
                boolZeroKm = false
                boolFiveHundreadKm = false
                boolOneThousandKm = false
                boolOneThousanFiveHundreadKm = false
                boolTwoThousanFiveHundreadKm = false
                boolThreeThousandKm = false
            }
            "twoThousandFiveHundredKm" -> {
                cleanViewKmFilter(view)
                if (boolTwoThousanFiveHundreadKm) {
                    typeaboveFiveKm.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
                    typeaboveFiveKm.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.tallevia_default_text_color
                        )
                    )
                } else {
                    typeaboveFiveKm.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    typeaboveFiveKm.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                }
                boolTwoThousanFiveHundreadKm = !boolTwoThousanFiveHundreadKm
                boolZeroKm = false
                boolFiveHundreadKm = false
                boolOneThousandKm = false
                boolOneThousanFiveHundreadKm = false
                boolTwoThousandKm = false
                boolThreeThousandKm = false
            }
            "threeThousandKm" -> {
                cleanViewKmFilter(view)
                if (boolThreeThousandKm) {
                    typeaboveSixKm.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
                    typeaboveSixKm.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                } else {
                    typeaboveSixKm.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    typeaboveSixKm.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                boolThreeThousandKm = !boolThreeThousandKm
                boolZeroKm = false
                boolFiveHundreadKm = false
                boolOneThousandKm = false
                boolOneThousanFiveHundreadKm = false
                boolTwoThousandKm = false
                boolTwoThousanFiveHundreadKm = false
            }
        }
    }


    /**
     * Handles the three requests started from the city and date sheet: 1 for the pickup place, 2
     * for the drop-off place and 3 for the dates. Results other than RESULT_OK are ignored. The
     * labels written here belong to the sheet bound most recently in showCityDateSelectorView.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK the data intent must be present; the !! throws otherwise.
                    selectedLocation = data!!.getStringExtra("slug").toString()
                    // The display name is wrapped in a one-element list, and that element fills
                    // the city label.
                    val list: List<String> = listOf(data.getStringExtra("tr_name").toString())
                    searchTextView.text = list[0]
                    if (list.size > 1 && list[1].isNotEmpty()) {
                        var name = ""
                        for (i in 1 until list.size) {
                            name += list[i].trim() + " "
                        }
                        searchDistrict.text = name
                        searchTextView.text = searchTextView.text.toString().uppercase(Locale.ROOT)
                        searchDistrict.visible()
                    } else {
                        searchDistrict.gone()
                    }
                }
            }
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Same handling as request 1, writing into the drop-off slug and labels.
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
                    // The dates are read only when the "date" extra is non-empty.
                    if (data?.getStringExtra("date").isNullOrEmpty().not()) {
                        val json: String = data?.getStringExtra("date")!!

                        Logger("json $json")
                        val type = object : TypeToken<SelectedDate?>() {}.type
                        val selectedDate: SelectedDate? = GSON.gson.fromJson(json, type)

                        // The !! requires the JSON to parse to a SelectedDate. The times are kept
                        // unconverted here; hourreplacer is applied when applyCityDateSelection
                        // builds the filter.
                        alimSaati = selectedDate!!.alisSaati
                        teslimSaati = selectedDate.birakisSaati

                        pickupDate = selectedDate.alisTarihi.datereplacer()

                        // The return date goes through compareWithDay together with the pickup
                        // date before formatting, while the pickup date is only formatted.
                        returnDate =  compareWithDay(selectedDate.alisTarihi, selectedDate.birakisTarihi).datereplacer()

                        alimTarihi.text = "$pickupDate - $alimSaati"
                        teslimTarihi.text = "$returnDate - $teslimSaati"

                    }
                }
            }
        }
    }


    /**
     * Opens RentCarActivity with the tapped car serialised as JSON under "object" and the search's
     * query_id under "query_id". A new Gson instance writes the JSON here, while parsing elsewhere
     * uses the shared GSON.gson.
     */
    override fun onItemClick(data: CarX) {
        val intent = Intent(requireActivity(), RentCarActivity::class.java)
        intent.putExtra("object", Gson().toJson(data))
        intent.putExtra("query_id", queryId)
        requireActivity().startActivity(intent)
    }

    /**
     * Shows a bottom sheet, with its height from getEightyPercentageHeight, listing the car's
     * deposit, km limit, licence age, delivery type and driver age; the close icon dismisses it.
     */
    override fun onTouClicked(data: CarX) {
        val dialog = DialogPlus.newDialog(requireActivity())
                .setContentHolder(ViewHolder(R.layout.bottom_sheet_kullanim_talimati))
                .setContentHeight(requireActivity().getEightyPercentageHeight())
                .setContentBackgroundResource(R.drawable.rounded_dialog)
                .create()

        val view = dialog.holderView

        val typeface: Typeface = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold), Typeface.BOLD)

        // The deposit goes through toString() and round() on the string before formatting.
        view.findViewById<TextView>(R.id.deposit_price).text = String.format(getString(R.string.deposit_price), data.deposit.toString().round())
        view.findViewById<TextView>(R.id.kilometres_limit).text = String.format(getString(R.string.kilometers_limit), data.max_km)
        // apply sets the text and returns the view; run then wraps that text in a SpannableString.
        // TypefaceSpan(Typeface) exists from API 28 (P), so older devices show the text without
        // the span.
        view.findViewById<TextView>(R.id.driver_licence_description).apply {
            text = String.format(getString(R.string.driver_licence_description), data.licence_age)
        }.run {
            val spannableString: Spannable = SpannableString(text)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The span covers characters 6 and 7 of the formatted text, the end index 8 being
                // exclusive. If driver_licence_description changes, these offsets must follow it.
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
                // Characters 7 to 9 of the formatted driver_description are styled here; the same
                // offset rule applies.
                spannableString.setSpan(TypefaceSpan(typeface), 7, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = spannableString
        }


        view.findViewById<ImageView>(R.id.close).setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Supplies the view model class that viewModel is built from.
     */
    override fun getViewModel(): Class<SearchResultViewModel> = SearchResultViewModel::class.java
}
