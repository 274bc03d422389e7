/*
 * Fetches the location list with a multipart form POST and exposes the outcome as LiveData.
 * getLocation returns at once with an empty LiveData that the Retrofit callback fills later on the
 * main thread, so observers see at most one value per call.
 */
package com.tallevia.arac.kiralama.ui.main.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.tallevia.arac.kiralama.data.remote.ApiClient
import com.tallevia.arac.kiralama.data.remote.ApiService
import com.tallevia.arac.kiralama.model.Locations
import com.tallevia.arac.kiralama.util.GSON
import com.tallevia.arac.kiralama.util.Logger
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PickLocationRepository {

    private val apiService: ApiService by lazy {
        ApiClient.getApiService()
    }

    fun getLocation(): LiveData<Locations> {
        val userLiveData = MutableLiveData<Locations>()

        val formBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", "YOUR_API_KEY")
            .addFormDataPart("api_password", "YOUR_API_PASSWORD")
            .build()

        // Each call issues a new request and a new LiveData; nothing is shared or cached between
        // calls.
        apiService.lokasyonlar(formBody).enqueue(object : Callback<Locations> {
            override fun onFailure(call: Call<Locations>, t: Throwable) {
                Logger("Fail " + t.message)
                userLiveData.value = null
            }

            override fun onResponse(call: Call<Locations>, response: Response<Locations>) {
                // Non-2xx responses are parsed from the error body as Locations, so a server error
                // payload in that shape reaches observers like a success. A missing body or
                // unparsable JSON lands in the catch and posts null, as a network failure does.
                if (response.isSuccessful) {
                    userLiveData.value = response.body()
                } else {
                    val mReturn: Locations
                    try {
                        val json: String =
                            response.errorBody()!!.string()
                        Logger("json $json")
                        val type = object : TypeToken<Locations?>() {}.type
                        mReturn = GSON.gson.fromJson<Locations>(json, type)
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

}
