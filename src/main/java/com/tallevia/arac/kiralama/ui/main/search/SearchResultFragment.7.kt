package com.tallevia.arac.kiralama.ui.main.search

import android.os.Handler
import android.view.View
import android.widget.CompoundButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.common.OnItemClickListener
import com.tallevia.arac.kiralama.model.CarX
import com.tallevia.arac.kiralama.util.hideKeyboard
import com.orhanobut.dialogplus.DialogPlus
import kotlin.jvm.internal.Ref

class SearchResultFragment :
    BaseVMFragment<SearchResultViewModel>(SearchResultViewModel::class.java),
    OnItemClickListener<CarX>, TouClickListener {
    /**
     * This holds the number of cars in the unfiltered list and is shown in the count when the
     * filters are cleared.
     */
    private var sizeCar = 0


    private var boolCompanyAz = false
    private var boolCompanyZa = false
    private var boolLowerPrice = false
    private var boolHigherPrice = false
    private var boolFiveHundreadKm = false
    private var boolOneThousandKm = false
    private var boolOneThousanFiveHundreadKm = false
    private var boolTwoThousandKm = false
    private var boolTwoThousanFiveHundreadKm = false
    private var boolThreeThousandKm = false
    private var boolZeroKm = false

    private var boolBenzin = false
    private var boolDizel = false

    private var birBool = false
    private var ikiBool = false
    private var ucBool = false
    private var dortBool = false
    private var besBool = false

    private var boolManuel = false
    private var boolOtomatik = false
    private var boolLux = false
    private var boolEkonomik = false
    private var boolMini = false
    private var boolTam = false

    /**
     * This is true while a price-tier range is in effect.
     */
    private var rangeBool = false

    private var priceDownLevel = 0.0
    private var priceUpLevel = 0.0

    private var brandBool = false
    private var vendorBool = false

    private var vendorList = listOf<String>()
    private var carBrandList = listOf<String>()



    /**
     * These hold the typed price bounds and are empty when no typed range is set.
     */
    private var priceUpLevelText = ""
    private var priceDownLevelText = ""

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

    private fun onPriceDialogCloseClick(fiyatDialog: DialogPlus, fragment: SearchResultFragment, it: View?) {
        fiyatDialog.dismiss()
        // The filter dialog is reopened only after a 400 ms delay, so it appears after this dialog
        // has been dismissed.
        Handler().postDelayed({
            reopenFilterDialog(fragment)
        }, 400)
    }

    private fun reopenFilterDialog(fragment: SearchResultFragment) {
        fragment.showFilterDialog()
    }

    /**
     * Tapping the row flips the box. The tier flags follow the checked state through the
     * checked-change handlers such as onBesCheckedChanged.
     */
    private fun toggleBirCheckBox(birimage: MaterialCheckBox, it: View?) {
        birimage.isChecked = birimage.isChecked.not()
    }

    private fun toggleIkiCheckBox(ikiimage: MaterialCheckBox, it: View?) {
        ikiimage.isChecked = ikiimage.isChecked.not()
    }

    private fun toggleUcCheckBox(ucimage: MaterialCheckBox, it: View?) {
        ucimage.isChecked = ucimage.isChecked.not()
    }

    private fun toggleDortCheckBox(dortimage: MaterialCheckBox, it: View?) {
        dortimage.isChecked = dortimage.isChecked.not()
    }

    private fun toggleBesCheckBox(besimage: MaterialCheckBox, it: View?) {
        besimage.isChecked = besimage.isChecked.not()
    }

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
        it: View?
    ) {
        // rangeBool is set here but reset below when no tier is checked, so it ends up true only
        // when at least one price tier is selected.
        if (fragment.rangeBool == false) {
            fragment.rangeBool = fragment.rangeBool.not()
        }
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
        val min = numberlist.minOrNull()
        val max = numberlist.maxOrNull()

        // The lowest selected price tier sets the lower bound, the highest one the upper bound
        when (min) {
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

        // Typed bounds apply only when both fields are filled. They replace the tier bounds, and
        // all tiers are then unchecked so the two kinds of range are never both selected.
        if (priceDown.isNotEmpty() && priceUp.isNotEmpty()) {
            fragment.priceDownLevelText = priceDown
            fragment.priceUpLevelText = priceUp

            fragment.priceDownLevel = priceDown.toDouble()
            fragment.priceUpLevel = priceUp.toDouble()

            // Boxes are unchecked only where the flag was set, and the flags are then cleared
            // outright in case the checked-change handlers do not run.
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

        // The list is rebuilt before the dialog closes, so the results already reflect the new
        // range.
        fragment.changeListForClickedButtons()
        fiyatDialog.dismiss()
    }

    private fun onPriceDialogDismissed(fragment: SearchResultFragment, dialog: DialogPlus) {
        // Observers are removed from the view lifecycle owner before the selection is reset with
        // an empty string.
        fragment.viewModel.clickedVendorData.removeObservers(fragment.viewLifecycleOwner)
        fragment.viewModel.vendorClicked("")
        hideKeyboard(fragment.requireActivity())
    }

    private fun onBrandsCloseClick(brandsDialog: DialogPlus, fragment: SearchResultFragment, it: View?) {
        brandsDialog.dismiss()
        Handler().postDelayed({
            reopenFilterDialogAfterBrands(fragment)
        }, 400)
    }

    private fun reopenFilterDialogAfterBrands(fragment: SearchResultFragment) {
        fragment.showFilterDialog()
    }

    private fun onVendorConfirmClick(fragment: SearchResultFragment, brandsDialog: DialogPlus, it: View?) {

        // vendorBool is true only when the last non-empty vendor selection is kept, so confirming
        // with no earlier selection leaves the vendor filter off.
        fragment.vendorBool = fragment.vendorList.isNotEmpty()

        fragment.changeListForClickedButtons()

        brandsDialog.dismiss()
    }

    private fun onVendorListChanged(fragment: SearchResultFragment, vendorList: List<String>) {
        // An empty list is ignored, so an earlier selection survives until the filters are reset.
        if (vendorList.isNotEmpty()) {
            fragment.vendorList = vendorList
        }
    }

    private fun onCarModelDialogDismissed(fragment: SearchResultFragment, dialog: DialogPlus) {
        fragment.viewModel.clickedCarBrandData.removeObservers(fragment.viewLifecycleOwner)
        fragment.viewModel.carModelClicked("")
        hideKeyboard(fragment.requireActivity())
    }

    private fun onMarkaCloseClick(markaDialog: DialogPlus, fragment: SearchResultFragment, it: View?) {
        markaDialog.dismiss()
        Handler().postDelayed({
            reopenFilterDialogAfterMarka(fragment)
        }, 400)
    }

    private fun reopenFilterDialogAfterMarka(fragment: SearchResultFragment) {
        fragment.showFilterDialog()
    }

    private fun onMarkaConfirmClick(fragment: SearchResultFragment, markaDialog: DialogPlus, it: View?) {
        // Same rule as the vendor confirm: brandBool follows whether any brand list has been kept.
        fragment.brandBool = fragment.carBrandList.isNotEmpty()

        fragment.changeListForClickedButtons()

        markaDialog.dismiss()
    }

    private fun onCarBrandListChanged(fragment: SearchResultFragment, carBrandList: List<String>) {
        // An empty list never overwrites the stored brands.
        if (carBrandList.isNotEmpty()) {
            fragment.carBrandList = carBrandList
        }
    }

    private fun dismissBottomDialog(bottomDialog: DialogPlus, it: View?) {
        bottomDialog.dismiss()
    }

    private fun dismissBottomDialogOnCancel(bottomDialog: DialogPlus, it: View?) {
        bottomDialog.dismiss()
    }

    private fun onResetFiltersClick(
        fragment: SearchResultFragment,
        it: View,
        bottomDialog: DialogPlus,
        b: View?
    ) {
        // Every filter flag, both price levels and the typed price text are cleared, which brings
        // the screen back to the unfiltered state.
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

        fragment.changeBackgroundColor("clean", it)


        // The count uses sizeCar, the size of the full result list, because no filter is active
        // after the reset.
        fragment.carCount.text = String.format(fragment.getString(R.string.car_listing_count),fragment.sizeCar)
        fragment.carAdapter.submitList(fragment.carList)
        // notifyDataSetChanged redraws the rows even when submitList sees no change in the list.
        fragment.carAdapter.notifyDataSetChanged()

        bottomDialog.dismiss()
    }

    /**
     * Ref.BooleanRef lets this handler set a flag held in the caller's scope before the bottom
     * dialog closes.
     */
    private fun onPriceButtonClick(priceDialogClicked: Ref.BooleanRef, bottomDialog: DialogPlus, p1: View?) {
        priceDialogClicked.element = true
        bottomDialog.dismiss()
    }

    private fun onRentalCompanyButtonClick(rentalCompaniesClicked: Ref.BooleanRef, bottomDialog: DialogPlus, p1: View?) {
        rentalCompaniesClicked.element = true
        bottomDialog.dismiss()

    }

    private fun onAutoBrandButtonClick(autoBrandsClicked: Ref.BooleanRef, bottomDialog: DialogPlus, p1: View?) {
        autoBrandsClicked.element = true
        bottomDialog.dismiss()
    }

    /**
     * Order matters: the button state changes first, then the list is filtered, then the count
     * text is set, so the count matches the new selection. The handlers below follow the same
     * order.
     */
    private fun onBenzinButtonClick(fragment: SearchResultFragment, it: View, b: View?) {
        fragment.changeBackgroundColor("benzin", it)
        fragment.changeListForClickedButtons()
        fragment.setTextToCarAmountButton(it)
    }

    private fun onDizelButtonClick(fragment: SearchResultFragment, it: View, b: View?) {
        fragment.changeBackgroundColor("dizel", it)
        fragment.changeListForClickedButtons()
        fragment.setTextToCarAmountButton(it)
    }

    private fun onManuelButtonClick(fragment: SearchResultFragment, it: View, b: View?) {
        fragment.changeBackgroundColor("manuel", it)
        fragment.changeListForClickedButtons()
        fragment.setTextToCarAmountButton(it)
    }

    private fun onOtomatikButtonClick(fragment: SearchResultFragment, it: View, b: View?) {
        fragment.changeBackgroundColor("otomatik", it)
        fragment.changeListForClickedButtons()
        fragment.setTextToCarAmountButton(it)
    }

    private fun onLuxButtonClick(fragment: SearchResultFragment, it: View, b: View?) {
        fragment.changeBackgroundColor("lux", it)
        fragment.changeListForClickedButtons()
        fragment.setTextToCarAmountButton(it)
    }

    private fun onEkonomikButtonClick(fragment: SearchResultFragment, it: View, b: View?) {
        fragment.changeBackgroundColor("ekonomik", it)
        fragment.changeListForClickedButtons()
        fragment.setTextToCarAmountButton(it)
    }

    private fun onTamButtonClick(fragment: SearchResultFragment, it: View, b: View?) {
        fragment.changeBackgroundColor("tam", it)
        fragment.changeListForClickedButtons()
        fragment.setTextToCarAmountButton(it)
    }

    private fun onMiniButtonClick(fragment: SearchResultFragment, it: View, b: View?) {
        fragment.changeBackgroundColor("mini", it)
        fragment.changeListForClickedButtons()
        fragment.setTextToCarAmountButton(it)
    }
}
