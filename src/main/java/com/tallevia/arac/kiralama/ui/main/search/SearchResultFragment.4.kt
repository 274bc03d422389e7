package com.tallevia.arac.kiralama.ui.main.search

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.common.OnItemClickListener
import com.tallevia.arac.kiralama.model.CarFilter
import com.tallevia.arac.kiralama.model.CarX
import com.tallevia.arac.kiralama.util.ProgressDiyalog
import com.tallevia.arac.kiralama.util.Toaster
import com.tallevia.arac.kiralama.util.datereplacer
import com.tallevia.arac.kiralama.util.gone
import com.tallevia.arac.kiralama.util.hourreplacer
import com.tallevia.arac.kiralama.util.visible
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.util.Calendar

class SearchResultFragment : BaseVMFragment<SearchResultViewModel>(), OnItemClickListener<CarX>,
    TouClickListener {

    var selectedLocation: String = ""
    var selectedLocationBirakma: String = ""
    var teslimSaati = "10:00"
    var returnDate: String = ""
    var alimSaati = "10:00"
    var pickupDate: String = ""

    var currentPickupLocation: String = ""
    var currentReturnLocation: String = ""
    var currentPickupDistrict: String = ""
    var currentReturnDistrict: String = ""
    var pickupDatePicker: String = ""
    var returnDatePicker: String = ""
    var pickupHours: String = ""
    var returnHours: String = ""

    var boolBenzin: Boolean = false
    var boolDizel: Boolean = false
    var boolManuel: Boolean = false
    var boolOtomatik: Boolean = false
    var boolLux: Boolean = false
    var boolEkonomik: Boolean = false
    var boolTam: Boolean = false
    var boolMini: Boolean = false

    private var boolSuggestionOder: Boolean = true
    private var boolLowerPrice: Boolean = false
    private var boolHigherPrice: Boolean = false

    /**
     * Builds the search filter from the current dialog selections and reloads the car list. This
     * works only when a pickup location is selected, and shows a toast otherwise.
     */
    private fun applyCityDateSelection(
        fragment: SearchResultFragment,
        dialog: DialogPlus,
        view: View
    ) {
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


            // The progress dialog is shown before the search dialog is dismissed and stays up
            // until the first car-list result arrives.
            val progresskkki = ProgressDiyalog.invoke(fragment.requireContext(), false)
            dialog.dismiss()
            fragment.setToolbarItemsText(selectedItem)
            fragment.currentPickupLocation = selectedItem.pickupLocation
            fragment.currentPickupDistrict = selectedItem._return
            fragment.currentReturnLocation = selectedItem.pickupDistrict
            fragment.currentReturnDistrict = selectedItem.pickup
            fragment.returnDatePicker = selectedItem.returnDate
            fragment.returnHours = selectedItem.returnTime
            fragment.pickupDatePicker = selectedItem.pickupDate
            fragment.pickupHours = selectedItem.pickupTime
            // The observer can fire more than once, so the progress dialog is closed only while it
            // is still showing.
            fragment.viewModel.getCarList(selectedItem).observe(fragment.viewLifecycleOwner) {
                if (progresskkki.isShowing) {
                    progresskkki.dismiss()
                }
                // A failed response, a null body and an empty car list all count as no result and
                // show the empty view.
                if (it != null && it.success && it.data != null && it.data.cars != null && it.data.cars.isNotEmpty()) {
                    fragment.carList = it.data.cars
                    // The filtered list is reset so the chip filters start again from the newly
                    // loaded cars.
                    fragment.filteredList = arrayListOf()
                    fragment.carAdapter.submitList(fragment.carList)
                    fragment.recyclerViewLocations.adapter = fragment.carAdapter
                    fragment.queryId = it.data.query_id
                    fragment.initFilteringSize()
                    // This clears selectedLocation, so the next apply shows the pick-location
                    // toast until a location is chosen again.
                    fragment.clearFilteringSearchView()
                } else {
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
     * Pickup and return date clicks open the same calendar screen with request code 3.
     */
    private fun onPickupDateClick(fragment: SearchResultFragment, view: View) {
        fragment.showDatePickerDialog()
    }

    private fun onReturnDateClick(fragment: SearchResultFragment, view: View) {
        fragment.showDatePickerDialog()
    }

    private fun showDropOffLocation(
        differentLocationCheckBox: AppCompatCheckBox,
        dropOffLocationLayout: LinearLayout,
        view: View
    ) {
        differentLocationCheckBox.isChecked = true
        dropOffLocationLayout.visibility = View.VISIBLE
        // The checkbox is hidden while the drop-off layout is open, and hideDropOffLocation shows
        // it again.
        differentLocationCheckBox.visibility = View.GONE
    }

    private fun hideDropOffLocation(
        differentLocationCheckBox: AppCompatCheckBox,
        dropOffLocationLayout: LinearLayout,
        fragment: SearchResultFragment,
        view: View
    ) {
        differentLocationCheckBox.isChecked = false
        dropOffLocationLayout.visibility = View.GONE
        // Clearing the drop-off location here makes the next search send an empty drop-off name.
        fragment.selectedLocationBirakma = ""
        fragment.searchTextViewBirakma.text = fragment.getText(R.string.where_takeoff)
        fragment.searchDistrictBirakma.gone()
        differentLocationCheckBox.visibility = View.VISIBLE
    }

    private fun onDropOffLocationClick(fragment: SearchResultFragment, view: View) {
        val intent = Intent(fragment.requireActivity(), PickLocationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // Request code 2 marks the drop-off location pick. The pickup pick opens the same activity
        // with code 1, so the request code is the only thing that tells the two results apart.
        fragment.startActivityForResult(intent, 2)
    }

    private fun onPickupLocationClick(fragment: SearchResultFragment, view: View) {
        val intent = Intent(fragment.requireActivity(), PickLocationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        fragment.startActivityForResult(intent, 1)
    }

    private fun clearFilteringSearchView() {
        // Both location keys are emptied. The visible location texts are kept.
        selectedLocation = ""
        selectedLocationBirakma = ""
    }

    private fun showDatePickerDialog() {
        val intent = Intent(requireContext(), PickerCalenderActivity::class.java)
        startActivityForResult(intent, 3)
    }


    private fun showTimePickerDialog(state: String) {
        val textview = fragmentView.findViewById<TextView>(R.id.search_alim_saati_text)

        val calendar = Calendar.getInstance()
        val timePickerDialog = TimePickerDialog.newInstance(null, true)
        // Minutes step by 30, so minute is always 0 or 30. The "< 30" test then only pads 0 to
        // "00", and 30 stays "30".
        timePickerDialog.setTimeInterval(1, 30)
        timePickerDialog.setAccentColor(requireContext().getColor(R.color.tallevia_default_green))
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
            // Only the "alim" state writes the chosen time. Any other state closes the picker
            // without changing a field.
            when (state) {
                "alim" -> {
                    textview.setText("$hour:$min")
                }
            }
        }
        timePickerDialog.show(requireActivity().supportFragmentManager, "Datepickerdialog")

    }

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


        // Each chip follows the same order: it updates its look, flips its flag, and then rebuilds
        // the list from all eight flags together. A second tap undoes the first.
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


        siralama.setOnClickListener {

            // A new sort dialog is built on every tap, so its listeners always bind to the views
            // of the dialog being shown.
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
            backButton.setOnClickListener {
                onFilterBackClick(dialogPlus, it)
            }
            suggestion_image_layout.setOnClickListener {
                onSuggestionOrderClick(
                    suggestion_image_layout,
                    this,
                    lower_price_image,
                    higher_price_image,
                    suggestion_image,
                    dialogPlus,
                    it
                )
            }
            lower_price_layout.setOnClickListener {
                onLowerPriceClick(
                    lower_price_image,
                    this,
                    higher_price_image,
                    suggestion_image,
                    dialogPlus,
                    it
                )

            }
            higher_price_layout.setOnClickListener {
                onHigherPriceClick(
                    lower_price_image,
                    this,
                    higher_price_image,
                    suggestion_image,
                    dialogPlus,
                    it
                )

            }

            // Only one option is marked. A lower-price sort wins over a higher-price sort, and the
            // suggested order is marked only when neither price sort is set. The suggested order
            // is the default at start.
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
            onFilterLayoutClick(this, it)
        }
    }
}
