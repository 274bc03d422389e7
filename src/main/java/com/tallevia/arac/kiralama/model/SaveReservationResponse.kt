/*
 * Response holding a success flag, a message, and a list of RezervationConfirmData.
 */
package com.tallevia.arac.kiralama.model

data class SaveReservationResponse(
    val data: List<RezervationConfirmData>,
    val message: String,
    val success: Boolean
)
