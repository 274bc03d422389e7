/*
 * Wraps the account-related form-post endpoints of ApiService behind methods that each return a
 * LiveData. Every method builds a multipart form with the same api_key and api_password fields
 * plus its own fields, enqueues the matching ApiService call, and returns a new MutableLiveData at
 * once, before any reply arrives. The callback fills that LiveData with the parsed body on a 2xx
 * reply. Otherwise it fills it with the error body, parsed by GSON.gson into the same model type.
 * Network failures and parse errors only go to Logger. The only shared state is the lazily built
 * apiService, so callers need no setup beyond constructing the repository with a Context.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.tallevia.arac.kiralama.data.remote.ApiClient
import com.tallevia.arac.kiralama.data.remote.ApiService
import com.tallevia.arac.kiralama.model.GetCities
import com.tallevia.arac.kiralama.model.GetCountries
import com.tallevia.arac.kiralama.model.GetDistrict
import com.tallevia.arac.kiralama.model.GetNewUserInfo
import com.tallevia.arac.kiralama.model.LoginResult
import com.tallevia.arac.kiralama.model.TcValidateResult
import com.tallevia.arac.kiralama.util.GSON
import com.tallevia.arac.kiralama.util.Logger
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no per-request state; each call builds its own form, LiveData and callback, so concurrent
 * calls do not interfere with each other.
 */
class AccountInformationRepository(context: Context) {

  /**
   * Built on first use by any method, not in the constructor; until then the lambda holds on to
   * the constructor's context.
   */
  private val apiService: ApiService by lazy {
    ApiClient.getApiService(context)
  }

  /**
   * Fetches the profile for memberNo. The returned LiveData starts with no value and gets at most
   * one, set when the reply comes. Observers must watch this exact instance, since a second call
   * returns a different one.
   */
  fun getAccountInfo(memberNo: String): LiveData<GetNewUserInfo?> {
    val userLiveData = MutableLiveData<GetNewUserInfo?>()

    // FORM type sends multipart/form-data, and the parts go out in the order they are added.
    val formBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("api_key", "YOUR_API_KEY")
        .addFormDataPart("api_password", "YOUR_API_PASSWORD")
        .addFormDataPart("member_no", memberNo)
        .build()

    // enqueue is asynchronous, so the method reaches its return before either callback runs.
    apiService.getUyelikBilgilerim(formBody)
        .enqueue(
            object : Callback<GetNewUserInfo?> {
              // Transport errors end here: no network, a timeout, or a success body the converter
              // cannot read. The LiveData is left without a value, so an observer waiting for it
              // is never called.
              override fun onFailure(
                call: Call<GetNewUserInfo?>,
                t: Throwable
              ) {
                Logger("Fail ${t.message}")
              }

              override fun onResponse(
                call: Call<GetNewUserInfo?>,
                response: Response<GetNewUserInfo?>
              ) {
                // isSuccessful covers codes 200 to 299. A 2xx reply with an empty body sets null,
                // which observers receive like any other value.
                if (response.isSuccessful) {
                  userLiveData.value = response.body()
                } else {
                  try {
                    // errorBody() can be null, in which case !! throws; the NullPointerException
                    // is caught below and only logged. string() reads and closes the stream, which
                    // is why the text is kept in json and reused for both logging and parsing.
                    val json = response.errorBody()!!.string()
                    Logger("json $json")
                    // The anonymous TypeToken subclass gives Gson the target type at runtime; for
                    // a non-generic model like this one it resolves to the model class itself.
                    // Example: a 401 reply whose JSON matches GetNewUserInfo reaches observers as
                    // an ordinary GetNewUserInfo object, so they must check its fields rather than
                    // rely on the status code.
                    val listType = object : TypeToken<GetNewUserInfo?>() {}.type
                    userLiveData.value =
                      GSON.gson.fromJson(json, listType)
                  } catch (e: Exception) {
                    Logger("${e.message}")
                  }
                }
              }
            }
        )
    // Returned immediately; the value arrives later through the callback above.
    return userLiveData
  }

  /**
   * Sends username under the email key together with the password. Result delivery and error
   * handling match getAccountInfo.
   */
  fun login(
    username: String,
    password: String
  ): LiveData<LoginResult?> {
    val userLiveData = MutableLiveData<LoginResult?>()

    val formBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("api_key", "YOUR_API_KEY")
        .addFormDataPart("api_password", "YOUR_API_PASSWORD")
        .addFormDataPart("email", username)
        .addFormDataPart("password", password)
        .build()
    // The reply, whether a success body or parsed error JSON, is read as LoginResult.
    apiService.login(formBody)
        .enqueue(
            object : Callback<LoginResult?> {
              override fun onFailure(
                call: Call<LoginResult?>,
                t: Throwable
              ) {
                Logger("Fail ${t.message}")
              }

              override fun onResponse(
                call: Call<LoginResult?>,
                response: Response<LoginResult?>
              ) {
                // Same split as in getAccountInfo: the success body, or the error JSON read into
                // LoginResult, or only a log entry.
                if (response.isSuccessful) {
                  userLiveData.value = response.body()
                } else {
                  try {
                    val json = response.errorBody()!!.string()
                    Logger("json $json")
                    val listType = object : TypeToken<LoginResult?>() {}.type
                    userLiveData.value =
                      GSON.gson.fromJson(json, listType)
                  } catch (e: Exception) {
                    Logger("${e.message}")
                  }
                }
              }
            }
        )
    return userLiveData
  }

  /**
   * Posts the full profile for memberNo in one form. Every field is sent, so a caller changing one
   * value must still pass the current values of all the rest. Integer inputs become decimal
   * strings, so gender 2 is sent as "2". The reply is read as LoginResult.
   */
  fun updateUserCredentials(
    memberNo: String,
    nameTVString: String,
    surnameTVString: String,
    tcNoTVString: String,
    countryCode: String,
    phone: String,
    gender: Int,
    dogumTarihiTVString: String,
    country: Int,
    city: Int,
    addressTVString: String,
    campaignPermission: Int,
    emailPermission: Int,
    smsPermission: Int,
    phonePermission: Int,
    district: Int
  ): LiveData<LoginResult?> {
    val userLiveData = MutableLiveData<LoginResult?>()
    // The quoted names are the server's keys. Renaming a Kotlin parameter leaves them unchanged,
    // but editing a key string changes what the server receives.
    val formBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("api_key", "YOUR_API_KEY")
        .addFormDataPart("api_password", "YOUR_API_PASSWORD")
        .addFormDataPart("member_no", memberNo)
        .addFormDataPart("name", nameTVString)
        .addFormDataPart("sur_name", surnameTVString)
        .addFormDataPart("tc_passport_no", tcNoTVString)
        .addFormDataPart("geo_code", countryCode)
        .addFormDataPart("telephone", phone)
        .addFormDataPart("gender", gender.toString())
        .addFormDataPart("post_code", "")
        .addFormDataPart("country", country.toString())
        .addFormDataPart("city", city.toString())
        .addFormDataPart("birthday", dogumTarihiTVString)
        .addFormDataPart("address", addressTVString)
        .addFormDataPart(
            "campaign_permission",
            campaignPermission.toString()
        )
        .addFormDataPart("email_permission", emailPermission.toString())
        .addFormDataPart("sms_permission", smsPermission.toString())
        .addFormDataPart(
            "telephone_permission",
            phonePermission.toString()
        )
        .addFormDataPart("district", district.toString())
        .build()

    // Same callback shape as login, with LiveData delivery of LoginResult on success or on a
    // parsed error body.
    apiService.uyeBilgileriniGuncelle(formBody)
        .enqueue(
            object : Callback<LoginResult?> {
              override fun onFailure(
                call: Call<LoginResult?>,
                t: Throwable
              ) {
                Logger("Fail ${t.message}")
              }

              override fun onResponse(
                call: Call<LoginResult?>,
                response: Response<LoginResult?>
              ) {
                if (response.isSuccessful) {
                  userLiveData.value = response.body()
                } else {
                  try {
                    val json = response.errorBody()!!.string()
                    Logger("json $json")
                    val listType = object : TypeToken<LoginResult?>() {}.type
                    userLiveData.value =
                      GSON.gson.fromJson(json, listType)
                  } catch (e: Exception) {
                    Logger("${e.message}")
                  }
                }
              }
            }
        )
    return userLiveData
  }

  /**
   * Posts name, surname, tcNo and dogumTarihiTVString for an identity check. The last value is
   * sent under year_of_birth exactly as the caller passes it, with no reformatting here.
   */
  fun validateTc(
    nameTVString: String,
    surnameTVString: String,
    tcNo: String,
    dogumTarihiTVString: String
  ): LiveData<TcValidateResult?> {
    val userLiveData = MutableLiveData<TcValidateResult?>()

    val formBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("api_key", "YOUR_API_KEY")
        .addFormDataPart("api_password", "YOUR_API_PASSWORD")
        .addFormDataPart("name", nameTVString)
        .addFormDataPart("sur_name", surnameTVString)
        .addFormDataPart("tc_no", tcNo)
        .addFormDataPart("year_of_birth", dogumTarihiTVString)
        .build()
    // The TcValidateResult reply, from either the success body or the error body, is delivered
    // through the returned LiveData.
    apiService.kimlikKontrol(formBody)
        .enqueue(
            object : Callback<TcValidateResult?> {
              override fun onFailure(
                call: Call<TcValidateResult?>,
                t: Throwable
              ) {
                Logger("Fail ${t.message}")
              }

              override fun onResponse(
                call: Call<TcValidateResult?>,
                response: Response<TcValidateResult?>
              ) {
                if (response.isSuccessful) {
                  userLiveData.value = response.body()
                } else {
                  try {
                    val json = response.errorBody()!!.string()
                    Logger("json $json")
                    val listType =
                      object : TypeToken<TcValidateResult?>() {}.type
                    userLiveData.value =
                      GSON.gson.fromJson(json, listType)
                  } catch (e: Exception) {
                    Logger("${e.message}")
                  }
                }
              }
            }
        )
    return userLiveData
  }

  /**
   * Needs no input beyond the shared credential fields and returns the country list.
   */
  fun getCountries(): LiveData<GetCountries?> {
    val userLiveData = MutableLiveData<GetCountries?>()

    val formBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("api_key", "YOUR_API_KEY")
        .addFormDataPart("api_password", "YOUR_API_PASSWORD")
        .build()
    apiService.ulkeListesi(formBody)
        .enqueue(
            object : Callback<GetCountries?> {
              override fun onFailure(
                call: Call<GetCountries?>,
                t: Throwable
              ) {
                Logger("Fail ${t.message}")
              }

              override fun onResponse(
                call: Call<GetCountries?>,
                response: Response<GetCountries?>
              ) {
                if (response.isSuccessful) {
                  // setValue is the same call the value setter makes in the other methods; both
                  // must run on the main thread.
                  userLiveData.setValue(
                    response.body()
                  )
                } else {
                  try {
                    val json = response.errorBody()!!.string()
                    Logger("json $json")
                    val listType =
                      object : TypeToken<GetCountries?>() {}.type
                    userLiveData.value =
                      GSON.gson.fromJson(json, listType)
                  } catch (e: Exception) {
                    Logger("${e.message}")
                  }
                }
              }
            }
        )
    return userLiveData
  }

  /**
   * Requests the districts of the city given by cityCode, which is sent as text under city_code.
   */
  fun getDistricts(
    cityCode: String
  ): LiveData<GetDistrict?> {
    val userLiveData = MutableLiveData<GetDistrict?>()

    val formBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("api_key", "YOUR_API_KEY")
        .addFormDataPart("api_password", "YOUR_API_PASSWORD")
        .addFormDataPart("city_code", cityCode)
        .build()
    // Replies, error bodies and failures are handled exactly as in getCountries.
    apiService.tumIlceListesi(formBody)
        .enqueue(
            object : Callback<GetDistrict?> {
              override fun onFailure(
                call: Call<GetDistrict?>,
                t: Throwable
              ) {
                Logger("Fail ${t.message}")
              }

              override fun onResponse(
                call: Call<GetDistrict?>,
                response: Response<GetDistrict?>
              ) {
                if (response.isSuccessful) {
                  userLiveData.setValue(
                    response.body()
                  )
                } else {
                  try {
                    val json = response.errorBody()!!.string()
                    Logger("json $json")
                    val listType =
                      object : TypeToken<GetDistrict?>() {}.type
                    userLiveData.value =
                      GSON.gson.fromJson(json, listType)
                  } catch (e: Exception) {
                    Logger("${e.message}")
                  }
                }
              }
            }
        )
    return userLiveData
  }

  /**
   * Returns the city list; like getCountries it sends only the credential fields.
   */
  fun getCities(): LiveData<GetCities?> {
    val userLiveData = MutableLiveData<GetCities?>()

    val formBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("api_key", "YOUR_API_KEY")
        .addFormDataPart("api_password", "YOUR_API_PASSWORD")
        .build()
    // Same success, error-body and failure handling as the other methods, delivered into the
    // GetCities LiveData.
    apiService.tumIlListesi(formBody)
        .enqueue(object : Callback<GetCities?> {
          override fun onFailure(
            call: Call<GetCities?>,
            t: Throwable
          ) {
            Logger("Fail ${t.message}")
          }

          override fun onResponse(
            call: Call<GetCities?>,
            response: Response<GetCities?>
          ) {
            if (response.isSuccessful) {
              userLiveData.value = response.body()
            } else {
              try {
                val json = response.errorBody()!!.string()
                Logger("json $json")
                val listType =
                  object : TypeToken<GetCities?>() {}.type
                userLiveData.value =
                  GSON.gson.fromJson(json, listType)
              } catch (e: Exception) {
                Logger("${e.message}")
              }
            }
          }
        })
    // Each call makes a fresh LiveData and a new request, so calling again refetches rather than
    // reusing an earlier result.
    return userLiveData
  }

}
