package com.tallevia.arac.kiralama.ui.main.search

import com.tallevia.arac.kiralama.model.CarX

/**
 * Orders by vendor_name A to Z; compareValues puts null before any non-null value.
 */
class VendorNameAscComparator: Comparator<CarX> {
    override fun compare(vendorNameApp1: CarX, vendorNameApp2: CarX) =
        compareValues(vendorNameApp1.vendor_name, vendorNameApp2.vendor_name)
}
