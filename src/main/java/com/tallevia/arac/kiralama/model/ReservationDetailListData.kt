/*
 * Pairs a list of ReservationXXX entries with a Boolean status flag.
 */
package com.tallevia.arac.kiralama.model

data class ReservationDetailListData(
    val reservation: List<ReservationXXX>,
    val status: Boolean
)
