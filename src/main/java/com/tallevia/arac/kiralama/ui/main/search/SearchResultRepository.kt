/*
 * Posts a car search form to the remote API and exposes the reply as LiveData. getCarList builds a
 * multipart form from a CarFilter, enqueues the call and returns a new MutableLiveData at once.
 * One of the Retrofit callbacks later sets its value, so observers see a result only after the
 * network reply. Each call gets its own LiveData, so separate searches share no state.
 */
package com.tallevia.arac.kiralama.ui.main.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.tallevia.arac.kiralama.data.remote.ApiClient
import com.tallevia.arac.kiralama.model.CarFilter
import com.tallevia.arac.kiralama.model.CarList
import com.tallevia.arac.kiralama.util.GSON
import com.tallevia.arac.kiralama.util.Logger
import com.tallevia.arac.kiralama.util.forceRefresh
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchResultRepository {
    /**
     * Created on first use, so constructing the repository does not touch ApiClient.
     */
    private val apiService by lazy { ApiClient.getApiService() }

    fun getCarList(car: CarFilter): LiveData<CarList> {
        val carList = MutableLiveData<CarList>()
        // An empty _return falls back to pickup, so a search with no separate drop-off sends the
        // same place twice; for example, pickup "A" with _return "" sends return "A".
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("api_key", "YOUR_API_KEY")
            .addFormDataPart("api_password", "YOUR_API_PASSWORD")
            .addFormDataPart("pickup", car.pickup)
            .addFormDataPart(
                "return",
                if (car._return.isEmpty()) car.pickup else car._return
            )
            .addFormDataPart("pickupdate", car.pickupDate)
            .addFormDataPart("pickuptime", car.pickupTime)
            .addFormDataPart("returndate", car.returnDate)
            .addFormDataPart("returntime", car.returnTime).build()

        // enqueue returns immediately, so the LiveData returned below starts with no value and is
        // filled by one of the callbacks.
        apiService.aracListele(body)
            .enqueue(object : Callback<CarList> {
                override fun onResponse(call: Call<CarList>, response: Response<CarList>) {
                    if (response.isSuccessful) {
                        // Retrofit's body() is nullable, so a successful reply with no content
                        // gives observers null.
                        carList.value = response.body()
                    } else {
                        // The !! on errorBody() throws inside this try when the reply has no error
                        // body, so the catch handles that the same way as a parse failure.
                        try {
                            // Error responses are parsed as a CarList, so observers get the
                            // server's error payload in the same shape. If parsing fails, this is
                            // logged and, as on a network failure, forceRefresh is applied.
                            val json = response.errorBody()!!.string()
                            Logger("json $json")
                            // An anonymous TypeToken subclass turns CarList into a runtime Type
                            // that Gson can parse into.
                            val carResponseType = object : TypeToken<CarList>() {}.type
                            carList.value = GSON.gson.fromJson(json, carResponseType)
                        } catch (e: Exception) {
                            Logger("${e.message}")
                            carList.forceRefresh()
                        }
                    }
                }

                // Network failures post no new CarList; forceRefresh gives the observers null.
                override fun onFailure(call: Call<CarList>, t: Throwable) {
                    Logger("Fail " + t.message)
                    carList.forceRefresh()
                }
            })
        return carList
    }
}
