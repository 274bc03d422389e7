/*
 * Wraps a list of ReservationXXX entries with one boolean status.
 */
package com.tallevia.arac.kiralama.model

data class ReservationListResponse(
    val reservation: List<ReservationXXX>,
    val status: Boolean
)
