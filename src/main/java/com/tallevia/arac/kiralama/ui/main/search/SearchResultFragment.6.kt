package com.tallevia.arac.kiralama.ui.main.search

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.common.OnItemClickListener
import com.tallevia.arac.kiralama.model.CarX
import com.tallevia.arac.kiralama.util.getSixtyPercentageHeight
import com.tallevia.arac.kiralama.util.hideKeyboard
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import kotlin.jvm.internal.Ref

/**
 * Result screen for car search; it also builds the three filter dialogs (price, rental company,
 * brand) and keeps their choices between openings.
 */
class SearchResultFragment : BaseVMFragment<SearchResultViewModel>(), OnItemClickListener<CarX>,TouClickListener{

    lateinit var carList:List<CarX>

    /**
     * Checked state of the five price-bucket boxes, in dialog order; it outlives the dialog so a
     * reopened dialog shows the same boxes ticked.
     */
    private var birBool = false
    private var ikiBool = false
    private var ucBool = false
    private var dortBool = false
    private var besBool = false
    /**
     * Price field texts saved on a valid apply and cleared by the price dialog's back button.
     */
    private var priceUpLevelText = ""
    private var priceDownLevelText = ""
    private val vendorsCountList = arrayListOf<Pair<String, Int>>()
    /**
     * Counts written into the five bucket labels of the price dialog.
     */
    private var twoThousandBelow: Int = 0
    private var fourThousandBelow: Int = 0
    private var sixThousandBelow: Int = 0
    private var eightThousandBelow: Int = 0
    private var eightThousandAbove: Int = 0

    /**
     * Refilters the rental company list once an edit is finished.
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
     * Filters the brand names captured when the dialog opened, not the current carList.
     */
    inner class BrandSearchWatcher(private val carAds: List<String>, private val fragment: SearchResultFragment) : TextWatcher{

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            // An empty query puts back the full captured list. Matching ignores case, so "bm"
            // finds "BMW".
            if (s.toString().isNotEmpty()) {

                val filteredList = carAds.filter { car ->

                    car.lowercase().contains(s.toString().lowercase())

                }

                fragment.brandAdapter.submitList(filteredList)

            } else {

                fragment.brandAdapter.submitList(carAds)

            }

        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    private fun filterVendorCard(
        query: String,
        fragment: SearchResultFragment
    ) {

        // A pair is kept when the query is inside either its display name or its raw key, ignoring
        // case. An empty query keeps every pair.
        val newList = fragment.vendorsCountList.filter { pair ->

            val cName = fragment.requireContext().getString(fragment.getCompanyName()[pair.first] ?: 0)

            cName.lowercase().contains(query.lowercase()) || pair.first.lowercase().contains(query.lowercase())


        }

        // Sorted by key, the same order the dialog first shows, so rows keep their order while
        // filtering.
        fragment.vendorAdapter.submitList(newList.sortedWith(compareBy { it.first }))

    }

    /**
     * Opens at most one dialog per call, checking price first, then rental company, then brand.
     */
    private fun showFilterDialog(fiyatDialogClicked: Ref.BooleanRef, fragment: SearchResultFragment, kiralamaSirketleriClicked: Ref.BooleanRef, autoBrandsClicked: Ref.BooleanRef, plus: DialogPlus) {

        //fiyat dialog visible ise

        if (fiyatDialogClicked.element){

            val dialogPlusFiyat = DialogPlus.newDialog(fragment.requireActivity())
                .setContentHolder(ViewHolder(R.layout.filter_fiyat_araligi))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.rounded_dialog)
                .setOnDismissListener {
                    // A search or price field may still hold the keyboard when the dialog closes.
                    hideKeyboard(fragment.requireActivity())
                }
                .create()

            dialogPlusFiyat.show()

            val holderView = dialogPlusFiyat.holderView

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

            val priceUpLevel = holderView.findViewById<TextInputEditText>(R.id.min_price)
            val priceDownLevel = holderView.findViewById<TextInputEditText>(R.id.max_price)
            val back = holderView.findViewById<ImageView>(R.id.back)

            val twoHundredTl = holderView.findViewById<TextView>(R.id.two_hundred_tl)
            val twoBetweenFourHundredTl = holderView.findViewById<TextView>(R.id.two_between_four_hundred_tl)
            val fourBetweenSixHundredTl = holderView.findViewById<TextView>(R.id.four_between_six_hundred_tl)
            val sixBetweenEightHundredTl = holderView.findViewById<TextView>(R.id.six_between_eight_hundred_tl)
            val eightAboveTl = holderView.findViewById<TextView>(R.id.eight_above_tl)

            val parsedStringUnder200 = fragment.getString(R.string.under_two_hunder_tl)
            // Each label's format string takes one integer, the number of cars in that bucket.
            twoHundredTl.text = String.format(parsedStringUnder200,fragment.twoThousandBelow)

            val parsedStringTwoBet4 = fragment.getString(R.string.two_between_four_hunder_tl)
            twoBetweenFourHundredTl.text = String.format(parsedStringTwoBet4,fragment.fourThousandBelow)

            val parsedStringFourBet6 = fragment.getString(R.string.four_between_six_hundred_tl)
            fourBetweenSixHundredTl.text = String.format(parsedStringFourBet6,fragment.sixThousandBelow)

            val parsedStringSixBet8 = fragment.getString(R.string.six_between_eight_hundred_tl)
            sixBetweenEightHundredTl.text = String.format(parsedStringSixBet8,fragment.eightThousandBelow)

            val parsedStringAbove8 = fragment.getString(R.string.eight_above_tl)
            eightAboveTl.text = String.format(parsedStringAbove8,fragment.eightThousandAbove)

            // The flag follows the box, so rows tapped and states restored below both land in the
            // fragment.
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

            // Back drops the saved price texts but leaves the bucket flags as they are.
            back.setOnClickListener {

                dialogPlusFiyat.dismiss()

                fragment.priceDownLevelText = ""
                fragment.priceUpLevelText = ""

            }

            // Tapping anywhere on the row toggles its box.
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

            // Runs after the listeners are set, so restoring a box also fires its listener. The
            // flag is written back unchanged. Only true is restored, and boxes start unchecked.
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

            // Field texts are restored only when both were saved.
            if (fragment.priceDownLevelText.isNotEmpty() && fragment.priceUpLevelText.isNotEmpty()){

                priceUpLevel.setText(fragment.priceDownLevelText)
                priceDownLevel.setText(fragment.priceUpLevelText)

            }

            applyFilters.setOnClickListener {

                var correctValues = true

                // The range is checked only when both fields hold text. With one field empty
                // nothing is compared and the range is not applied.
                if (priceUpLevel.text.toString().isNotEmpty() && priceDownLevel.text.toString().isNotEmpty()){

                    // toInt throws on text that is not a plain integer or lies outside the Int
                    // range.
                    val parsedUpValuePriceLevel = priceUpLevel.text.toString().toInt()

                    val parsedDownValuePriceLevel = priceDownLevel.text.toString().toInt()

                    // Valid only when the first field's number is at least the second's. 500 and
                    // 300 pass. 300 and 500 fail.
                    if (parsedUpValuePriceLevel < parsedDownValuePriceLevel){

                        correctValues = false

                    }

                }

                if (correctValues) {

                    // One tap can apply both the typed range and the ticked buckets. Each shows
                    // its own toast.
                    if (priceUpLevel.text.toString().isNotEmpty() && priceDownLevel.text.toString().isNotEmpty()) {

                        fragment.priceUpLevelText = priceUpLevel.text.toString()
                        fragment.priceDownLevelText = priceDownLevel.text.toString()

                        fragment.priceFilter(
                            fragment.requireActivity(),
                            fragment.priceDownLevelText.toInt(),
                            fragment.priceUpLevelText.toInt()
                        )

                        Toast.makeText(
                            fragment.requireActivity(),
                            "Fiyat aralığı filtreye uygulandı",
                            Toast.LENGTH_SHORT
                        ).show()


                    }

                    // Bucket filtering runs only if at least one box is ticked.
                    if (fragment.birBool || fragment.ikiBool || fragment.ucBool || fragment.dortBool || fragment.besBool) {

                        fragment.priceButtonsFilter(
                            fragment.birBool,
                            fragment.ikiBool,
                            fragment.ucBool,
                            fragment.dortBool,
                            fragment.besBool,
                            fragment.requireActivity()
                        )

                        Toast.makeText(
                            fragment.requireActivity(),
                            "Kaydırma bileşenleri filtreye uygulandı",
                            Toast.LENGTH_SHORT
                        ).show()

                    }

                    // The dialog closes only after a valid apply. An invalid range keeps it open
                    // with the error shown.
                    dialogPlusFiyat.dismiss()

                }else{

                    // Reached only when both fields are non-empty and the first is smaller, so
                    // this comparison always holds here.
                    val parsedUpValuePriceLevel = priceUpLevel.text.toString().toInt()

                    val parsedDownValuePriceLevel = priceDownLevel.text.toString().toInt()

                    if (parsedUpValuePriceLevel < parsedDownValuePriceLevel) {

                        priceUpLevel.error = fragment.requireActivity().getString(R.string.invalid_price_range)

                    }

                }

            }

        }

        //kiralama sirketleri dialog visible ise

        else if(kiralamaSirketleriClicked.element){

            val dialogPlusKiralamaSirketleri = DialogPlus.newDialog(fragment.requireActivity())
                .setContentHolder(ViewHolder(R.layout.filter_recycler_view_brands))
                .setContentHeight(getSixtyPercentageHeight(fragment.requireActivity()))
                .setContentBackgroundResource(R.drawable.rounded_dialog)
                .setOnDismissListener {

                    hideKeyboard(fragment.requireActivity())

                }
                .create()

            val holderView = dialogPlusKiralamaSirketleri.holderView

            val vendorRecycler = holderView.findViewById<RecyclerView>(R.id.vendor_recycler)
            val back = holderView.findViewById<ImageView>(R.id.back)
            val arakira = holderView.findViewById<TextInputEditText>(R.id.ara_vendor)
            val applySelection = holderView.findViewById<CardView>(R.id.apply_selection_vendor)

            back.setOnClickListener {
                dialogPlusKiralamaSirketleri.dismiss()

                // Leaving by back clears the pending vendor choice, so it is not applied later.
                fragment.viewModel.setVendorCData("")

            }

            vendorRecycler.layoutManager = LinearLayoutManager(fragment.requireContext(),RecyclerView.VERTICAL,false)

            // Shown sorted by key, matching the order filterVendorCard produces.
            fragment.vendorAdapter.submitList(fragment.vendorsCountList.sortedWith(compareBy { it.first }))

            vendorRecycler.adapter = fragment.vendorAdapter

            applySelection.setOnClickListener {

                dialogPlusKiralamaSirketleri.dismiss()

                // The chosen vendor is passed as both arguments.
                fragment.filterVendor(

                    fragment.viewModel.clickedVendorData.value.toString(),
                    fragment.viewModel.clickedVendorData.value.toString(),
                    fragment.requireActivity()

                )

                if (fragment.viewModel.clickedVendorData.value.toString()
                        .isNotEmpty()
                ) {

                    Toast.makeText(
                        fragment.requireActivity(),
                        "Kiralama şirketine göre filtreLendi",
                        Toast.LENGTH_SHORT
                    ).show()

                }

                // The choice is cleared after applying, so the next opening starts with none.
                fragment.viewModel.setVendorCData("")

            }

            arakira.addTextChangedListener(VendorSearchWatcher(fragment))

            dialogPlusKiralamaSirketleri.show()

            // Every opening adds another observer tied to the view lifecycle. A change of choice
            // redraws the whole list so the highlight follows it.
            fragment.viewModel.clickedVendorData.observe(fragment.viewLifecycleOwner,{ vendorList ->

                fragment.vendorAdapter.notifyDataSetChanged()

            })

        }

        //oto markalari dialog visible ise

        else if(autoBrandsClicked.element){

            val dialogPlusMarka = DialogPlus.newDialog(fragment.requireActivity())
                .setContentHolder(ViewHolder(R.layout.filter_recycler_view_car_brands))
                .setContentHeight(getSixtyPercentageHeight(fragment.requireActivity()))
                .setContentBackgroundResource(R.drawable.rounded_dialog)
                .setOnDismissListener {

                    hideKeyboard(fragment.requireActivity())

                }
                .create()

            val holderView = dialogPlusMarka.holderView

            val carBrandRecycler = holderView.findViewById<RecyclerView>(R.id.car_brand_recycler)
            val aramarka = holderView.findViewById<TextInputEditText>(R.id.ara_brand)
            val back = holderView.findViewById<ImageView>(R.id.back)
            val brandButton = holderView.findViewById<CardView>(R.id.apply_selection_brand)

            back.setOnClickListener {
                dialogPlusMarka.dismiss()

                // Leaving by back clears the pending brand choice.
                fragment.viewModel.setCarBData("")

            }

            carBrandRecycler.layoutManager = LinearLayoutManager(fragment.requireContext(),RecyclerView.VERTICAL,false)

            // carList must already be set, since reading a lateinit property before that throws.
            // Brands appear once each, in first-seen order.
            val carBrands = fragment.carList.map { it.car_name }.distinct()

            fragment.brandAdapter.submitList(carBrands)

            carBrandRecycler.adapter = fragment.brandAdapter

            brandButton.setOnClickListener {

                dialogPlusMarka.dismiss()

                // Brand filtering goes through filterVendor, with the brand as both arguments.
                fragment.filterVendor(

                    fragment.viewModel.clickedCarBrandData.value.toString(),
                    fragment.viewModel.clickedCarBrandData.value.toString(),
                    fragment.requireActivity()

                )

                if (fragment.viewModel.clickedCarBrandData.value.toString()
                        .isNotEmpty()
                ){

                    Toast.makeText(fragment.requireActivity(),"Marka filtreye uygulandı",Toast.LENGTH_SHORT).show()

                }

                // Cleared after applying, so the next opening starts with no brand chosen.
                fragment.viewModel.setCarBData("")

            }

            aramarka.addTextChangedListener(
                BrandSearchWatcher(carBrands, fragment
                )
            )

            dialogPlusMarka.show()

            // As with vendors, each opening adds an observer that redraws the brand list when the
            // choice changes.
            fragment.viewModel.clickedCarBrandData.observe(fragment.viewLifecycleOwner,{ carBrandList ->

                fragment.brandAdapter.notifyDataSetChanged()

            })

        }

    }

}
