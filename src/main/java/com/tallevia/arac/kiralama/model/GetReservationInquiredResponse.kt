/*
 * Wraps a GetReservationInquired payload, which carries rezervation and status, with message and
 * success.
 */
package com.tallevia.arac.kiralama.model

data class GetReservationInquiredResponse(
    val data: GetReservationInquired,
    val message: String,
    val success: Boolean
)
