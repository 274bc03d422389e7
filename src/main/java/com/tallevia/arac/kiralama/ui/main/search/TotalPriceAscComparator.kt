/*
 * Orders cars by total_price from lowest to highest; compareValues places any null before non-null
 * values.
 */
package com.tallevia.arac.kiralama.ui.main.search

import com.tallevia.arac.kiralama.model.CarX

class TotalPriceAscComparator: Comparator<CarX> {
    override fun compare(car1: CarX, car2: CarX) =
        compareValues(car1.total_price, car2.total_price)
}
