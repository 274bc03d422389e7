/*
 * Orders cars by vendor_name ascending in its natural order, with any null first.
 */
package com.tallevia.arac.kiralama.ui.main.search

import com.tallevia.arac.kiralama.model.CarX

class VendorNameAscComparator: Comparator<CarX> {
    override fun compare(car1: CarX, car2: CarX) =
        compareValues(car1.vendor_name, car2.vendor_name)
}
