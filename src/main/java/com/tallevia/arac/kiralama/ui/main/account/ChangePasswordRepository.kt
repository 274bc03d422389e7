/*
 * Sends one member's password change to the remote API and exposes the outcome as LiveData.
 * changePassword builds a multipart form with the API credentials, member id and both passwords.
 * It enqueues the form on the lazily created ApiService and returns the LiveData at once, while
 * the Retrofit callback fills it later. A successful status yields the parsed body, and an error
 * status is parsed from its error body by GSON into the same type.
 */
package com.tallevia.arac.kiralama.ui.main.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.tallevia.arac.kiralama.data.remote.ApiClient
import com.tallevia.arac.kiralama.data.remote.ApiService
import com.tallevia.arac.kiralama.model.ChangePasswordReturn
import com.tallevia.arac.kiralama.util.GSON
import com.tallevia.arac.kiralama.util.Logger
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordRepository {

    /**
     * Created on first access, so constructing the repository alone builds no ApiService.
     */
    private val apiService: ApiService by lazy {
        ApiClient.getApiService()
    }

    /**
     * Each call sends one multipart form request and returns a new LiveData. A network failure or
     * an unreadable error body gives it null.
     */
    fun changePassword(memberId: String, currentPassword: String, newPassword: String): LiveData<ChangePasswordReturn> {

        // Returned before the request completes, so observers receive nothing until one of the
        // callbacks sets a value.
        val userLiveData = MutableLiveData<ChangePasswordReturn>()

        val formData: RequestBody =
            MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("api_key", "YOUR_API_KEY")
                .addFormDataPart("api_password", "YOUR_API_PASSWORD")
                .addFormDataPart("member_id", memberId)
                .addFormDataPart("current_password", currentPassword)
                .addFormDataPart("new_password", newPassword).build()

        // enqueue runs the call asynchronously, so changePassword never waits for the server.
        apiService.changeThePassword(formData).enqueue(object : Callback<ChangePasswordReturn> {
            override fun onFailure(call: Call<ChangePasswordReturn>, t: Throwable) {
                Logger("Fail ${t.message}")
                // Observers must treat null as failure, because the error-status branch can also
                // deliver null.
                userLiveData.value = null
            }

            override fun onResponse(
                call: Call<ChangePasswordReturn>,
                response: Response<ChangePasswordReturn>
            ) {
                // A 2xx status with an empty body still reaches this branch, and body() then hands
                // observers null.
                if (response.isSuccessful) {
                    userLiveData.value = response.body()
                } else {
                    // Error responses still carry a ChangePasswordReturn payload
                    try {
                        // A null error body throws here. Like invalid JSON, it is logged and the
                        // LiveData gets null.
                        val jsonData = response.errorBody()!!.string()
                        Logger("json $jsonData")
                        // The anonymous TypeToken subclass keeps the generic type at runtime so
                        // GSON knows the target class.
                        val jsonClass = object : TypeToken<ChangePasswordReturn>() {}.type
                        userLiveData.value = GSON.gson.fromJson(jsonData, jsonClass)
                    } catch (e: java.lang.Exception) {
                        Logger("${e.message}")
                        userLiveData.value = null
                    }
                }

            }
        })


        return userLiveData
    }

}
