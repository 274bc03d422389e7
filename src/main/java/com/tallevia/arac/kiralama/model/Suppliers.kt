/*
 * Wraps a single supplier value as a string, with no other fields.
 */
package com.tallevia.arac.kiralama.model

data class Suppliers(
    val supplier: String
)
