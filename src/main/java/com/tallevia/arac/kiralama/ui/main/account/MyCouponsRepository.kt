/*
 * Posts a multipart form with credential fields and the member id to the coupons endpoint and
 * exposes the outcome as LiveData. The call runs asynchronously, so the returned LiveData holds no
 * value until a callback sets it. That value is the decoded body, a parsed error body, or null on
 * failure.
 */
package com.tallevia.arac.kiralama.ui.main.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.tallevia.arac.kiralama.data.remote.ApiClient
import com.tallevia.arac.kiralama.data.remote.ApiService
import com.tallevia.arac.kiralama.model.GetMyCoupons
import com.tallevia.arac.kiralama.util.GSON
import com.tallevia.arac.kiralama.util.Logger

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyCouponsRepository {

    private val apiService: ApiService by lazy {
        ApiClient.getApiService()
    }

    /**
     * Each call builds a new MutableLiveData and a new request, and exactly one branch below
     * assigns it, so callers get one value per call.
     */
    fun getMyCoupons(memberId: String): LiveData<GetMyCoupons> {

        val data = MutableLiveData<GetMyCoupons>()

        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", "YOUR_API_KEY")
            .addFormDataPart("api_password", "YOUR_API_PASSWORD")
            .addFormDataPart("member_id", memberId)
            .build()

        // Retrofit on Android runs these callbacks on the main thread, which lets them assign
        // value directly rather than through postValue.
        apiService.getMyCoupons(multipartBody).enqueue(object : Callback<GetMyCoupons> {
            override fun onFailure(call: Call<GetMyCoupons>, t: Throwable) {
                Logger("Fail ${t.message}")
                data.value = null
            }

            override fun onResponse(call: Call<GetMyCoupons>, response: Response<GetMyCoupons>) {
                if (response.isSuccessful) {
                    // body() can be null even on a 2xx status; the fragment treats that the same
                    // as a failure.
                    data.value = response.body()
                } else {
                    // Error bodies are parsed as GetMyCoupons so the caller can read success; an
                    // absent or unparsable body is logged and gives null.
                    try {
                        val json = response.errorBody()!!.string()
                        Logger("json $json")
                        data.value = GSON.gson.fromJson(json, object : TypeToken<GetMyCoupons>() {}.type)
                    } catch (e: Exception) {
                        Logger("${e.message}")
                        data.value = null
                    }
                }
            }
        })

        return  data

    }

}
