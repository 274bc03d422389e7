/*
 * Carries only a supplier string, which alone decides data-class equality.
 */
package com.tallevia.arac.kiralama.model

data class Payments(
    val supplier: String)
