package com.tallevia.arac.kiralama.ui.main.search

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.common.OnItemClickListener
import com.tallevia.arac.kiralama.model.CarX

/**
 * Filter and sort choices are kept as boolean fields on this instance, with true meaning selected.
 * changeBackgroundColor flips them together with the look of the matching filter items.
 */
class SearchResultFragment : BaseVMFragment<SearchResultViewModel>(), OnItemClickListener<CarX>, TouClickListener {

    /**
     * One flag per type, fuel and gear item. Each flips on every tap of its item, independent of
     * the others, so several can be true at once.
     */
    private var boolDizel = false
    private var boolBenzin = false
    private var boolOtomatik = false
    private var boolManuel = false
    private var boolEkonomik = false
    private var boolLux = false
    private var boolMini = false
    /**
     * The seven km flags form one group, and changeBackgroundColor leaves at most one of them
     * true. Tapping the selected one clears the whole group, while tapping another selects it and
     * clears the rest. For example, with boolZeroKm true, an "oneThousandKm" tap leaves
     * boolOneThousandKm true and boolZeroKm false.
     */
    private var boolZeroKm = false
    private var boolFiveHundreadKm = false
    private var boolOneThousandKm = false
    private var boolOneThousanFiveHundreadKm = false
    private var boolTwoThousandKm = false
    private var boolTwoThousanFiveHundreadKm = false
    private var boolThreeThousandKm = false
    /**
     * boolTam toggles on "tam" like the type flags and is not part of the km group.
     */
    private var boolTam = false
    /**
     * The four sort flags are set to false at the start of every changeBackgroundColor call,
     * whichever item was tapped.
     */
    private var boolLowerPrice = false
    private var boolHigherPrice = false
    private var boolCompanyAz = false
    private var boolCompanyZa = false

    // Toggles the selected look of the tapped filter item, both in the fragment layout and in the given filter view.
    private fun changeBackgroundColor(viewName: String, view: View) {
        // These lookups go to the fragment's own layout. Assigning findViewById to a non-null
        // TextView makes Kotlin throw NullPointerException when an id is absent, so fragmentView
        // must hold all eight ids even when the branch taken uses none of them.
        val viewTamOdeme: TextView = fragmentView.findViewById((R.id.tam_odeme))
        val viewEkonomi: TextView = fragmentView.findViewById((R.id.ekonomi))
        val viewMini: TextView = fragmentView.findViewById((R.id.mini))
        val viewLux: TextView = fragmentView.findViewById((R.id.lux))
        val viewBenzin: TextView = fragmentView.findViewById((R.id.benzin))
        val viewDizel: TextView = fragmentView.findViewById((R.id.dizel))
        val viewManuel: TextView = fragmentView.findViewById((R.id.manuel))
        val viewOtomatik: TextView = fragmentView.findViewById((R.id.otomatik))

        // The same rule applies to the given view. It must hold all fifteen ids, the km ones
        // included, or the call fails before any branch runs, whatever viewName is.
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

        // This runs for every viewName, even one that no branch matches, so any tap that reaches
        // this method drops the current sort choice.
        boolCompanyZa = false
        boolLowerPrice = false
        boolHigherPrice = false
        boolCompanyAz = false

        // viewName is matched as an exact string. An unknown value changes no styling and no
        // filter flag. Callers must use the keys exactly as spelled here,
        // "twoThousandFieHundredKm" included.
        when (viewName) {
            "tam" -> {
                // The flag still holds the state from before this tap. True means the item was
                // selected and is now being unselected.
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
                    // The selected look is the same in both layouts: card_view_selected with white
                    // text.
                    viewTamOdeme.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    typeTamOdeme.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    viewTamOdeme.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    typeTamOdeme.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                // The flag is flipped only after styling, so the check above read the state from
                // before the tap. Moving this line above the check would invert every toggle.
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
                // This runs before the tapped km item is styled, so the background and colour set
                // below win on that item.
                cleanViewKmFilter(view)
                if (boolZeroKm) {
                    typeZeroKm.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view)
                    typeZeroKm.setTextColor(ContextCompat.getColor(requireContext(), R.color.tallevia_default_text_color))
                } else {
                    typeZeroKm.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_view_selected)
                    typeZeroKm.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                // The toggle reads only the tapped item's own flag. Clearing the other six
                // afterwards keeps the group exclusive. With boolTwoThousandKm true, a "zeroKm"
                // tap finds boolZeroKm false, selects it and leaves it as the only true km flag.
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
                    // Each km key styles the view one step up in the id list. "fiveHundredKm"
                    // styles above_one_thousand_km, "oneThousandKm" styles above_two_thousand_km,
                    // and so on up to "threeThousandKm", which styles above_six_thousand_km.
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
            "twoThousandFieHundredKm" -> {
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

}
