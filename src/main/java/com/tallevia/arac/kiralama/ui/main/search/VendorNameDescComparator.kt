/*
 * Orders cars by vendor_name descending by passing the two names to compareValues swapped.
 */
package com.tallevia.arac.kiralama.ui.main.search

import com.tallevia.arac.kiralama.model.CarX

class VendorNameDescComparator: Comparator<CarX> {
    override fun compare(car1: CarX, car2: CarX) =
        compareValues(car2.vendor_name, car1.vendor_name)
}
