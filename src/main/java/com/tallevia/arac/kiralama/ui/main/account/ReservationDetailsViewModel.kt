/*
 * Gives the reservation screen its data by forwarding each call unchanged to a repository and
 * returning the repository's LiveData. The repository is built lazily from the application
 * context, so it holds no activity. Each call starts a new request and returns a new LiveData, so
 * calling again, for example after recreation, repeats the request.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.tallevia.arac.kiralama.model.CancelCategoryListResponse
import com.tallevia.arac.kiralama.model.CancelResevationResponse
import com.tallevia.arac.kiralama.model.EmailResponse
import com.tallevia.arac.kiralama.model.GetReservationDetailsForActivity

class ReservationDetailsViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Built on first use and kept for this ViewModel's lifetime.
     */
    private val repository: ReservationDetailsRepository by lazy {
        ReservationDetailsRepository(app.applicationContext)
    }

    /**
     * The argument is passed to the repository as memberId.
     */
    fun getReservationDetails(
        memeberId: String,
        reservationNo: String
    ): LiveData<GetReservationDetailsForActivity> =
        repository.getReservationDetails(memeberId, reservationNo)

    fun cancelReservation(
        reservationNo: String,
        email: String,
        cancelCategory: String,
        note: String
    ): LiveData<CancelResevationResponse> = repository.cancelReservation(
        reservationNo,
        email,
        cancelCategory,
        note
    )

    fun cancelReservationReasonCategoryList(): LiveData<CancelCategoryListResponse> =
        repository.cancelReservationReasonCategoryList()

    fun sendEmail(reservationNo:String,memberId:String):LiveData<EmailResponse> = repository.sendEmailReservation(reservationNo,memberId)
}
