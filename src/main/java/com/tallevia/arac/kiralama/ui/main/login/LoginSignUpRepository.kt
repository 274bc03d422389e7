/*
 * Sends the account lookup, login, sign-up and password-reset requests as multipart forms over
 * Retrofit and hands each parsed reply back through LiveData. Each method makes a fresh
 * MutableLiveData, queues the call and returns that LiveData at once, before any reply arrives,
 * and the callback fills it in later. A non-2xx reply is not treated as a failure: its error body
 * is parsed into the same model type, so callers see the server's error payload. A network failure
 * is only logged. All four methods share one lazily built ApiService.
 */
package com.tallevia.arac.kiralama.ui.main.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.tallevia.arac.kiralama.data.remote.ApiClient
import com.tallevia.arac.kiralama.data.remote.ApiService
import com.tallevia.arac.kiralama.model.CreateAccountResponse
import com.tallevia.arac.kiralama.model.ForgotPassword
import com.tallevia.arac.kiralama.model.GetNewUserInfo
import com.tallevia.arac.kiralama.model.LoginResult
import com.tallevia.arac.kiralama.util.GSON
import com.tallevia.arac.kiralama.util.Logger
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginSignUpRepository constructor(context: Context) {
    /**
     * Built on the first request from the constructor's context, then reused by every later call
     * on this repository.
     */
    private val apiService: ApiService by lazy {
        ApiClient.getApiService(context)
    }

    /**
     * The id goes out as the member_no part. A successful reply with an empty body sets the value
     * to null.
     */
    fun getAccountInfo(memberId: String): LiveData<GetNewUserInfo> {
        val data: MutableLiveData<GetNewUserInfo> = MutableLiveData()
        // The FORM type makes this multipart/form-data. Every request in this class starts with
        // the same two credential parts before its own fields.
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", "YOUR_API_KEY")
            .addFormDataPart("api_password", "YOUR_API_PASSWORD")
            .addFormDataPart("member_no", memberId)
            .build()

        // enqueue runs the call off the main thread. Retrofit on Android delivers callbacks on the
        // main thread, which is why data.value can be set directly instead of through postValue.
        apiService.getUyelikBilgilerim(requestBody).enqueue(object : Callback<GetNewUserInfo> {
            override fun onFailure(call: Call<GetNewUserInfo>, t: Throwable) {
                // Nothing is set here, so observers of the returned LiveData get no value for a
                // network failure.
                Logger("Fail ${t.message}")
            }

            override fun onResponse(call: Call<GetNewUserInfo>, response: Response<GetNewUserInfo>) {
                if (response.isSuccessful) {
                    data.value = response.body()
                } else {
                    try {
                        // string() reads and consumes the error body, so it can be read only once.
                        // Any exception while reading or parsing falls to the catch below and is
                        // only logged.
                        val json = response.errorBody()!!.string()
                        Logger("json " + json)
                        // The anonymous TypeToken subclass keeps the generic type for Gson. For
                        // example, a 400 reply with a JSON body becomes a GetNewUserInfo built
                        // from that body.
                        val type = object : TypeToken<GetNewUserInfo>() {}.type
                        data.value = GSON.gson.fromJson<GetNewUserInfo>(json, type)
                    } catch (e: java.lang.Exception) {
                        Logger("" + e.message)
                    }
                }
            }
        })
        // This returns before the reply arrives, so callers must observe the LiveData rather than
        // read its value now.
        return data
    }

    /**
     * The username is sent in the email part, so the server matches the login on that field.
     */
    fun login(username: String, password: String): LiveData<LoginResult> {
        val data: MutableLiveData<LoginResult> = MutableLiveData()
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", "YOUR_API_KEY")
            .addFormDataPart("api_password", "YOUR_API_PASSWORD")
            .addFormDataPart("email", username)
            .addFormDataPart("password", password)
            .build()

        apiService.login(requestBody).enqueue(object : Callback<LoginResult> {
            override fun onFailure(call: Call<LoginResult>, t: Throwable) {
                Logger("Fail ${t.message}")
            }

            override fun onResponse(call: Call<LoginResult>, response: Response<LoginResult>) {

                if (response.isSuccessful) {
                    data.value = response.body()
                } else {
                    try {
                        val json = response.errorBody()!!.string()
                        Logger("json " + json)
                        val type = object : TypeToken<LoginResult>() {}.type
                        // A rejected login comes back here as a LoginResult parsed from the error
                        // body, not through onFailure.
                        data.value = GSON.gson.fromJson<LoginResult>(json, type)
                    } catch (e: java.lang.Exception) {
                        Logger("burda onResponsecatch")
                        Logger("" + e.message)
                    }
                }
            }
        })
        return data
    }

    /**
     * Every argument becomes one form part, and geoCode and telephone are sent as given. The view
     * model's signUp supplies them split from one phone string.
     */
    fun createAccount(name: String, surname: String, mail: String, password: String, gender: String, geoCode: String, telephone: String): LiveData<CreateAccountResponse> {
        val data: MutableLiveData<CreateAccountResponse> = MutableLiveData()
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", "YOUR_API_KEY")
            .addFormDataPart("api_password", "YOUR_API_PASSWORD")
            .addFormDataPart("name", name)
            .addFormDataPart("sur_name", surname)
            .addFormDataPart("email", mail)
            .addFormDataPart("password", password)
            .addFormDataPart("gender", gender)
            .addFormDataPart("geo_code", geoCode)
            .addFormDataPart("telephone", telephone)
            .build()

        apiService.createAccount(requestBody).enqueue(object : Callback<CreateAccountResponse> {
            override fun onFailure(call: Call<CreateAccountResponse>, t: Throwable) {
                Logger("create account " + t.message)
            }

            override fun onResponse(call: Call<CreateAccountResponse>, response: Response<CreateAccountResponse>) {
                if (response.isSuccessful) {
                    data.value = response.body()
                } else {
                    // An empty or non-JSON error body (an HTML error page) gives null.
                    try {
                        val json = response.errorBody()!!.string()
                        Logger("json " + json)
                        val type = object : TypeToken<CreateAccountResponse>() {}.type
                        data.value = GSON.gson.fromJson<CreateAccountResponse>(json, type)
                    } catch (e: Exception) {
                        Logger("" + e.message)
                        // Unlike the other three methods, this catch sets null, so observers are
                        // still notified when reading or parsing the error body throws.
                        data.value = null
                    }
                }
            }
        })
        return data
    }

    /**
     * Only the email part is added after the credentials. Error replies are parsed into
     * ForgotPassword like the others.
     */
    fun forgotThePassword(email: String): LiveData<ForgotPassword> {
        val data: MutableLiveData<ForgotPassword> = MutableLiveData()
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("api_key", "YOUR_API_KEY")
            .addFormDataPart("api_password", "YOUR_API_PASSWORD")
            .addFormDataPart("email", email)
            .build()
        apiService.forgotThePassword(requestBody).enqueue(object : Callback<ForgotPassword> {
            override fun onFailure(call: Call<ForgotPassword>, t: Throwable) {
                Logger("Fail ${t.message}")
            }

            override fun onResponse(call: Call<ForgotPassword>, response: Response<ForgotPassword>) {

                if (response.isSuccessful) {
                    data.value = response.body()
                } else {
                    try {
                        val json = response.errorBody()!!.string()
                        Logger("json " + json)
                        val type = object : TypeToken<ForgotPassword>() {}.type
                        data.value = GSON.gson.fromJson<ForgotPassword>(json, type)
                    } catch (e: java.lang.Exception) {
                        Logger("" + e.message)
                    }
                }
            }
        })
        return data
    }
}
