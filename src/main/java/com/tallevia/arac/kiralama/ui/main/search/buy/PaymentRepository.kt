/*
 * Sends multipart form requests to the server's payment, points and discount endpoints and exposes
 * each reply as a LiveData. Every public method builds a MultipartBody that starts with API_KEY
 * and API_PASSWORD, enqueues it on the lazily created apiService, and returns a new
 * MutableLiveData at once, before any reply exists. The callback later fills that LiveData with
 * the parsed success body or, on an HTTP error, with the error body parsed by Gson into the same
 * type. The only state the methods share is apiService, so calls are independent and may be made
 * in any order.
 */
package com.tallevia.arac.kiralama.ui.main.search.buy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.tallevia.arac.kiralama.data.remote.ApiClient
import com.tallevia.arac.kiralama.data.remote.ApiService
import com.tallevia.arac.kiralama.model.AdditionalTransactionResponse
import com.tallevia.arac.kiralama.model.CheckPayStatus
import com.tallevia.arac.kiralama.model.GetMoneyPointStatus
import com.tallevia.arac.kiralama.util.GSON
import com.tallevia.arac.kiralama.util.Logger
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentRepository {

    /**
     * Built on first use, so ApiClient is not called until the first request, and every later call
     * in this instance reuses the same service.
     */
    private val apiService: ApiService by lazy { ApiClient.getApiService() }

    fun checkPayStatus(referenceNo: String): LiveData<CheckPayStatus> {
        // A fresh LiveData per call. Observers see nothing until the reply lands, and nothing at
        // all if the call fails, because onFailure only logs.
        val data = MutableLiveData<CheckPayStatus>()

        val body: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", API_KEY)
            .addFormDataPart("api_password", API_PASSWORD)
            .addFormDataPart("reference_no", referenceNo)
            .build()

        // enqueue runs the request off the calling thread. On Android, Retrofit delivers these
        // callbacks on the main thread, which is why data.value can be assigned directly instead
        // of through postValue.
        apiService.odemeRezervasyonKontrol(body).enqueue(object : Callback<CheckPayStatus> {
            override fun onResponse(
                call: Call<CheckPayStatus>,
                response: Response<CheckPayStatus>
            ) {
                if (response.isSuccessful) {
                    // body() may be null for an empty success reply, and that null is passed on to
                    // observers.
                    data.value = response.body()
                } else {
                    try {
                        // Any exception from the !!, from reading the stream or from malformed
                        // JSON lands in the catch. The catch only logs, so the LiveData stays
                        // unset.
                        val body = response.errorBody()!!
                        // string() consumes the response stream, so the error body can be read
                        // only once. The log and the parse both use this one copy.
                        val json = body.string()
                        Logger("json $json")
                        // The TypeToken makes Gson parse the server's error JSON into the same
                        // model as a success reply, so observers cannot tell the two apart from
                        // the type alone.
                        val type = object : TypeToken<CheckPayStatus?>() {}.type
                        // An empty error body makes fromJson return null, and that null is
                        // emitted.
                        data.value = GSON.gson.fromJson(json, type)
                    } catch (e: Exception) {
                        Logger("${e.message}")
                    }
                }
            }

            override fun onFailure(call: Call<CheckPayStatus>, t: Throwable) {
                Logger("Fail ${t.message}")
            }
        })
        return data
    }

    /**
     * Submits the reservation with personal, invoice and card details, and returns the raw parsed
     * reply. Unlike the other methods, it emits null on network failure or an unreadable error
     * body. Observers must therefore handle null as well as whatever shape the server returns.
     */
    fun pay(
        paymentId: String, memberId: String, ad: String, soyad: String, eposta: String,
        cepTel: String, adress: String, geoCode: String, ulkeCode: String, sehirCode: String,
        isTurkishCitizen: String, tcno: String, dogumGunu: String, bireyselKurumsal: String,
        kurumsalSirketUnvani: String, kurumsalVergiDairesi: String, kurumsalVergiNo: String,
        extraProductsIdsArray: List<String>, cardNumber: String, cardName: String, cardMonthYear: String,
        cardCvc: String, visaormaster: String, note: String?, districtCode: String, passaportCode : String?
    ): LiveData<Any> {

        // Typed Any because the reply is not bound to a model. Gson turns a JSON object into a
        // map, an array into a list and numbers into Double, so callers must check the runtime
        // type.
        val data = MutableLiveData<Any>()

        // geoCode fills both dual_code and region_code. isTurkishCitizen picks the identity field.
        // With "1", tc_number gets tcno and passport_number is empty. With "0", tc_number is empty
        // and passport_number is passaportCode (null read as empty) followed by tcno, so "AB" and
        // "123" give "AB123". Any other value leaves both empty. extraID is the list's toString,
        // so ["4","7"] becomes "[4, 7]" and an empty list becomes "[]". A null note is sent as an
        // empty string.
        val body: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", API_KEY)
            .addFormDataPart("api_password", API_PASSWORD)
            .addFormDataPart("payment_id", paymentId)
            .addFormDataPart("member_id", memberId)
            .addFormDataPart("name", ad)
            .addFormDataPart("sur_name", soyad)
            .addFormDataPart("email", eposta)
            .addFormDataPart("telephone", cepTel)
            .addFormDataPart("address", adress)
            .addFormDataPart("dual_code", geoCode)
            .addFormDataPart("region_code", geoCode)
            .addFormDataPart("country_id", ulkeCode)
            .addFormDataPart("city_id", sehirCode)
            .addFormDataPart("is_tc", isTurkishCitizen)
            .addFormDataPart("tc_number", if(isTurkishCitizen == "1") tcno else "")
            .addFormDataPart("passport_number", if(isTurkishCitizen == "0") passaportCode.orEmpty() + tcno else "")
            .addFormDataPart("birthday", dogumGunu)
            .addFormDataPart("invoice", bireyselKurumsal)
            .addFormDataPart("company_title", kurumsalSirketUnvani)
            .addFormDataPart("tax_title", kurumsalVergiDairesi)
            .addFormDataPart("tax_number", kurumsalVergiNo)
            .addFormDataPart("extraID", "$extraProductsIdsArray")
            .addFormDataPart("cc_number", cardNumber)
            .addFormDataPart("card_holder_name", cardName)
            .addFormDataPart("ccv", cardCvc)
            .addFormDataPart("cc_expiration_date", cardMonthYear)
            .addFormDataPart("card_type", visaormaster)
            .addFormDataPart("customer_note", note ?: "")
            .addFormDataPart("district_id", districtCode)
            .build()


        apiService.rezervasyonKaydet(body).enqueue(object : Callback<Any?> {
            // A failed call or an unreadable error body gives null, which the screen shows as an error.
            override fun onFailure(call: Call<Any?>, t: Throwable) {
                Logger("Fail ${t.message}")
                data.value = null
            }

            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                if (response.isSuccessful) {
                    // A success with no body emits null, the same value a failure emits, so an
                    // empty success and an error look alike to observers.
                    data.value = response.body()
                } else {
                    try {
                        val body = response.errorBody()!!
                        val json = body.string()
                        Logger("json $json")
                        // TypeToken<Any?> lets Gson choose the structure from the JSON itself, so
                        // an error object reaches observers as a map, just as a success reply
                        // does.
                        val type = object : TypeToken<Any?>() {}.type
                        data.value = GSON.gson.fromJson(json, type)
                    } catch (e: Exception) {
                        Logger("${e.message}")
                        data.value = null
                    }

                }
            }
        })
        // Returned before the request completes; the value arrives later through the callback.
        return data
    }

    /**
     * Posts member_id with the credentials to getPuanlarim and emits the parsed
     * GetMoneyPointStatus, or the error body parsed into that same type.
     */
    fun getMoneyPointStatus(memeberId: String): LiveData<GetMoneyPointStatus> {
        val data = MutableLiveData<GetMoneyPointStatus>()

        val body: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", API_KEY)
            .addFormDataPart("api_password", API_PASSWORD)
            .addFormDataPart("member_id", memeberId)
            .build()

        apiService.getPuanlarim(body).enqueue(object : Callback<GetMoneyPointStatus> {
            override fun onResponse(
                call: Call<GetMoneyPointStatus>,
                response: Response<GetMoneyPointStatus>
            ) {
                if (response.isSuccessful) {
                    data.value = response.body()
                } else {
                    try {
                        val body = response.errorBody()!!
                        val json = body.string()
                        Logger("json $json")
                        val type = object : TypeToken<GetMoneyPointStatus?>() {}.type
                        data.value = GSON.gson.fromJson(json, type)
                    } catch (e: Exception) {
                        Logger("${e.message}")
                    }
                }
            }

            // Network failures are only logged, so the LiveData never emits and observers get no
            // signal.
            override fun onFailure(call: Call<GetMoneyPointStatus>, t: Throwable) {
                Logger("Fail ${t.message}")
            }
        })
        return data
    }

    /**
     * Sends the same request to the same getPuanlarim endpoint as getMoneyPointStatus and handles
     * the reply the same way, so callers get identical results from either.
     */
    fun getParaPuan(memberId: String): LiveData<GetMoneyPointStatus> {
        val data = MutableLiveData<GetMoneyPointStatus>()

        val body: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", API_KEY)
            .addFormDataPart("api_password", API_PASSWORD)
            .addFormDataPart("member_id", memberId)
            .build()

        apiService.getPuanlarim(body).enqueue(object : Callback<GetMoneyPointStatus> {
            override fun onResponse(
                call: Call<GetMoneyPointStatus>,
                response: Response<GetMoneyPointStatus>
            ) {
                if (response.isSuccessful) {
                    data.value = response.body()
                } else {
                    try {
                        val body = response.errorBody()!!
                        val json = body.string()
                        Logger("json $json")
                        val type = object : TypeToken<GetMoneyPointStatus?>() {}.type
                        data.value = GSON.gson.fromJson(json, type)
                    } catch (e: Exception) {
                        Logger("${e.message}")
                    }
                }
            }

            override fun onFailure(call: Call<GetMoneyPointStatus>, t: Throwable) {
                Logger("Fail ${t.message}")
            }
        })
        return data
    }

    /**
     * Applies the member's points to a payment. The four discount methods share
     * checkAdditionalTransaction and differ only in process_type and the extra fields. score_apply
     * and score_remove send member_id and payment_id, coupon_apply adds coupon_code, and
     * coupon_remove sends only payment_id.
     */
    fun useParaPuan(paymentId: String, memberId: String): LiveData<AdditionalTransactionResponse> {
        val data = MutableLiveData<AdditionalTransactionResponse>()

        val body: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", API_KEY)
            .addFormDataPart("api_password", API_PASSWORD)
            .addFormDataPart("process_type", "score_apply")
            .addFormDataPart("member_id", memberId)
            .addFormDataPart("payment_id", paymentId)
            .build()

        apiService.checkAdditionalTransaction(body)
            .enqueue(object : Callback<AdditionalTransactionResponse> {
                override fun onResponse(
                    call: Call<AdditionalTransactionResponse>,
                    response: Response<AdditionalTransactionResponse>
                ) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        try {
                            // Error replies are parsed into AdditionalTransactionResponse, so a
                            // rejected discount still reaches observers as a model carrying
                            // whatever fields the server filled.
                            val body = response.errorBody()!!
                            val json = body.string()
                            Logger("json $json")
                            val type = object : TypeToken<AdditionalTransactionResponse?>() {}.type
                            data.value = GSON.gson.fromJson(json, type)
                        } catch (e: Exception) {
                            Logger("${e.message}")
                        }
                    }

                }

                override fun onFailure(call: Call<AdditionalTransactionResponse>, t: Throwable) {
                    Logger("Fail ${t.message}")
                }
            })
        return data
    }

    /**
     * Mirrors useParaPuan for the same payment and member, with process_type score_remove in place
     * of score_apply.
     */
    fun removeParaPuan(paymentId: String, memberId: String): LiveData<AdditionalTransactionResponse> {
        val data = MutableLiveData<AdditionalTransactionResponse>()

        val body: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", API_KEY)
            .addFormDataPart("api_password", API_PASSWORD)
            .addFormDataPart("process_type", "score_remove")
            .addFormDataPart("member_id", memberId)
            .addFormDataPart("payment_id", paymentId)
            .build()

        apiService.checkAdditionalTransaction(body)
            .enqueue(object : Callback<AdditionalTransactionResponse> {
                override fun onResponse(
                    call: Call<AdditionalTransactionResponse>,
                    response: Response<AdditionalTransactionResponse>
                ) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        try {
                            val body = response.errorBody()!!
                            val json = body.string()
                            Logger("json $json")
                            val type = object : TypeToken<AdditionalTransactionResponse?>() {}.type
                            data.value = GSON.gson.fromJson(json, type)
                        } catch (e: Exception) {
                            Logger("${e.message}")
                        }
                    }
                }

                override fun onFailure(call: Call<AdditionalTransactionResponse>, t: Throwable) {
                    Logger("Fail ${t.message}")
                }
            })
        return data
    }

    /**
     * The coupon code is sent exactly as given, with no trimming or empty check, so any check on
     * the code happens only on the server.
     */
    fun useCoupon(coupon: String, paymentId: String, memberId: String): LiveData<AdditionalTransactionResponse> {
        val data = MutableLiveData<AdditionalTransactionResponse>()

        val body: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", API_KEY)
            .addFormDataPart("api_password", API_PASSWORD)
            .addFormDataPart("process_type", "coupon_apply")
            .addFormDataPart("member_id", memberId)
            .addFormDataPart("payment_id", paymentId)
            .addFormDataPart("coupon_code", coupon)
            .build()


        apiService.checkAdditionalTransaction(body)
            .enqueue(object : Callback<AdditionalTransactionResponse> {
                override fun onResponse(
                    call: Call<AdditionalTransactionResponse>,
                    response: Response<AdditionalTransactionResponse>
                ) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        try {
                            val body = response.errorBody()!!
                            val json = body.string()
                            Logger("json $json")
                            val type = object : TypeToken<AdditionalTransactionResponse?>() {}.type
                            data.value = GSON.gson.fromJson(json, type)
                        } catch (e: Exception) {
                            Logger("${e.message}")
                        }
                    }
                }

                override fun onFailure(call: Call<AdditionalTransactionResponse>, t: Throwable) {
                    Logger("Fail ${t.message}")
                }
            })
        return data
    }

    /**
     * The request carries payment_id alone, without the member_id that the other three discount
     * calls send.
     */
    fun removeCoupon(paymentId: String): LiveData<AdditionalTransactionResponse> {
        val data = MutableLiveData<AdditionalTransactionResponse>()
        val body: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", API_KEY)
            .addFormDataPart("api_password", API_PASSWORD)
            .addFormDataPart("process_type", "coupon_remove")
            .addFormDataPart("payment_id", paymentId)
            .build()


        apiService.checkAdditionalTransaction(body)
            .enqueue(object : Callback<AdditionalTransactionResponse> {
                override fun onResponse(
                    call: Call<AdditionalTransactionResponse>,
                    response: Response<AdditionalTransactionResponse>
                ) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        try {
                            val body = response.errorBody()!!
                            val json = body.string()
                            Logger("json $json")
                            val type = object : TypeToken<AdditionalTransactionResponse?>() {}.type
                            data.value = GSON.gson.fromJson(json, type)
                        } catch (e: Exception) {
                            Logger("${e.message}")
                        }
                    }
                }

                // As in the other discount calls, a failed request leaves the LiveData without a
                // value, so a screen waiting on it is never notified.
                override fun onFailure(call: Call<AdditionalTransactionResponse>, t: Throwable) {
                    Logger("Fail ${t.message}")
                }
            })
        return data
    }

    /**
     * Private to the class, so no other repository can use them. Each body here adds them as its
     * first two parts, before the method's own fields.
     */
    companion object {
        // Credentials sent with every API request
        private const val API_KEY = "YOUR_API_KEY"
        private const val API_PASSWORD = "YOUR_API_PASSWORD"
    }

}
