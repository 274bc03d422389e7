/*
 * Holds one supplier's logo, name, reference number and slug, all as strings.
 */
package com.tallevia.arac.kiralama.model

data class SupplierXXXX(
    val logo: String,
    val supplier_name: String,
    val supplier_reference_no: String,
    val supplier_slug: String
)
