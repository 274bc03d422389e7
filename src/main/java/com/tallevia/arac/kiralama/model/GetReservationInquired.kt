/*
 * Holds a ReservationXXX record under rezervation, alongside a boolean status flag.
 */
package com.tallevia.arac.kiralama.model

data class GetReservationInquired(
    val rezervation: ReservationXXX,
    val status: Boolean
)
