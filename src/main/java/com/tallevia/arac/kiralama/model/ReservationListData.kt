/*
 * Pairs a list of ReservationXX entries with a Boolean status flag.
 */
package com.tallevia.arac.kiralama.model

data class ReservationListData(
    val reservation: List<ReservationXX>,
    val status: Boolean
)
