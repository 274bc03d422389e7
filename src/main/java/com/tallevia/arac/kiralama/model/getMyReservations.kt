/*
 * Data holder for a reservation-list reply with its message and success flag.
 */
package com.tallevia.arac.kiralama.model

data class getMyReservations(
    val `data`: RezervationListData,
    val message: String,
    val success: Boolean
)
