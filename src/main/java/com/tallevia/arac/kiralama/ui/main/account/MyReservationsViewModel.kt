/*
 * Hands reservation lookups to the UI by passing the member id straight to a repository that is
 * created on first use and kept for the ViewModel's lifetime.
 */
package com.tallevia.arac.kiralama.ui.main.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.tallevia.arac.kiralama.model.getMyReservations

class MyReservationsViewModel:ViewModel() {

    private val repository by lazy {
        MyReservationsRepository()
    }


    fun getMyReservations(memeberId: String):LiveData<getMyReservations>{
        return repository.getMyReservations(memeberId)
    }

}
