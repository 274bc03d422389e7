/*
 * Holds a list of Reservation entries together with a boolean status flag.
 */
package com.tallevia.arac.kiralama.model

data class ReservationData(
    val reservation: List<Reservation>,
    val status: Boolean
)
