/*
 * Sends an account activation request as a multipart form and delivers the resulting LoginResult
 * through LiveData. verifyAccount builds the form and enqueues it on the ApiService. The callback
 * then writes one of three things into the LiveData it has already returned: the body of a
 * successful response, an error body parsed with Gson, or null.
 */
package com.tallevia.arac.kiralama.ui.main.login.activation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.tallevia.arac.kiralama.data.remote.ApiClient
import com.tallevia.arac.kiralama.data.remote.ApiService
import com.tallevia.arac.kiralama.model.LoginResult
import com.tallevia.arac.kiralama.util.GSON
import com.tallevia.arac.kiralama.util.Logger
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountActivisionRepository {

    /**
     * Created on first access through ApiClient, so building the repository does no network setup.
     */
    private val apiService: ApiService by lazy { ApiClient.getApiService() }

    /**
     * Returns at once; the LiveData is filled later, on the main thread, when the call finishes.
     * On network failure or an unreadable error body observers get null.
     */
    fun verifyAccount(mail : String, code : String) : LiveData<LoginResult>{
        // A new LiveData for each call, so each caller observes only the outcome of its own
        // request.
        val data: MutableLiveData<LoginResult> = MutableLiveData()

        // All four fields go as multipart/form-data parts, with the user's email and code sent
        // alongside the two API credential fields.
        val bodyParts = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("api_key", "YOUR_API_KEY")
            .addFormDataPart("api_password", "YOUR_API_PASSWORD")
            .addFormDataPart("email",mail)
            .addFormDataPart("activation_code", code)
            .build()

        apiService.uyelikAktivasyonTamamlama(bodyParts)
            .enqueue(object : Callback<LoginResult> {
                override fun onFailure(call: Call<LoginResult>, t: Throwable) {
                    Logger("create account ${t.message}")
                    data.value = null


                }

                override fun onResponse(
                    call: Call<LoginResult>,
                    response: Response<LoginResult>
                ) {


                    if (response.isSuccessful) {
                        // body() can be null for a successful response with no content, and
                        // observers then see the same null as on failure.
                        data.value = response.body()
                    } else {

                        // Parse failures are caught and logged, and give null.
                        try {
                            // Error responses still carry a LoginResult in the body
                            val json = response.errorBody()!!.string()
                            Logger("json ${json}")
                            // TypeToken carries the target type to Gson; LoginResult has no type
                            // parameters, so this resolves to that class.
                            val type = object : TypeToken<LoginResult>() {}.type
                            data.value = GSON.gson.fromJson<LoginResult>(json, type)
                        } catch (e: Exception) {

                            Logger(e.message.toString())
                            data.value = null
                        }

                    }

                }

            })

        return data
    }


}
