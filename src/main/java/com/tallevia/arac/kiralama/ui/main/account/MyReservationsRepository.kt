/*
 * Fetches a member's reservations by posting a multipart form with credentials and the member id
 * through the lazily created ApiService, and returns the result as LiveData. The LiveData is
 * returned empty at once and filled later, a single time, by the Retrofit callback: with the body
 * on success, with the error body parsed into the same model on a non-2xx reply, and with null on
 * network or parse failure. Each call starts its own request and gets its own LiveData.
 */
package com.tallevia.arac.kiralama.ui.main.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.tallevia.arac.kiralama.data.remote.ApiClient
import com.tallevia.arac.kiralama.model.getMyReservations
import com.tallevia.arac.kiralama.util.GSON
import com.tallevia.arac.kiralama.util.Logger

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyReservationsRepository {

    private val apiService by lazy {
        ApiClient.getApiService()
    }

    fun getMyReservations(memberId: String): LiveData<getMyReservations> {
        val data = MutableLiveData<getMyReservations>()
        // The fields go out as multipart/form-data parts, not as query parameters or a JSON body.
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", "YOUR_API_KEY")
            .addFormDataPart("api_password", "YOUR_API_PASSWORD")
            .addFormDataPart("member_id", memberId)
            .build()
        // enqueue is asynchronous, and Retrofit on Android delivers these callbacks on the main
        // thread, which is what lets data.value be set directly instead of through postValue.
        apiService.getMyReservations(requestBody).enqueue(object : Callback<getMyReservations> {
            // On network failure observers receive null.
            override fun onFailure(call: Call<getMyReservations>, t: Throwable) {
                Logger("Fail ${t.message}")
                data.value = null
            }

            override fun onResponse(
                call: Call<getMyReservations>,
                response: Response<getMyReservations>
            ) {
                if (response.isSuccessful) {
                    data.value = response.body()
                } else {
                    // Unsuccessful responses are parsed from the error body into the same model
                    try {
                        // If there is no error body, the !! throws, and the catch below turns that
                        // into null as well.
                        val json = response.errorBody()!!.string()
                        Logger("json $json")
                        data.value = GSON.gson
                            .fromJson<getMyReservations>(
                                json,
                                object : TypeToken<getMyReservations>() {}.type
                            )
                    } catch (e: Exception) {
                        // A parse failure gives null, just as onFailure does.
                        Logger("${e.message}")
                        data.value = null
                    }
                }
            }

        })
        return data
    }
}
