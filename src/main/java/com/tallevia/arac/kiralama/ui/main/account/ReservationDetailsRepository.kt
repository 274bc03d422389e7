/*
 * Wraps four reservation-related server calls behind methods that each return a LiveData the UI
 * can observe. Every method builds a multipart form with the api_key and api_password fields plus
 * its own fields, enqueues it on the lazily created ApiService, and returns a fresh
 * MutableLiveData at once, before any result exists. A successful body is stored as it arrives,
 * while an unsuccessful response has its error body parsed with the shared Gson into the same
 * type, so observers see one model for both cases. A network failure is only logged, and that
 * LiveData then never receives a value.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.tallevia.arac.kiralama.data.remote.ApiClient
import com.tallevia.arac.kiralama.data.remote.ApiService
import com.tallevia.arac.kiralama.model.CancelCategoryListResponse
import com.tallevia.arac.kiralama.model.CancelResevationResponse
import com.tallevia.arac.kiralama.model.EmailResponse
import com.tallevia.arac.kiralama.model.GetReservationDetailsForActivity
import com.tallevia.arac.kiralama.util.GSON
import com.tallevia.arac.kiralama.util.Logger

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReservationDetailsRepository(context: Context) {

    /**
     * Created on the first request, not in the constructor, so building the repository does no
     * client setup; the context it holds is the one passed in.
     */
    private val apiService: ApiService by lazy {
        ApiClient.getApiService(context)
    }

    /**
     * Posts form fields member_id and rezervation_no; the result arrives once in the returned
     * LiveData, or never if the call fails.
     */
    fun getReservationDetails(
        memberId: String,
        reservationNo: String
    ): LiveData<GetReservationDetailsForActivity> {

        // A new holder for each call, so two calls never share a result and each holder is set at
        // most once.
        val data: MutableLiveData<GetReservationDetailsForActivity> = MutableLiveData()

        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.apply {
            addFormDataPart("api_key", "YOUR_API_KEY")
            addFormDataPart("api_password", "YOUR_API_PASSWORD")
            addFormDataPart("member_id", memberId)
            // Form keys go out exactly as spelled here, so renaming one changes what the server
            // receives.
            addFormDataPart("rezervation_no", reservationNo)
        }

        // enqueue runs the request in the background and returns immediately; setting value in the
        // callbacks relies on Retrofit's usual delivery on the main thread.
        apiService.getDetailsOfMyReservation(builder.build()).enqueue(object :
            Callback<GetReservationDetailsForActivity> {
            override fun onFailure(call: Call<GetReservationDetailsForActivity>, t: Throwable) {
                Logger("Fail " + t.message)
            }

            override fun onResponse(
                call: Call<GetReservationDetailsForActivity>,
                response: Response<GetReservationDetailsForActivity>
            ) {

                if (response.isSuccessful) {
                    // body() can be null for an empty successful response, in which case observers
                    // receive null.
                    data.value = response.body()
                } else {
                    try {
                        // If there is no error body, the !! throws, the catch logs it and the
                        // LiveData stays unset; string() consumes the body, so it can be read only
                        // once.
                        val json = response.errorBody()!!.string()

                        val gson = GSON.gson
                        Logger("json " + json)
                        val listType =
                            object : TypeToken<GetReservationDetailsForActivity>() {}.type
                        // Error payloads must share the success model's shape; a mismatch throws
                        // into the catch below and nothing is emitted.
                        data.value = gson.fromJson(json, listType)
                    } catch (ex: Exception) {
                        Logger("" + ex.message)
                    }
                }
            }

        })
        return data
    }


    /**
     * Sends the cancel request with category and free-text note; observers get the server's reply
     * through the same success or error-body path as the other methods.
     */
    fun cancelReservation(
        reservationNo: String,
        email: String,
        cancelCategory: String,
        note: String
    ): LiveData<CancelResevationResponse> {
        val data: MutableLiveData<CancelResevationResponse> = MutableLiveData()
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.apply {
            addFormDataPart("api_key", "YOUR_API_KEY")
            addFormDataPart("api_password", "YOUR_API_PASSWORD")
            addFormDataPart("rezervation_no", reservationNo)
            addFormDataPart("email", email)
            addFormDataPart("cancel_category",cancelCategory)
            addFormDataPart("cancel_note", note)
        }

        apiService.rezervasyonIptal(builder.build()).enqueue(object : Callback<CancelResevationResponse> {
            override fun onFailure(call: Call<CancelResevationResponse>, t: Throwable) {
                Logger("Fail " + t.message)
            }

            override fun onResponse(
                call: Call<CancelResevationResponse>,
                response: Response<CancelResevationResponse>
            ) {

                if (response.isSuccessful) {
                    // A null body is stored as null here too, so observers must handle it.
                    data.value = response.body()
                } else {
                    try {
                        val json = response.errorBody()!!.string()

                        val gson = GSON.gson
                        Logger("json " + json)
                        val listType = object : TypeToken<CancelResevationResponse>() {}.type
                        data.value = gson.fromJson(json, listType)
                    } catch (ex: Exception) {
                        Logger("" + ex.message)
                    }
                }
            }

        })
        return data
    }

    /**
     * Asks the server to email the reservation identified by member and reservation number; only
     * the server's reply is reported.
     */
    fun sendEmailReservation(reservationNo: String, memberId: String): LiveData<EmailResponse> {
        val data: MutableLiveData<EmailResponse> = MutableLiveData()
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.apply {
            addFormDataPart("api_key", "YOUR_API_KEY")
            addFormDataPart("api_password", "YOUR_API_PASSWORD")
            addFormDataPart("member_id", memberId)
            addFormDataPart("rezervation_no", reservationNo)
        }
        apiService.sendEmail(builder.build()).enqueue(object : Callback<EmailResponse> {
            override fun onFailure(call: Call<EmailResponse>, t: Throwable) {
                Logger("Fail " + t.message)
            }

            override fun onResponse(
                call: Call<EmailResponse>,
                response: Response<EmailResponse>
            ) {

                if (response.isSuccessful) {
                    data.value = response.body()
                } else {
                    try {
                        val json = response.errorBody()!!.string()

                        val gson = GSON.gson
                        Logger("json " + json)
                        val listType = object : TypeToken<EmailResponse>() {}.type
                        data.value = gson.fromJson(json, listType)
                    } catch (ex: Exception) {
                        Logger("" + ex.message)
                    }
                }
            }

        })
        return data

    }


    /**
     * Fetches the cancellation categories and needs only the two credential fields, with no user
     * or reservation data.
     */
    fun cancelReservationReasonCategoryList(): LiveData<CancelCategoryListResponse> {
        val data: MutableLiveData<CancelCategoryListResponse> = MutableLiveData()

        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.apply {
            addFormDataPart("api_key", "YOUR_API_KEY")
            addFormDataPart("api_password", "YOUR_API_PASSWORD")
        }
        apiService.rezervasyonIptalReasonList(builder.build()).enqueue(object : Callback<CancelCategoryListResponse> {
            override fun onFailure(call: Call<CancelCategoryListResponse>, t: Throwable) {
                Logger("Fail " + t.message)
            }

            override fun onResponse(
                call: Call<CancelCategoryListResponse>,
                response: Response<CancelCategoryListResponse>
            ) {

                if (response.isSuccessful) {
                    data.value = response.body()
                } else {
                    try {
                        val json = response.errorBody()!!.string()

                        val gson = GSON.gson
                        Logger("json " + json)
                        val listType = object : TypeToken<CancelCategoryListResponse>() {}.type
                        data.value = gson.fromJson(json, listType)
                    } catch (ex: Exception) {
                        Logger("" + ex.message)
                    }
                }
            }

        })
        return data
    }


}
