/*
 * Holds a logo string and supplier_name, without implementing Parcelable.
 */
package com.tallevia.arac.kiralama.model

data class SupplierXXX(
    val logo: String,
    val supplier_name: String
)
