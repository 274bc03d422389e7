package com.tallevia.arac.kiralama.ui.main.search

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.common.OnItemClickListener
import com.tallevia.arac.kiralama.model.CarX

/**
 * Search result screen. It takes item clicks on CarX entries and also implements TouClickListener.
 */
class SearchResultFragment :
    BaseVMFragment<SearchResultViewModel>(),
    OnItemClickListener<CarX>,
    TouClickListener {

    /**
     * One flag per filter label. changeBackgroundColor only reads these and never flips them, so
     * whoever handles a tap decides the order: read the flag to style the label, then flip it, or
     * the reverse.
     */
    private var boolManuel = false
    private var boolOtomatik = false
    private var boolLux = false
    private var boolEkonomik = false
    private var boolDizel = false
    private var boolBenzin = false
    private var boolTam = false
    private var boolMini = false

    /**
     * Restyles the single label named by filter from its flag. Keys must match exactly and in
     * lowercase; any other string, including a different case, falls to the else branch. Because
     * the flags are not changed here, two calls with the same key and no flag change in between
     * give the same look.
     */
    private fun changeBackgroundColor(filter: String) {

        // All eight labels are looked up before the when, even though one branch touches only one
        // of them. A missing id yields null, and using it fails with an exception.
        val benzin = fragmentView.findViewById<TextView>(R.id.benzin)

        val dizel = fragmentView.findViewById<TextView>(R.id.dizel)

        val manuel = fragmentView.findViewById<TextView>(R.id.manuel)

        val otomatik = fragmentView.findViewById<TextView>(R.id.otomatik)

        val lux = fragmentView.findViewById<TextView>(R.id.lux)

        val ekonomi = fragmentView.findViewById<TextView>(R.id.ekonomi)

        val mini = fragmentView.findViewById<TextView>(R.id.mini)

        val tam = fragmentView.findViewById<TextView>(R.id.tam_odeme)

        // Two keys differ from their view ids: "ekonomik" styles R.id.ekonomi and "tam" styles
        // R.id.tam_odeme.
        when (filter) {

            "manuel" -> {

                // A true flag gives the plain look (card_view_selector with the default text
                // colour). A false flag gives the highlighted look (card_view_selected with white
                // text). Every branch below follows the same rule.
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
                // This branch leaves all eight flags unchanged, so after it the flags may no
                // longer match what is drawn.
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
     * Puts all seven km labels back to the plain look. It uses card_view here, not the
     * card_view_selector used for the filter labels. It looks views up under the given view rather
     * than fragmentView, so the caller must pass the view that holds these ids. No field is read
     * or written, so calling it again gives the same result.
     */
    private fun cleanViewKmFilter(view: View) {

        val zeroThousandKm = view.findViewById<TextView>(R.id.zero_thousand_km)

        val aboveOneThousandKm = view.findViewById<TextView>(R.id.above_one_thousand_km)

        val aboveTwoThousandKm = view.findViewById<TextView>(R.id.above_two_thousand_km)

        val aboveThreeThousandKm = view.findViewById<TextView>(R.id.above_three_thousand_km)

        val aboveFourThousandKm = view.findViewById<TextView>(R.id.above_four_thousand_km)

        val aboveFiveThousandKm = view.findViewById<TextView>(R.id.above_five_thousand_km)

        val aboveSixThousandKm = view.findViewById<TextView>(R.id.above_six_thousand_km)

        // requireContext() throws IllegalStateException if the fragment is not attached. Call this
        // only while the fragment is attached.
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
}
