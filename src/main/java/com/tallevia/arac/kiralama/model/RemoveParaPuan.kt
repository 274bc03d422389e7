/*
 * Wraps a RentalPriceResponse with a message and a success flag.
 */
package com.tallevia.arac.kiralama.model

data class RemoveParaPuan(
    val data: RentalPriceResponse,
    val message: String,
    val success: Boolean
)
