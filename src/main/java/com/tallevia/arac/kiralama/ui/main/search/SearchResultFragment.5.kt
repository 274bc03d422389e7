package com.tallevia.arac.kiralama.ui.main.search

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.common.OnItemClickListener
import com.tallevia.arac.kiralama.model.CarX
import com.tallevia.arac.kiralama.util.getEightyPercentageHeight
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import kotlin.jvm.internal.Ref

// Sort-order click handlers and the filter dialog, which is built here and
// marks the options already chosen.
class SearchResultFragment : BaseVMFragment<SearchResultViewModel>(), OnItemClickListener<CarX>,TouClickListener  {
    /**
     * Sort-order flags. Every sort handler sets all five, so at most one ordering is on; the
     * suggested order is the default.
     */
    private var boolLowerPrice = false
    private var boolHigherPrice = false
    private  var boolSuggestionOder= true
    private var boolCompanyAz= false
    private var boolCompanyZa= false
    /**
     * Filter selections kept on the fragment, so they outlast each dialog; showFilterDialog reads
     * them to mark the options already chosen.
     */
    private var boolMini= false
    private var boolEkonomik= false
    private var boolLux= false
    private var boolTam= false
    private var boolZeroKm= false
    private var boolOneThousandKm= false
    private var boolTwoThousandKm= false
    private var boolThreeThousandKm= false
    private var boolFiveHundreadKm= false
    private var boolTwoThousanFiveHundreadKm= false
    private var boolOneThousanFiveHundreadKm= false
    private var boolBenzin= false
    private var boolDizel= false
    private var boolOtomatik= false
    private var boolManuel= false

    private fun initFilteringDismissClick(
        bottomDialog: DialogPlus,
        view: View
    ) {
        bottomDialog.dismiss()
    }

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
        // All five sort flags are written, not only the chosen one, so an ordering picked earlier
        // cannot stay on beside the new one.
        boolSuggestionOder =true
        boolLowerPrice =false
        boolHigherPrice =false
        boolCompanyAz =false
        boolCompanyZa = false
        // Runs after the flags are set, since the list is rebuilt from their current values.
        // Dismissing only afterwards keeps the dialog open until the change is applied.
        changeListForClickedButtons()
        bottomDialog.dismiss()
    }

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
        // The same five-flag reset as in the suggested-order handler; only the ascending-price
        // flag ends true.
        boolSuggestionOder =false
        boolLowerPrice =true
        boolHigherPrice =false
        boolCompanyAz =false
        boolCompanyZa = false
        changeListForClickedButtons()
        bottomDialog.dismiss()    }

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
        // The same five-flag reset; only the descending-price flag ends true.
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
     * Builds a new dialog on every call, so all listeners are bound again and the three refs below
     * start false each time.
     */
    fun showFilterDialog() {
        // Shared with the click handlers, which set them, and read on dismiss
        val fiyatDialogClicked= Ref.BooleanRef()
        val kiralamaSirketleriClicked= Ref.BooleanRef()
        val autoBrandsClicked= Ref.BooleanRef()

        // The dismiss listener is given the same ref objects the click handlers change, so it sees
        // their values at close time, however the dialog is closed.
        val bottomDialog =DialogPlus.newDialog(requireActivity())
            .setContentHolder(ViewHolder(R.layout.filter_filtreleme))
            .setContentHeight(requireActivity().getEightyPercentageHeight())
            .setContentBackgroundResource(R.drawable.rounded_dialog)
            .setOnDismissListener { onFilterDialogDismissed(
                fiyatDialogClicked,
                kiralamaSirketleriClicked,
                autoBrandsClicked,it
            ) }
            .create()


        // The holder view is read only after create(), and every lookup below runs on it rather
        // than on the fragment's own view.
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
        // gets the on‑n‑ThousandKmClick handler and is marked by the nth flag in 500 km steps. For
        // example, above_one_thousand_km pairs with onOneThousandKmClick and boolFiveHundreadKm.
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
        searchCarButton.setOnClickListener { onSearchCarClick(bottomDialog, it) }
        backBottomButton.setOnClickListener { onBackClick(bottomDialog, it) }
        // Called while the view is filled in and before show(), so the counts are in place when
        // the dialog first appears.
        setCardTextCount(filterView)
        cleanBottom.setOnClickListener { onCleanClick(filterView, bottomDialog, it) }
        val priceRange = filterView.findViewById<LinearLayout>(R.id.filtre_fiyat_araligi)
        val rentalCompanies = filterView.findViewById<LinearLayout>(R.id.filtre_kiralama_sirketi)
        val cars = filterView.findViewById<LinearLayout>(R.id.filtre_arac_markasi)
        // The three section headers share their refs with the dismiss listener. This is how it
        // knows which section was opened when the dialog closes.
        priceRange.setOnClickListener { onPriceFilterClick(fiyatDialogClicked, bottomDialog, it) }
        rentalCompanies.setOnClickListener { onRentalCompanyFilterClick(kiralamaSirketleriClicked, bottomDialog, it) }
        cars.setOnClickListener { onCarBrandFilterClick(autoBrandsClicked, bottomDialog, it) }
        fuelTypeButton.setOnClickListener { onBenzinClick(filterView, it) }
        dieselFuelButton.setOnClickListener { onDizelClick(filterView, it) }
        manuelButton.setOnClickListener { onManuelClick(filterView, it) }
        automaticButton.setOnClickListener { onOtomatikClick(filterView, it) }
        luxButton.setOnClickListener { onLuxClick(filterView, it) }
        ekonomiButton.setOnClickListener { onEkonomikClick(filterView, it) }
        tamOdemeButton.setOnClickListener { onTamOdemeClick(filterView, it) }
        miniButton.setOnClickListener { onMiniClick(filterView, it) }
        zeroKmButton.setOnClickListener { onZeroKmClick(filterView, it) }
        fiveHundreadKmButton.setOnClickListener { onOneThousandKmClick(filterView, it) }
        oneThousandKmButton.setOnClickListener { onTwoThousandKmClick(filterView, it) }
        oneThousanFiveHundreadKmButton.setOnClickListener { onThreeThousandKmClick(filterView, it) }
        twoThousandKmButton.setOnClickListener { onFourThousandKmClick(filterView, it) }
        twoThousanFiveHundreadKmButton.setOnClickListener { onFiveThousandKmClick(filterView, it) }
        threeThousandKmButton.setOnClickListener { onSixThousandKmClick(filterView, it) }


        // Marking is done only for options that are on. Options that are off keep their look from
        // the layout, because each dialog is inflated fresh and nothing here resets them.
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

        // Shown last, so the dialog never appears before its listeners are attached and the
        // earlier choices are marked.
        bottomDialog.show()
    }

}
