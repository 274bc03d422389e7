/*
 * Collects a rental search and opens the results screen with it. The place and date pickers are
 * started for a result, and onActivityResult copies their extras into this fragment's fields by
 * request code. showSelection writes those fields into the bars, and search packs them into a
 * CarFilter. The fields hold the state, not the views, so showSelection can run at any time, even
 * before any pick, and must run again after each change. checkForceUpdate runs once per created
 * view.
 */
package com.tallevia.arac.kiralama.ui.main.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.tallevia.arac.kiralama.BuildConfig
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.databinding.FragmentSearchBinding
import com.tallevia.arac.kiralama.model.CarFilter
import com.tallevia.arac.kiralama.model.SelectedDate
import com.tallevia.arac.kiralama.util.ForceUpdateDialog
import com.tallevia.arac.kiralama.util.GSON
import com.tallevia.arac.kiralama.util.Logger
import com.tallevia.arac.kiralama.util.Toaster
import com.tallevia.arac.kiralama.util.compareWithDay
import com.tallevia.arac.kiralama.util.datereplacer
import com.tallevia.arac.kiralama.util.gone
import com.tallevia.arac.kiralama.util.hourreplacer
import com.tallevia.arac.kiralama.util.visible

/**
 * The search tab: pick-up place (PickLocationActivity, request 1), a different return place when
 * the box is ticked (request 2), the dates and hours (PickerCalenderActivity, request 3), then the
 * search, which opens SearchViewActivity with extra "personal_data" (CarFilter JSON) as the edit
 * sheet of the results screen does. Dates go out as dd.MM.yyyy and hours as HH.mm.
 */
class SearchFragment : BaseVMFragment<SearchViewModel>() {

    private lateinit var binding: FragmentSearchBinding

    /**
     * Slug from the request 1 result; search refuses to run while it is empty.
     */
    private var selectedLocation: String = ""
    /**
     * Slug from the request 2 result. Empty means no separate return place, and the close button
     * resets it to empty.
     */
    private var selectedLocationBirakma: String = ""
    private var pickupName: String = ""
    private var returnName: String = ""
    /**
     * Set true by a tap on the return-place layout; it decides whether the return bar or the
     * checkbox is visible.
     */
    private var differentLocation: Boolean = false

    /**
     * Both hours start at 10:00 and change only when a date pick comes back, so a search made
     * before any date pick still sends this hour.
     */
    private var teslimSaati: String = "10:00"
    /**
     * returnDate and pickupDate stay empty until request 3 returns; showSelection leaves the date
     * texts alone while pickupDate is empty.
     */
    private var returnDate: String = ""
    private var alimSaati: String = "10:00"
    private var pickupDate: String = ""

    override fun getViewModel(): Class<SearchViewModel> = SearchViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkForceUpdate()

        binding.searchBarArac.setOnClickListener { pickLocation(1) }
        binding.searchBarAracBirakma.setOnClickListener { pickLocation(2) }
        binding.searchTarihAlim.setOnClickListener { showDatePicker() }
        binding.searchTeslimTarih.setOnClickListener { showDatePicker() }

        // ticking goes through the surrounding layout only, as on the results screen's edit sheet
        binding.searchDifferentLocation.isClickable = false
        // Ticking only opens the return bar; the return place stays empty until request 2 comes
        // back.
        binding.searchDifferentLocationLinearLayout.setOnClickListener {
            differentLocation = true
            showSelection()
        }
        // Clearing both slug and name matters: search sends a return name only when the slug is
        // set, and showSelection shows the where_takeoff text when the name is empty.
        binding.closeSearchAlinacakYer.setOnClickListener {
            differentLocation = false
            selectedLocationBirakma = ""
            returnName = ""
            showSelection()
        }

        binding.searchAracAra.setOnClickListener { search() }
        showSelection()
    }

    /** The server may ask for an update: only a version newer than this app's opens the dialog. */
    private fun checkForceUpdate() {
        // Observed with the view's lifecycle, so a value that arrives after the view is gone is
        // dropped, and a recreated view observes again.
        viewModel.getForceUpdate().observe(viewLifecycleOwner) {
            if (it != null && it.data != null && it.data.service.force_update == 1 &&
                viewModel.compareVersions(it.data.service.app_version, BuildConfig.VERSION_NAME) > 0
            ) {
                ForceUpdateDialog(requireContext(), false)
            }
        }
    }

    /**
     * Both places use this one picker; only the request code decides, in onActivityResult, whether
     * the answer fills the pick-up fields or the return fields.
     */
    private fun pickLocation(requestCode: Int) {
        val intent = Intent(requireActivity(), PickLocationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Both date bars share request 3, because one pick sets both days and both hours.
     */
    private fun showDatePicker() {
        val intent = Intent(requireContext(), PickerCalenderActivity::class.java)
        startActivityForResult(intent, 3)
    }

    /** Writes the chosen places, dates and hours into the bars (also after the view is made again). */
    private fun showSelection() {
        binding.searchCity.text = pickupName
        binding.searchDistrict.gone()
        binding.searchCityBirakma.text = if (returnName.isNotEmpty()) returnName else getText(R.string.where_takeoff)
        binding.searchBirakmaDistrict.gone()
        binding.searchDifferentLocation.isChecked = differentLocation
        if (differentLocation) {
            binding.searchBarAracBirakma.visible()
            binding.searchDifferentLocation.gone()
        } else {
            binding.searchBarAracBirakma.gone()
            binding.searchDifferentLocation.visible()
        }
        // returnDate is only ever written together with pickupDate, so this one check covers both
        // texts.
        if (pickupDate.isNotEmpty()) {
            binding.searchAlimTarihiText.text = "$pickupDate - $alimSaati"
            binding.searchTeslimTarihiText.text = "$returnDate - $teslimSaati"
        }
    }

    private fun search() {
        // Only the pick-up place is checked here; empty dates are not, and they go through
        // datereplacer as they are.
        if (selectedLocation.isEmpty()) {
            Toaster.toast(requireContext(), "Lütfen aracı alacağınız lokasyonu seçiniz.")
            return
        }
        // The arguments are positional, so their order must follow CarFilter's constructor. The
        // return name is sent only with a return slug, so a name never goes out without its slug.
        val carFilter = CarFilter(
            pickupName,
            if (selectedLocationBirakma.isNotEmpty()) returnName else "",
            selectedLocation,
            selectedLocationBirakma,
            pickupDate.datereplacer(),
            alimSaati.hourreplacer(),
            returnDate.datereplacer(),
            teslimSaati.hourreplacer()
        )
        val intent = Intent(requireActivity(), SearchViewActivity::class.java)
        intent.putExtra("personal_data", Gson().toJson(carFilter))
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or one with no extras, leaves every field as it was.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            1 -> {
                selectedLocation = data.getStringExtra("slug").orEmpty()
                pickupName = data.getStringExtra("tr_name").orEmpty()
            }
            2 -> {
                selectedLocationBirakma = data.getStringExtra("slug").orEmpty()
                returnName = data.getStringExtra("tr_name").orEmpty()
            }
            3 -> {
                val json = data.getStringExtra("date")
                if (json.isNullOrEmpty()) return
                Logger("json $json")
                val selected: SelectedDate = GSON.gson.fromJson(json, SelectedDateTypeToken().type)
                alimSaati = selected.alisSaati
                teslimSaati = selected.birakisSaati
                pickupDate = selected.alisTarihi.datereplacer()
                // as on the results screen: a return day not after the pick-up day becomes the next day
                returnDate = compareWithDay(selected.alisTarihi, selected.birakisTarihi).datereplacer()
            }
        }
        // A result can arrive before onCreateView has set binding. The fields keep the values, and
        // the showSelection call at the end of onViewCreated writes them into the bars.
        if (::binding.isInitialized) showSelection()
    }
}
