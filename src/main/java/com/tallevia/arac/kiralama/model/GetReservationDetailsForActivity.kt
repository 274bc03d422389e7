/*
 * Pairs a ReservationListResponse payload with message text and a success flag.
 */
package com.tallevia.arac.kiralama.model

data class GetReservationDetailsForActivity(
    val data: ReservationListResponse,
    val message: String,
    val success: Boolean
)
