package com.tallevia.arac.kiralama.model

/**
 * Envelope carrying a ReservationStatusData payload together with message and success.
 */
data class GetRezervationStatus(
    val data: ReservationStatusData,
    val message: String,
    val success: Boolean
)
