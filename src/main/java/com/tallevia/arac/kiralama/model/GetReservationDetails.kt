/*
 * Wraps one ReservationListData payload with its message text and success flag.
 */
package com.tallevia.arac.kiralama.model

data class GetReservationDetails(
    val data: ReservationListData,
    val message: String,
    val success: Boolean
)
