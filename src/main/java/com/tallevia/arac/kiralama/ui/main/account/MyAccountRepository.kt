/*
 * Sends the logout request asynchronously with Retrofit and returns the result as LiveData. Each
 * logout call creates its own MutableLiveData and returns it at once, and the callback fills it in
 * later. Success bodies are published directly, and error bodies are parsed into Logout with Gson
 * so the observer also sees a server error status.
 */
package com.tallevia.arac.kiralama.ui.main.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.tallevia.arac.kiralama.data.remote.ApiClient
import com.tallevia.arac.kiralama.data.remote.ApiService
import com.tallevia.arac.kiralama.model.Logout
import com.tallevia.arac.kiralama.util.GSON
import com.tallevia.arac.kiralama.util.Logger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyAccountRepository {

    /**
     * Built on first use.
     */
    private val apiService : ApiService by lazy {
        ApiClient.getApiService()
    }

    fun logout() : LiveData<Logout> {
        val data = MutableLiveData<Logout>()
        apiService.cikisYap().enqueue(object : Callback<Logout> {
            override fun onResponse(call: Call<Logout>, response: Response<Logout>) {
                if (response.isSuccessful){
                    // On Android, Retrofit runs enqueue callbacks on the main thread, so setting
                    // value directly is allowed here.
                    data.value = response.body()
                }else{
                    try {
                        val json = response.errorBody()!!.string()
                        Logger("json " + json)
                        data.value = GSON.gson.fromJson<Logout>(json, object : TypeToken<Logout>() {}.type)
                    }catch (e : Exception){
                        Logger("" + e.message)
                    }
                }
            }

            override fun onFailure(call: Call<Logout>, t: Throwable) {
                // A transport failure is only logged, and no value is published.
                Logger("Fail " + t.message)
            }

        })

        return data
    }
}
