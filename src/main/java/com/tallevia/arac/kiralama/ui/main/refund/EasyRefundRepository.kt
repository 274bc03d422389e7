/*
 * Sends form-encoded requests to the remote API for a member's reservations, a reservation inquiry
 * and a reservation cancellation. Each method builds a multipart form with the API credentials and
 * its own fields, enqueues the Retrofit call and returns a MutableLiveData right away. The result
 * is set later in the callback. On a non-2xx status, the error body is parsed with Gson into the
 * same response type, so observers receive one type whatever the outcome. When parsing throws or
 * the call fails, the exception is only logged and the LiveData gets no value.
 */
package com.tallevia.arac.kiralama.ui.main.refund

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.tallevia.arac.kiralama.data.remote.ApiClient
import com.tallevia.arac.kiralama.model.CancelResevationResponse
import com.tallevia.arac.kiralama.model.GetReservationInquiredResponse
import com.tallevia.arac.kiralama.model.getMyReservations
import com.tallevia.arac.kiralama.util.GSON
import com.tallevia.arac.kiralama.util.Logger

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EasyRefundRepository {
    //Retrofit
    private val apiService by lazy { ApiClient.getApiService() }

    /**
     * Takes the member id and returns a LiveData that stays empty until the enqueued call answers.
     */
    fun getMyReservations(memberId:String): LiveData<getMyReservations> {
        val result = MutableLiveData<getMyReservations>()

        // The form carries the fixed credentials plus member_id; the field names must match what
        // the server expects.
        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", "YOUR_API_KEY")
            .addFormDataPart("api_password", "YOUR_API_PASSWORD")
            .addFormDataPart("member_id", memberId)
            .build()

        // enqueue is asynchronous, so the method returns before this callback runs, and observers
        // see the value only once it is set.
        apiService.getMyReservations(multipartBody)
            .enqueue(object: Callback<getMyReservations>{
                override fun onResponse(call: Call<getMyReservations>, response: Response<getMyReservations>) {
                    if(response.isSuccessful){
                        // response.body() can be null, so the LiveData may receive null even on
                        // success.
                        result.value = response.body()
                    }else{
                        try {
                            // The error body is read as a string once and then parsed, so the same
                            // payload is both logged and turned into the response type.
                            val errorString = response.errorBody()!!.string()
                            Logger("json "+errorString)
                            val type = object : TypeToken<getMyReservations>() {}.type
                            result.value = GSON.gson.fromJson<getMyReservations>(errorString, type)
                        }catch ( e : Exception){
                            Logger(""+e.message)
                        }
                    }
                }

                // On a transport failure the exception is only logged and result is never set, so
                // observers are never called.
                override fun onFailure(call: Call<getMyReservations>, t: Throwable) {
                    Logger("Fail ${t.message}")
                }
            })

        return result
    }

    /**
     * Same request pattern with rezervation_no and email fields; the fragment treats a null value
     * or success false as failure.
     */
    fun inquireReservation(reservationNo: String, email:String): LiveData<GetReservationInquiredResponse> {
        val result = MutableLiveData<GetReservationInquiredResponse>()

        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", "YOUR_API_KEY")
            .addFormDataPart("api_password", "YOUR_API_PASSWORD")
            .addFormDataPart("rezervation_no", reservationNo)
            .addFormDataPart("email", email)
            .build()

        apiService.inquireReservation(multipartBody)
            .enqueue(object: Callback<GetReservationInquiredResponse>{
                override fun onResponse(
                    call: Call<GetReservationInquiredResponse>,
                    response: Response<GetReservationInquiredResponse>
                ) {
                    if(response.isSuccessful){
                        result.value = response.body()
                    }else{
                        try {
                            // Error bodies are mapped to GetReservationInquiredResponse, which
                            // lets the fragment read the server's success flag on non-2xx replies
                            // too.
                            val errorString = response.errorBody()!!.string()
                            Logger("json "+errorString)
                            val type = object : TypeToken<GetReservationInquiredResponse>() {}.type
                            result.value = GSON.gson.fromJson<GetReservationInquiredResponse>(errorString, type)
                        }catch ( e : Exception){
                            Logger(""+e.message)
                        }
                    }
                }

                override fun onFailure(call: Call<GetReservationInquiredResponse>, t: Throwable) {
                    Logger("Fail ${t.message}")
                }
            })

        return result
    }

    /**
     * Sends the same reservation number and email fields as the inquiry, but through
     * rezervasyonIptal, and returns the parsed cancellation response.
     */
    fun cancelReservation(reservationNo: String, email:String): LiveData<CancelResevationResponse> {
        val result = MutableLiveData<CancelResevationResponse>()

        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", "YOUR_API_KEY")
            .addFormDataPart("api_password", "YOUR_API_PASSWORD")
            .addFormDataPart("rezervation_no", reservationNo)
            .addFormDataPart("email", email)
            .build()

        apiService.rezervasyonIptal(multipartBody)
            .enqueue(object: Callback<CancelResevationResponse>{
                override fun onResponse(
                    call: Call<CancelResevationResponse>,
                    response: Response<CancelResevationResponse>
                ) {
                    if(response.isSuccessful){
                        result.value = response.body()
                    }else{
                        try {
                            val errorString = response.errorBody()!!.string()
                            Logger("json "+errorString)
                            val type = object : TypeToken<CancelResevationResponse>() {}.type
                            result.value = GSON.gson.fromJson<CancelResevationResponse>(errorString, type)
                        }catch ( e : Exception){
                            Logger(""+e.message)
                        }
                    }
                }

                override fun onFailure(call: Call<CancelResevationResponse>, t: Throwable) {
                    Logger("Fail ${t.message}")
                }
            })

        return result
    }
}
