/*
 * Wraps a single brand name string in an immutable value type.
 */
package com.tallevia.arac.kiralama.model

data class Brands(val brand: String)
