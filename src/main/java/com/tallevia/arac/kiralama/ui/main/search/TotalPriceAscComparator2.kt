package com.tallevia.arac.kiralama.ui.main.search

import com.tallevia.arac.kiralama.model.CarX

/**
 * Orders the same way as TotalPriceAscComparator: lowest total_price first, nulls first.
 */
class TotalPriceAscComparator2: Comparator<CarX> {
    override fun compare(price1: CarX, price2: CarX) =
        compareValues(price1.total_price, price2.total_price)
}
