/*
 * Wraps each remote call the rental screens need in a small method: it builds a multipart form
 * carrying the API credentials plus the call's own fields, enqueues the request on the lazily
 * created service, and returns a fresh LiveData that stays empty until a reply arrives. A
 * successful reply publishes the parsed body, while an HTTP error publishes the error body parsed
 * by Gson into the same model type, so observers read server errors through one type. Transport
 * failures and unparsable error bodies are only logged, so the LiveData never gets a value.
 * additionalTransaction differs: it returns nothing and instead edits a caller-owned product list.
 */
package com.tallevia.arac.kiralama.ui.main.search.buy

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.tallevia.arac.kiralama.data.remote.ApiClient
import com.tallevia.arac.kiralama.model.AdditionalTransaction
import com.tallevia.arac.kiralama.model.AdditionalTransactionResponse
import com.tallevia.arac.kiralama.model.CarX
import com.tallevia.arac.kiralama.model.GetAboutReservationBeforeRent
import com.tallevia.arac.kiralama.model.GetCities
import com.tallevia.arac.kiralama.model.GetCountries
import com.tallevia.arac.kiralama.model.GetDistrict
import com.tallevia.arac.kiralama.model.GetNewUserInfo
import com.tallevia.arac.kiralama.model.Product
import com.tallevia.arac.kiralama.model.TcValidateResult
import com.tallevia.arac.kiralama.util.GSON
import com.tallevia.arac.kiralama.util.Logger
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no state of its own besides the service handle, so several instances or repeated calls do
 * not share results; each call returns its own LiveData.
 */
class RentCardRepository(context: Context) {

    /**
     * The service is only built on the first request, using the context given to the constructor,
     * so creating the repository itself touches no network setup.
     */
    private val apiService by lazy { ApiClient.getApiService(context) }


    /**
     * Sends memberId as member_no and publishes the member's account details; observers get either
     * the success model or the error payload in the same type.
     */
    fun getAccountInfo(memberId: String): LiveData<GetNewUserInfo> {

        val data = MutableLiveData<GetNewUserInfo>()

        // Every request in this class uses a FORM multipart body whose first two parts are the
        // same credential pair; only the parts after them vary per call.
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", "YOUR_API_KEY")
            .addFormDataPart("api_password", "YOUR_API_PASSWORD")
            .addFormDataPart("member_no", memberId)
            .build()


        // enqueue runs the call asynchronously, so the method returns before any callback fires
        // and callers must observe rather than read the LiveData at once.
        apiService.getUyelikBilgilerim(requestBody).enqueue(object : Callback<GetNewUserInfo> {
            override fun onResponse(call: Call<GetNewUserInfo>, response: Response<GetNewUserInfo>) {
                if (response.isSuccessful) {
                    // Retrofit's body() can be null even on a 2xx reply, so observers may receive
                    // a null value here.
                    data.value = response.body()
                } else {
                    try {
                        // Reading the error body consumes its stream, so it can be parsed only
                        // once; any exception from reading or parsing lands in the catch below.
                        val json = response.errorBody()!!.string()
                        Logger("json " + json)
                        val type = object : TypeToken<GetNewUserInfo>() {

                        }.type
                        // The error JSON is parsed into the same model as a success, so fields the
                        // server omits in its error shape come out as Gson defaults.
                        data.value = GSON.gson.fromJson(json, type)
                    } catch (e: Exception) {
                        // After a caught exception the LiveData keeps no value, and observers see
                        // nothing for this request.
                        Logger("" + e.message)
                    }
                }

            }

            // Network or conversion failures only log the message; no value is posted, so callers
            // cannot tell a failure from a slow reply.
            override fun onFailure(call: Call<GetNewUserInfo>, t: Throwable) {
                Logger("Fail " + t.message)
            }

        })

        // Returned before the response exists; the value appears later from the callback.
        return data
    }

    /**
     * Needs no arguments beyond the credentials and publishes the country list through the shared
     * success/error handling.
     */
    fun getCountries(): LiveData<GetCountries> {

        val data = MutableLiveData<GetCountries>()
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", "YOUR_API_KEY")
            .addFormDataPart("api_password", "YOUR_API_PASSWORD")
            .build()
        // A new LiveData and request are made per call, so calling this twice fetches the
        // countries twice.
        apiService.ulkeListesi(requestBody).enqueue(object : Callback<GetCountries> {
            override fun onResponse(call: Call<GetCountries>, response: Response<GetCountries>) {
                if (response.isSuccessful) {
                    data.value = response.body()
                } else {
                    try {
                        val json = response.errorBody()!!.string()
                        Logger("json " + json)
                        val type = object : TypeToken<GetCountries>() {

                        }.type
                        data.value = GSON.gson.fromJson(json, type)
                    } catch (e: Exception) {
                        Logger("" + e.message)
                    }
                }

            }

            override fun onFailure(call: Call<GetCountries>, t: Throwable) {
                Logger("Fail " + t.message)
            }

        })
        return data

    }

    /**
     * The given cityCode is posted unchanged as city_code, so it must match the codes the city
     * list uses.
     */
    fun getDistricts(cityCode: String): LiveData<GetDistrict> {
        val data = MutableLiveData<GetDistrict>()
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", "YOUR_API_KEY")
            .addFormDataPart("api_password", "YOUR_API_PASSWORD")
            .addFormDataPart("city_code", cityCode)
            .build()
        // Success and error bodies both surface as GetDistrict, following the same pattern as the
        // other lookups.
        apiService.tumIlceListesi(requestBody).enqueue(object : Callback<GetDistrict> {
            override fun onResponse(call: Call<GetDistrict>, response: Response<GetDistrict>) {
                if (response.isSuccessful) {
                    data.value = response.body()
                } else {
                    try {
                        val json = response.errorBody()!!.string()
                        Logger("json " + json)
                        val type = object : TypeToken<GetDistrict>() {

                        }.type
                        data.value = GSON.gson.fromJson(json, type)
                    } catch (e: Exception) {
                        Logger("" + e.message)
                    }
                }

            }

            override fun onFailure(call: Call<GetDistrict>, t: Throwable) {
                Logger("Fail " + t.message)
            }

        })
        return data

    }

    /**
     * Like getCountries, only the credentials are sent; the whole city list comes back in one
     * GetCities value.
     */
    fun getCities(): LiveData<GetCities> {

        val data = MutableLiveData<GetCities>()
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", "YOUR_API_KEY")
            .addFormDataPart("api_password", "YOUR_API_PASSWORD")
            .build()
        apiService.tumIlListesi(requestBody).enqueue(object : Callback<GetCities> {
            override fun onResponse(call: Call<GetCities>, response: Response<GetCities>) {
                if (response.isSuccessful) {
                    data.value = response.body()
                } else {
                    try {
                        val json = response.errorBody()!!.string()
                        Logger("json " + json)
                        val type = object : TypeToken<GetCities>() {

                        }.type
                        data.value = GSON.gson.fromJson(json, type)
                    } catch (e: Exception) {
                        Logger("" + e.message)
                    }
                }

            }

            override fun onFailure(call: Call<GetCities>, t: Throwable) {
                Logger("Fail " + t.message)
            }

        })

        return data

    }

    /**
     * Changes the caller's list in place and republishes it through clickedProductData, but only
     * after a successful response. Error and failure paths leave both untouched.
     */
    fun additionalTransaction(
        transaction: AdditionalTransaction,
        list: ArrayList<Product>,
        clickedProductData: MutableLiveData<List<Product>>,
        product: Product
    ) {
        val data = MutableLiveData<AdditionalTransactionResponse>()
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", "YOUR_API_KEY")
            .addFormDataPart("api_password", "YOUR_API_PASSWORD")
            .addFormDataPart("process_type", transaction.processType)
            .addFormDataPart("payment_id", transaction.paymentId)
            .addFormDataPart("product_id", transaction.productId.toString())
            .addFormDataPart("coupon_code", transaction.couponCode)
            .build()
        // The caller's list and LiveData are changed only inside the success branch below.
        apiService.checkAdditionalTransaction(requestBody).enqueue(object : Callback<AdditionalTransactionResponse> {
            override fun onResponse(call: Call<AdditionalTransactionResponse>, response: Response<AdditionalTransactionResponse>) {
                if (response.isSuccessful) {
                    data.value = response.body()
                    // The match is exact and case-sensitive: only "product_add" appends, and any
                    // other processType takes the removal branch.
                    if (transaction.processType.equals("product_add")) {
                        list.add(product)
                    } else {
                        list.remove(product)
                        // remove drops just the first matching product, then distinct collapses
                        // any remaining duplicates in first-seen order; for example [B, B, A] with
                        // A removed becomes [B, B] and then [B].
                        list.distinct().let { list.clear(); list.addAll(it) }
                    }

                    // The same list object the caller passed in is republished, so observers get
                    // the edited instance rather than a copy.
                    clickedProductData.value = list

                } else {
                    try {
                        val json = response.errorBody()!!.string()
                        Logger("json " + json)
                        val type = object : TypeToken<AdditionalTransactionResponse>() {

                        }.type
                        // On an HTTP error the parsed payload is kept only in this call's local
                        // LiveData, and the caller's list and clickedProductData stay as they
                        // were.
                        data.value = GSON.gson.fromJson(json, type)
                    } catch (e: Exception) {
                        Logger("" + e.message)
                    }
                }

            }

            override fun onFailure(call: Call<AdditionalTransactionResponse>, t: Throwable) {
                Logger("Fail " + t.message)
            }

        })

    }

    /**
     * Posts the query id and the car's list_id and publishes the reservation page details shown
     * before renting.
     */
    fun showReservationDetailsBeforeRent(
        car: CarX,
        queryId: String,
        memberId: String
    ): LiveData<GetAboutReservationBeforeRent> {

        val data = MutableLiveData<GetAboutReservationBeforeRent>()
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", "YOUR_API_KEY")
            .addFormDataPart("api_password", "YOUR_API_PASSWORD")
            .addFormDataPart("query_id", queryId)
            .addFormDataPart("list_id", car.list_id)
            .build()
        // Replies follow the shared pattern: success body or Gson-parsed error body, with failures
        // only logged.
        apiService.rezervasyonSayfasi(requestBody).enqueue(object : Callback<GetAboutReservationBeforeRent> {
            override fun onResponse(call: Call<GetAboutReservationBeforeRent>, response: Response<GetAboutReservationBeforeRent>) {
                if (response.isSuccessful) {
                    data.value = response.body()
                } else {
                    try {
                        val json = response.errorBody()!!.string()
                        Logger("json " + json)
                        val type = object : TypeToken<GetAboutReservationBeforeRent>() {

                        }.type
                        data.value = GSON.gson.fromJson(json, type)
                    } catch (e: Exception) {
                        Logger("" + e.message)
                    }
                }

            }

            override fun onFailure(call: Call<GetAboutReservationBeforeRent>, t: Throwable) {
                Logger("Fail " + t.message)
            }

        })

        return data

    }

    /**
     * Sends the four identity fields as given, without trimming or checking them here, and
     * publishes the validation result.
     */
    fun validateTc(
        name: String,
        surname: String,
        tcNo: String,
        birthYear: String
    ): LiveData<TcValidateResult> {
        val data = MutableLiveData<TcValidateResult>()
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", "YOUR_API_KEY")
            .addFormDataPart("api_password", "YOUR_API_PASSWORD")
            .addFormDataPart("name", name)
            .addFormDataPart("sur_name", surname)
            .addFormDataPart("tc_no", tcNo)
            .addFormDataPart("year_of_birth", birthYear)
            .build()
        // Whether the identity check passed is read from the returned TcValidateResult, which on
        // an HTTP error comes from the error body.
        apiService.kimlikKontrol(requestBody).enqueue(object : Callback<TcValidateResult> {
            override fun onResponse(call: Call<TcValidateResult>, response: Response<TcValidateResult>) {
                if (response.isSuccessful) {
                    data.value = response.body()
                } else {
                    try {
                        val json = response.errorBody()!!.string()
                        Logger("json " + json)
                        val type = object : TypeToken<TcValidateResult>() {

                        }.type
                        data.value = GSON.gson.fromJson(json, type)
                    } catch (e: Exception) {
                        Logger("" + e.message)
                    }
                }

            }

            override fun onFailure(call: Call<TcValidateResult>, t: Throwable) {
                Logger("Fail " + t.message)
            }

        })
        // As with the other calls, the LiveData is empty on return and is filled at most once by
        // the callback.
        return data

    }

}
