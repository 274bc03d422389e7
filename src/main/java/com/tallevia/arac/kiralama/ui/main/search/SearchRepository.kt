/*
 * Sends login and force-update requests through the ApiService and hands each result back as a
 * LiveData that a Retrofit callback fills later on the main thread. Both methods return at once
 * with an empty LiveData, so callers must observe it, and each call makes a new request and a new
 * LiveData. Non-2xx responses are read from the error body into the success type, so observers get
 * the server's error payload in the same shape.
 */
package com.tallevia.arac.kiralama.ui.main.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.tallevia.arac.kiralama.data.remote.ApiClient
import com.tallevia.arac.kiralama.data.remote.ApiService
import com.tallevia.arac.kiralama.model.ForceUpdateResponse
import com.tallevia.arac.kiralama.model.LoginResult
import com.tallevia.arac.kiralama.util.GSON
import com.tallevia.arac.kiralama.util.Logger
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchRepository {

    private val apiService: ApiService by lazy {
        ApiClient.getApiService()
    }

    fun login(username: String, password: String): LiveData<LoginResult> {
        val userLiveData = MutableLiveData<LoginResult>()

        // The credentials go as form-data parts beside the fixed api_key and api_password fields;
        // username is sent under the "email" field name.
        val formBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", "YOUR_API_KEY")
            .addFormDataPart("api_password", "YOUR_API_PASSWORD")
            .addFormDataPart("email", username)
            .addFormDataPart("password", password)
            .build()

        apiService.login(formBody).enqueue(object : Callback<LoginResult> {
            // Network failure posts null, as an unparsable error body does, so a login observer
            // must treat null as failure.
            override fun onFailure(call: Call<LoginResult>, t: Throwable) {
                Logger("Fail " + t.message)
                userLiveData.value = null
            }

            override fun onResponse(call: Call<LoginResult>, response: Response<LoginResult>) {
                if (response.isSuccessful) {
                    userLiveData.value = response.body()
                } else {
                    val mReturn: LoginResult
                    try {
                        // A missing error body makes the !! throw, which the catch turns into a
                        // null value.
                        val json: String = response.errorBody()!!.string()
                        Logger("json $json")
                        val type = object : TypeToken<LoginResult?>() {}.type
                        mReturn = GSON.gson.fromJson(json, type)
                        userLiveData.value = mReturn
                    } catch (e: Exception) {
                        Logger("" + e.message)
                        userLiveData.value = null
                    }
                }
            }
        })

        return userLiveData
    }

    fun getForceUpdate(): LiveData<ForceUpdateResponse> {
        val userLiveData = MutableLiveData<ForceUpdateResponse>()
        // No request body is sent. Unlike login, a failure or an unparsable error body posts
        // nothing, so observers receive no value at all in those cases.
        apiService.getForceUpdate().enqueue(object : Callback<ForceUpdateResponse> {
            override fun onFailure(call: Call<ForceUpdateResponse>, t: Throwable) {
                Logger("Fail " + t.message)
            }

            override fun onResponse(call: Call<ForceUpdateResponse>, response: Response<ForceUpdateResponse>) {
                if (response.isSuccessful) {
                    userLiveData.value = response.body()
                } else {
                    val mReturn: ForceUpdateResponse
                    try {
                        val json: String = response.errorBody()!!.string()
                        Logger("json $json")
                        val type = object : TypeToken<ForceUpdateResponse?>() {}.type
                        mReturn = GSON.gson.fromJson(json, type)
                        userLiveData.value = mReturn
                    } catch (e: Exception) {
                        Logger("" + e.message)
                    }
                }
            }
        })

        return userLiveData
    }
}
