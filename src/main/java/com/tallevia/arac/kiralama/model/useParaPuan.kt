/*
 * Data holder for a price quote reply with its message and success flag.
 */
package com.tallevia.arac.kiralama.model

data class useParaPuan (
    val `data`: RentalPriceQuote,
    val message: String,
    val success: Boolean
)
