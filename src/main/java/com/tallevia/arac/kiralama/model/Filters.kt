/*
 * Groups the brand, group, payment and supplier filter sets into one record.
 */
package com.tallevia.arac.kiralama.model

data class Filters(
    val brands: Brands,
    val groups: Groups,
    val payments: Payments,
    val suppliers: Suppliers
)
