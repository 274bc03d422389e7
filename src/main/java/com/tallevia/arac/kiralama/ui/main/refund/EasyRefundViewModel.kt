/*
 * Passes reservation list and inquiry requests straight to one lazily created
 * EasyRefundRepository. Each call starts a new network request and returns its own LiveData, so
 * nothing is cached across calls or configuration changes.
 */
package com.tallevia.arac.kiralama.ui.main.refund

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.tallevia.arac.kiralama.model.GetReservationInquiredResponse
import com.tallevia.arac.kiralama.model.getMyReservations

class EasyRefundViewModel: ViewModel() {
    /**
     * Created on first use and kept for the ViewModel's lifetime, so every call shares one
     * repository.
     */
    private val repository: EasyRefundRepository by lazy {
        EasyRefundRepository()
    }

    fun getMyReservations(memeberId: String):LiveData<getMyReservations>{
        return repository.getMyReservations(memeberId)
    }

    fun inquireReservation(reservationNo:String, email: String):LiveData<GetReservationInquiredResponse>{
        return repository.inquireReservation(reservationNo,email)
    }
}
