package com.tallevia.arac.kiralama.model

/**
 * Envelope carrying a ReservationListData payload together with message and success.
 */
data class GetRezervationStatus(
    val data: ReservationListData,
    val message: String,
    val success: Boolean
)
