package com.tallevia.arac.kiralama.ui.main.search

import com.tallevia.arac.kiralama.model.CarX

/**
 * Orders by total_price from lowest to highest; compareValues puts null first.
 */
class TotalPriceAscComparator: Comparator<CarX> {
    override fun compare(price1: CarX, price2: CarX) =
        compareValues(price1.total_price, price2.total_price)
}
