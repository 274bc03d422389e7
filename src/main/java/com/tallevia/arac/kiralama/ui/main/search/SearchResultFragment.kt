package com.tallevia.arac.kiralama.ui.main.search

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.common.OnItemClickListener
import com.tallevia.arac.kiralama.model.CarX
import com.tallevia.arac.kiralama.ui.main.search.filter.CarBrandsAdapter
import com.tallevia.arac.kiralama.ui.main.search.filter.VendorCompanyBrandAdapter

class SearchResultFragment : BaseVMFragment<SearchResultViewModel>(),
    OnItemClickListener<CarX>, TouClickListener {

    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentView: View
    lateinit var recyclerViewLocations: RecyclerView
    lateinit var searchTextView: TextView
    lateinit var searchTextViewBirakma: TextView
    lateinit var filteredList: ArrayList<CarX>

    private lateinit var _viewModel: SharedViewModel
    /**
     * Nullable because no timer may exist, so every use must handle null.
     */
    private var timer: CountDownTimer? = null
    /**
     * The suggested order starts selected while both price orders start off.
     */
    var boolSuggestionOder = true

    // Boolean a-z / z-a / düşükten yükseğe / yüksekten düşüğe
    var boolLowerPrice = false
    var boolHigherPrice = false

    /**
     * The reference is fixed by val, but entries can still be added or cleared.
     */
    val vendorsCountList = ArrayList<Pair<String, Int>>()
    lateinit var carCount: TextView
    var sizeCar = 0
    var aboveZeroKm = 0
    var aboveOneThousandKm = 0
    var aboveOneThousandFiveHundredKm = 0
    var aboveTwoThousandKm = 0
    var aboveTwoThousandFiveHundredKm = 0
    var aboveThreeThousandKm = 0
    var aboveFiveHundredKm = 0
    var eightThousandAbove = 0
    var sizeMiniOdeme = 0
    var sizeTamOdeme = 0
    var twoThousandBelow = 0
    var fourThousandBelow = 0
    var sixThousandBelow = 0
    var eightThousandBelow = 0
    var sizeEkonomi = 0
    var sizeStandart = 0
    var sizeLuks = 0
    var sizeBenzin = 0
    var sizeDizel = 0
    var sizeManuel = 0
    var sizeOtomatik = 0
    lateinit var queryId: String

    /**
     * Read-only List, unlike filteredList, so the filtered results cannot be stored back into it
     * in place.
     */
    lateinit var carList: List<CarX>

    lateinit var teslimTarihi: TextView
    lateinit var alimTarihi: TextView
    lateinit var searchDistrict: TextView
    lateinit var searchDistrictBirakma: TextView
    var birBool = false
    var ikiBool = false
    var ucBool = false
    var dortBool = false
    var besBool = false
    var brandBool = false
    var vendorBool = false
    var rangeBool = false

    var boolZeroKm = false
    var boolFiveHundreadKm = false
    var boolOneThousandKm = false
    var boolOneThousanFiveHundreadKm = false
    var boolTwoThousandKm = false
    var boolTwoThousanFiveHundreadKm = false
    var boolThreeThousandKm = false
    var boolManuel = false
    var boolOtomatik = false
    var boolBenzin = false
    var boolDizel = false
    var boolTam = false
    var boolMini = false
    var boolEkonomik = false
    var boolLux = false
    var boolCompanyAz = false
    var boolCompanyZa = false

    var vendorList = listOf<String>()
    var carBrandList = listOf<String>()

    var priceUpLevel = 0.0
    var priceDownLevel = 0.0
    var priceUpLevelText = ""
    var priceDownLevelText = ""

    var selectedLocation = ""
    var selectedLocationBirakma = ""

    /**
     * Both hours default to "10:00" until replaced, while the dates start empty.
     */
    private var teslimSaati = "10:00"
    private var returnDate = ""
    private var alimSaati = "10:00"
    private var pickupDate = ""
    private var currentPickupLocation = ""
    private var currentReturnLocation = ""
    private var currentPickupDistrict = ""
    private var currentReturnDistrict = ""
    private var pickupDatePicker = ""
    private var returnDatePicker = ""
    private var pickupHours = ""
    private var returnHours = ""

    /**
     * By lazy: each adapter is built on first access and the same instance is reused afterwards.
     * That first access also reads viewModel, so it must not happen before viewModel is usable.
     * The fragment passes itself for two CarAdapter parameters.
     */
    private val carAdapter by lazy { CarAdapter(viewModel, this, this) }
    private val brandAdapter by lazy { CarBrandsAdapter(viewModel) }
    private val vendorAdapter by lazy { VendorCompanyBrandAdapter(viewModel) }

}
