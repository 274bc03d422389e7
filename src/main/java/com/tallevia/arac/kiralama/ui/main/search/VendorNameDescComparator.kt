package com.tallevia.arac.kiralama.ui.main.search

import com.tallevia.arac.kiralama.model.CarX

/**
 * Arguments are swapped, so vendor names run Z to A, with nulls last.
 */
class VendorNameDescComparator: Comparator<CarX> {
    override fun compare(vendorNameApp1: CarX, vendorNameApp2: CarX) =
        compareValues(vendorNameApp2.vendor_name, vendorNameApp1.vendor_name)
}
