package com.tallevia.arac.kiralama.ui.main.search

import com.tallevia.arac.kiralama.model.CarX

/**
 * Arguments are swapped, so the highest total_price comes first and nulls last.
 */
class TotalPriceDescComparator: Comparator<CarX> {
    override fun compare(price1: CarX, price2: CarX) =
        compareValues(price2.total_price, price1.total_price)
}
