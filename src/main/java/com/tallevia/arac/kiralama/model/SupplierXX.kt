/*
 * Holds logo and supplier_name strings together with a supplier_reference_no string.
 */
package com.tallevia.arac.kiralama.model

data class SupplierXX(
    val logo: String,
    val supplier_name: String,
    val supplier_reference_no: String
)
