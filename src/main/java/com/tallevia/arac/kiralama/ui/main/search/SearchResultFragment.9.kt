package com.tallevia.arac.kiralama.ui.main.search

import android.widget.TextView
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.common.OnItemClickListener
import com.tallevia.arac.kiralama.model.CarX
import com.tallevia.arac.kiralama.util.Filter
import com.tallevia.arac.kiralama.util.checkPair
import com.tallevia.arac.kiralama.util.checkZero
import com.tallevia.arac.kiralama.util.visible

/**
 * Shows search results: carList is the full source and is never changed here, while filteredList
 * holds what the adapter displays.
 */
class SearchResultFragment : BaseVMFragment<SearchResultViewModel>(), OnItemClickListener<CarX>,
    TouClickListener {

    private var boolSuggestionOder = true

    lateinit var carCount: TextView
    lateinit var carList: List<CarX>
    lateinit var filteredList: ArrayList<CarX>

    private var vendorList = emptyList<String>()
    private var carBrandList =emptyList<String>()
    private var priceUpLevel = 0.0
    private var priceDownLevel = 0.0
    private var boolTam = false
    private var boolMini = false
    private var boolLux = false
    private var boolEkonomik = false
    private var boolOtomatik = false
    private var boolManuel = false
    private var boolDizel = false
    private var boolBenzin = false
    private var boolZeroKm = false
    private var boolFiveHundreadKm = false
    private var boolOneThousandKm = false
    private var boolOneThousanFiveHundreadKm = false
    private var boolTwoThousandKm = false
    private var boolThreeThousandKm = false
    private var boolTwoThousanFiveHundreadKm = false
    private var vendorBool = false
    private var rangeBool = false
    private var brandBool = false
    private var boolLowerPrice = false
    private var boolHigherPrice = false
    private var boolCompanyZa = false
    private var boolCompanyAz = false


    // Rebuilds the shown car list from the selected filters and sort order and updates the result count.
    private fun changeListForClickedButtons(){
        val payMethod1 = if(boolTam) "tam" else null
        val payMethod2 = if(boolMini) "mini" else null
        val groupCar1 = if(boolLux) "Lüks" else null
        val groupCar2 = if(boolEkonomik) "Ekonomik" else null
        val gearType1 = if(boolOtomatik) "Otomatik" else null
        val gearType2 = if(boolManuel) "Manuel" else null
        val fuelType1 = if(boolDizel) "Dizel" else null
        val fuelType2 = if(boolBenzin) "Benzin" else null
        // Vendor and brand lists stay null unless their filters are on, and a null list skips the
        // matching name pass below.
        val vendors = if(vendorBool) vendorList else null
        val brands = if(brandBool) carBrandList else null

        // The filter starts from an empty list on every call, so results never carry over from the
        // previous selection.
        filteredList.clear()
        val priceDown = if (rangeBool) priceUpLevel else 0.0
        val priceUp = if (rangeBool) priceDownLevel else 0.0
        val km500 = if (boolFiveHundreadKm) 500 else 0
        val km1000 = if (boolOneThousanFiveHundreadKm) 1500 else 0
        val km0 = if (boolZeroKm) 1 else 0
        val km1500 = if (boolOneThousandKm) 1000 else 0
        val km2000 = if (boolTwoThousandKm) 2000 else 0
        val km2500 = if (boolTwoThousanFiveHundreadKm) 2500 else 0
        val km3000 = if (boolThreeThousandKm) 3000 else 0

        val filter = Filter.Builder().fuelGasoline(fuelType2).fuelDiesel(fuelType1).groupLux(groupCar1)
            .groupEconomic(groupCar2).gearAutomatic(gearType1).gearManuel(gearType2)
            .paymentMethodMini(payMethod2).paymentMethodTam(payMethod1)
            .vendorName(vendors.toString()).carBrand(brands.toString())
            .priceRangeUp(priceDown).priceRangeDown(priceUp).aboveOneKm(km1500)
            .aboveFiveHundredKm(km500).aboveOneThousandFiveHundredKm(km1000)
            .aboveThreeKm(km3000).aboveTwoThousandFiveHundredKm(km2500)
            .aboveZeroKm(km0).aboveTwoKm(km2000)
            .build()
        val gear = checkPair(filter.gearAutomatic,filter.gearManuel)
        val fuel = checkPair(filter.fuelDiesel,filter.fuelGasoline)
        val group = checkPair(filter.groupEconomic,filter.groupLux)
        val payment = checkPair(filter.paymentMethodMini,filter.paymentMethodTam)
        val price = checkPair(filter.priceRangeDown,filter.priceRangeUp)
        val km = checkPair(checkPair(checkPair(checkPair(checkPair(checkPair(filter.aboveOneKm,filter.aboveTwoKm),km500),km1000),km3000),km0),km2500)



        var rightCar = false
        for(i in carList){
            // A car is kept only when every selected criterion matches
            val judgementArray = ArrayList<Boolean>()
            rightCar = if(fuel.isNullOrEmpty()) { true } else{ i.car_fuel == fuel }
            judgementArray.add(rightCar)
            rightCar = if(group.isNullOrEmpty()) { true } else { i.car_group == group }
            judgementArray.add(rightCar)
            rightCar = if(gear.isNullOrEmpty()) { true } else { i.car_gear == gear }
            judgementArray.add(rightCar)
            rightCar = if(payment.isNullOrEmpty()) { true } else { i.payment_method == payment }
            judgementArray.add(rightCar)
            // A pair that checkZero accepts lets every price through; otherwise both bounds must
            // be non-null and are inclusive.
            rightCar = if(checkZero(price)){ true } else{ price.first!! <= i.total_price && i.total_price <= price.second!! }
            judgementArray.add(rightCar)
            rightCar = if(checkZero(km)){ true } else {
                // Each value keeps its own max_km band, with the upper limit exclusive: 500 keeps
                // 500..998, 1000 keeps 1000..1498, 1 keeps 1..498, and any other value keeps 3000
                // and above.
                when (km) {
                    500 -> { i.max_km > 499 && i.max_km <999}
                    1000 -> { i.max_km > 999 && i.max_km <1499}
                    1500 -> { i.max_km > 1499 && i.max_km <1999}
                    2000 -> { i.max_km > 1999 && i.max_km <2499}
                    2500 -> { i.max_km > 2499 && i.max_km <2999}
                    1 -> { !(i.max_km <= 0 || i.max_km >= 499) }
                    else -> { i.max_km > 2999 }
                }
            }
            judgementArray.add(rightCar)
            // The car is kept only when no check in the array came out false.
            if(judgementArray.none{!it}){
                filteredList.add(i)
            }
        }

        // The result is rebuilt in vendorList order, so cars end up grouped by vendor. If no car
        // matches any name, the list ends empty.
        if(!vendors.isNullOrEmpty() && filteredList.isNotEmpty()){
            val piece = ArrayList<CarX>()
            for(name in vendors){
                piece.addAll(filteredList.filter { it.vendor_name == name })
            }
            filteredList.clear()
            if(piece.isNotEmpty()){ filteredList.addAll(piece) }
        }


        // This runs after the vendor pass, so a car must match both a chosen vendor and a chosen
        // car_name.
        if(!brands.isNullOrEmpty() && filteredList.isNotEmpty()){
            val piece = ArrayList<CarX>()
            for(name in brands){
                piece.addAll(filteredList.filter { it.car_name == name })
            }
            filteredList.clear()
            if(piece.isNotEmpty()){ filteredList.addAll(piece) }
        }

        // Only one ordering applies. A–Z wins over lower price, then higher price, then Z–A.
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
            // filteredList is refilled in place because the adapter is handed this same instance.
            val secondPiece = ArrayList<CarX>()
            secondPiece.addAll(piece)
            filteredList.clear()
            filteredList.addAll(secondPiece)

        }

        val count = if(filteredList.isNullOrEmpty().not()) filteredList.size else 0
        // The plain count text is used only when every car is shown and there is at least one.
        // Otherwise the text shows the total and the filtered count, e.g. 20 and 7.
        if(filteredList.size == carList.size && filteredList.size != 0)
            carCount.text = String.format(getString(R.string.car_listing_count),(count))
        else
            carCount.text = String.format(getString(R.string.car_listing_count_when_filtering),carList.size,count)
        carCount.visible()

        carAdapter.submitList(filteredList)
        // The same mutable list is submitted each time, so a full refresh is forced to redraw it.
        carAdapter.notifyDataSetChanged()
}

    private fun isOrderFilterSelected(): Boolean{
        return (boolCompanyAz || boolLowerPrice || boolHigherPrice || boolCompanyZa )
    }
}
