/*
 * Fetches a member's point status from the remote API and hands it back through LiveData.
 * getMyPoints builds a multipart form with credentials and the member id, enqueues the call, and
 * returns a new MutableLiveData at once. The callback fills it later with the response body, the
 * parsed error body, or null.
 */
package com.tallevia.arac.kiralama.ui.main.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.tallevia.arac.kiralama.data.remote.ApiClient
import com.tallevia.arac.kiralama.model.GetMoneyPointStatus
import com.tallevia.arac.kiralama.util.GSON
import com.tallevia.arac.kiralama.util.Logger

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyPointsRepository {
    private val apiService by lazy { ApiClient.getApiService() }

    /**
     * The LiveData is returned before the request finishes. If the call fails or the error body
     * cannot be parsed, it gets null.
     */
    fun getMyPoints(memberId: String): LiveData<GetMoneyPointStatus> {
        // A new LiveData is created on every call, so nothing is cached: each caller gets its own
        // object and its own request.
        val mutableData = MutableLiveData<GetMoneyPointStatus>()

        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", "YOUR_API_KEY")
            .addFormDataPart("api_password", "YOUR_API_PASSWORD")
            .addFormDataPart("member_id", memberId)
            .build()
        // Retrofit invokes exactly one of onResponse or onFailure for each enqueued call, so the
        // LiveData receives one value. setValue must run on the main thread, so these callbacks
        // have to be delivered there.
        apiService.getPuanlarim(body).enqueue(object : Callback<GetMoneyPointStatus> {
            override fun onResponse(
                call: Call<GetMoneyPointStatus>,
                response: Response<GetMoneyPointStatus>
            ) {
                if (response.isSuccessful) {
                    // For a 2xx response with no body, body() returns null, and observers receive
                    // null.
                    mutableData.value = response.body()
                } else {
                    // The error body carries the same status model
                    try {
                        // A missing error body throws here and the catch emits null.
                        val json = response.errorBody()!!.string()
                        Logger("json $json")
                        val type = object : TypeToken<GetMoneyPointStatus>() {}.type
                        // The fragment treats a parsed error body like a normal response and
                        // relies on its success flag to choose between showing data and showing
                        // the toast.
                        mutableData.value = GSON.gson.fromJson<GetMoneyPointStatus>(json, type)
                    } catch (e: Exception) {
                        Logger(e.message.toString())
                        mutableData.value = null
                    }
                }

            }

            override fun onFailure(call: Call<GetMoneyPointStatus>, t: Throwable) {
                Logger("Fail ${t.message}")
                mutableData.value = null
            }
        })

        return mutableData
    }
}
