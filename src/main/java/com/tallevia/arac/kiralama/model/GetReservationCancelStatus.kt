/*
 * Holds a ReservationResponse payload plus the message text and success flag.
 */
package com.tallevia.arac.kiralama.model

data class GetReservationCancelStatus(
    val data: ReservationResponse,
    val message: String,
    val success: Boolean
)
