/*
 * Orders cars by total_price from highest to lowest by passing the two prices to compareValues
 * swapped.
 */
package com.tallevia.arac.kiralama.ui.main.search

import com.tallevia.arac.kiralama.model.CarX

class TotalPriceDescComparator: Comparator<CarX> {
    override fun compare(car1: CarX, car2: CarX) =
        compareValues(car2.total_price, car1.total_price)
}
