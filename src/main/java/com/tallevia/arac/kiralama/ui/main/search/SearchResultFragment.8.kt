package com.tallevia.arac.kiralama.ui.main.search

import android.view.View
import android.widget.TextView
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.common.OnItemClickListener
import com.tallevia.arac.kiralama.model.CarX

/**
 * Search results screen. Each km filter button updates the filtered list and the car-count button,
 * and each filter option label shows how many cars match it.
 */
class SearchResultFragment :
    BaseVMFragment<SearchResultViewModel>(),
    OnItemClickListener<CarX>,
    TouClickListener {
    /**
     * The seven km handlers differ only in the key passed to changeBackgroundColor. The view
     * parameter is not read.
     */
    private fun showFilterDialogZeroKm(
        filterView: View,
        view: View
    ) {
        changeBackgroundColor("zeroKm", filterView)
        // This must run after changeBackgroundColor and before setTextToCarAmountButton, because
        // the count shown comes from filteredList as this call leaves it.
        changeListForClickedButtons()
        setTextToCarAmountButton(filterView)
    }

    private fun showFilterDialogFiveHundredKm(
        filterView: View,
        view: View
    ) {
        changeBackgroundColor("fiveHundredKm", filterView)
        changeListForClickedButtons()
        setTextToCarAmountButton(filterView)
    }

    private fun showFilterDialogOneThousandKm(
        filterView: View,
        view: View
    ) {
        changeBackgroundColor("oneThousandKm", filterView)
        changeListForClickedButtons()
        setTextToCarAmountButton(filterView)
    }

    private fun showFilterDialogOneThousandFiveHundredKm(
        filterView: View,
        view: View
    ) {
        changeBackgroundColor("oneThousandFuveHundredKm", filterView)
        changeListForClickedButtons()
        setTextToCarAmountButton(filterView)
    }

    private fun showFilterDialogTwoThousandKm(
        filterView: View,
        view: View
    ) {
        changeBackgroundColor("twoThousandKm", filterView)
        changeListForClickedButtons()
        setTextToCarAmountButton(filterView)
    }

    private fun showFilterDialogTwoThousandFiveHundredKm(
        filterView: View,
        view: View
    ) {
        changeBackgroundColor("twoThousandFiveHundredKm", filterView)
        changeListForClickedButtons()
        setTextToCarAmountButton(filterView)
    }

    private fun showFilterDialogThreeThousandKm(
        filterView: View,
        view: View
    ) {
        changeBackgroundColor("threeThousandKm", filterView)
        changeListForClickedButtons()
        setTextToCarAmountButton(filterView)
    }

    private fun setTextToCarAmountButton(view: View) {
        val carAmount: TextView = view.findViewById(R.id.search_car_button)
        // Unlike setCardTextCount, an empty filteredList shows 0 here, not sizeCar. For example,
        // with 40 cars and no matches this button reads 0, while setCardTextCount would show 40.
        val amountCarShow = String.format(getString(R.string.amount_car_show), filteredList.size)
        carAmount.text = amountCarShow
    }

    /**
     * Fills every filter option label with its counter and updates the result button. It reads the
     * counters as they are at call time, so they must be set before it runs.
     */
    private fun setCardTextCount(view: View) {
        val bez: TextView = view.findViewById(R.id.benzin)
        val dsz: TextView = view.findViewById(R.id.dizel)
        val mnl: TextView = view.findViewById(R.id.manuel)
        val oto: TextView = view.findViewById(R.id.otomatik)
        val eko: TextView = view.findViewById(R.id.ekonomi)
        val luk: TextView = view.findViewById(R.id.lux)
        val mno: TextView = view.findViewById(R.id.mini)
        val tmo: TextView = view.findViewById(R.id.tam_odeme)
        val zwt: TextView = view.findViewById(R.id.zero_thousand_km)
        val fwt: TextView = view.findViewById(R.id.above_one_thousand_km)
        val twt: TextView = view.findViewById(R.id.above_two_thousand_km)
        val thtt: TextView = view.findViewById(R.id.above_three_thousand_km)
        val ftt: TextView = view.findViewById(R.id.above_four_thousand_km)
        val fftt: TextView = view.findViewById(R.id.above_five_thousand_km)
        val sztt: TextView = view.findViewById(R.id.above_six_thousand_km)
        val carAmount: TextView = view.findViewById(R.id.search_car_button)
        bez.text = String.format(getString(R.string.gasoline_count), sizeBenzin)
        dsz.text = String.format(getString(R.string.diesel_count), sizeDizel)
        mnl.text = String.format(getString(R.string.manuel_count), sizeManuel)
        oto.text = String.format(getString(R.string.automatick_count), sizeOtomatik)
        eko.text = String.format(getString(R.string.economi_count), sizeEkonomi)
        luk.text = String.format(getString(R.string.lux_count), sizeLuks)
        mno.text = String.format(getString(R.string.mini_pay_count), sizeMiniOdeme)
        tmo.text = String.format(getString(R.string.full_pay_count), sizeTamOdeme)
        // Labels and counters pair by position, not by id name. For example, above_one_thousand_km
        // shows aboveFiveHundredKm, and above_six_thousand_km shows aboveThreeThousandKm.
        zwt.text = String.format(getString(R.string.above_zero_thousand_count), aboveZeroKm)
        fwt.text = String.format(getString(R.string.above_one_thousand_count), aboveFiveHundredKm)
        twt.text = String.format(getString(R.string.above_two_thousand_count), aboveOneThousandKm)
        thtt.text =
            String.format(getString(R.string.above_three_thousand_count), aboveOneThousandFiveHundredKm)
        ftt.text = String.format(getString(R.string.above_four_thousand_count), aboveTwoThousandKm)
        fftt.text = String.format(getString(R.string.above_five_thousand_count), aboveTwoThousandFiveHundredKm)
        sztt.text = String.format(getString(R.string.above_six_thousand_count), aboveThreeThousandKm)
        // Without any filtered results, show the total car count instead
        val newSize = if (filteredList.size > 0) filteredList.size else sizeCar
        val amountCarShow = String.format(getString(R.string.amount_car_show), newSize)
        carAmount.text = amountCarShow
        // A km option with no matching cars is hidden rather than shown with a zero count. Any
        // nonzero count, including a negative one, keeps it visible.
        if (aboveZeroKm == 0) {
            zwt.visibility = View.GONE
        } else {
            zwt.visibility = View.VISIBLE
        }
        if (aboveFiveHundredKm == 0) {
            fwt.visibility = View.GONE
        } else {
            fwt.visibility = View.VISIBLE
        }
        if (aboveOneThousandKm == 0) {
            twt.visibility = View.GONE
        } else {
            twt.visibility = View.VISIBLE
        }
        if (aboveOneThousandFiveHundredKm == 0) {
            thtt.visibility = View.GONE
        } else {
            thtt.visibility = View.VISIBLE
        }
        if (aboveTwoThousandKm == 0) {
            ftt.visibility = View.GONE
        } else {
            ftt.visibility = View.VISIBLE
        }
        if (aboveTwoThousandFiveHundredKm == 0) {
            fftt.visibility = View.GONE
        } else {
            fftt.visibility = View.VISIBLE
        }
        if (aboveThreeThousandKm == 0) {
            sztt.visibility = View.GONE
        } else {
            sztt.visibility = View.VISIBLE
        }
    }

    /**
     * All counters start at 0, so every km label stays hidden until its counter is set above zero
     * and setCardTextCount runs again.
     */
    private var aboveZeroKm = 0
    private var aboveFiveHundredKm = 0
    private var aboveOneThousandKm = 0
    private var aboveOneThousandFiveHundredKm = 0
    private var aboveTwoThousandKm = 0
    private var aboveTwoThousandFiveHundredKm = 0
    private var aboveThreeThousandKm = 0
    private var sizeBenzin = 0
    private var sizeDizel = 0
    private var sizeManuel = 0
    private var sizeOtomatik = 0
    private var sizeEkonomi = 0
    private var sizeLuks = 0
    private var sizeMiniOdeme = 0
    private var sizeTamOdeme = 0
    private var sizeCar = 0
}
