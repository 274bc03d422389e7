/*
 * Bundles a list of RentalCarOffer entries with a query_id that may be left out when the object is
 * constructed.
 */
package com.tallevia.arac.kiralama.model

data class CarSearchData(
    val cars: List<RentalCarOffer>,
    val query_id: String = ""
)
