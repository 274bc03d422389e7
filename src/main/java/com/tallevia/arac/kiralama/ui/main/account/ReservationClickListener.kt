/*
 * Callback for a tapped reservation, which is passed on as a String.
 */
package com.tallevia.arac.kiralama.ui.main.account

interface ReservationClickListener {

    fun onReservationClicked(selectedReservation: String)
}
