/*
 * Carries a reservation number and message with a boolean status.
 */
package com.tallevia.arac.kiralama.model

data class ReservationResponse(
    val message: String,
    val reservationNo: String,
    val status: Boolean
)
