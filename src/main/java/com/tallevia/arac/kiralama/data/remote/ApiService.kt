/*
 * Declares the HTTP endpoints that Retrofit turns into calls; ApiClient.getApiService builds the
 * implementation against its base URL with a Gson converter and its OkHttp client. Every POST
 * method takes an already encoded RequestBody, so the caller chooses the body format, while each
 * response body is decoded by Gson into the declared model type. Each method returns an unexecuted
 * Call that reaches the network only when execute or enqueue runs on it. When the service was
 * built with a Context, each call passes through the cookie interceptors, sending stored cookies
 * and saving any Set-Cookie values returned.
 */
package com.tallevia.arac.kiralama.data.remote

import com.tallevia.arac.kiralama.model.AdditionalTransactionResponse
import com.tallevia.arac.kiralama.model.CancelCategoryListResponse
import com.tallevia.arac.kiralama.model.CancelResevationResponse
import com.tallevia.arac.kiralama.model.CarList
import com.tallevia.arac.kiralama.model.ChangePasswordReturn
import com.tallevia.arac.kiralama.model.CheckPayStatus
import com.tallevia.arac.kiralama.model.CreateAccountResponse
import com.tallevia.arac.kiralama.model.EmailResponse
import com.tallevia.arac.kiralama.model.ForceUpdateResponse
import com.tallevia.arac.kiralama.model.ForgotPassword
import com.tallevia.arac.kiralama.model.GetAboutReservationBeforeRent
import com.tallevia.arac.kiralama.model.GetCities
import com.tallevia.arac.kiralama.model.GetCountries
import com.tallevia.arac.kiralama.model.GetDistrict
import com.tallevia.arac.kiralama.model.GetMoneyPointStatus
import com.tallevia.arac.kiralama.model.GetMyCoupons
import com.tallevia.arac.kiralama.model.GetNewUserInfo
import com.tallevia.arac.kiralama.model.GetReservationDetailsForActivity
import com.tallevia.arac.kiralama.model.GetReservationInquiredResponse
import com.tallevia.arac.kiralama.model.Locations
import com.tallevia.arac.kiralama.model.LoginResult
import com.tallevia.arac.kiralama.model.Logout
import com.tallevia.arac.kiralama.model.TcValidateResult
import com.tallevia.arac.kiralama.model.UseCoupon
import com.tallevia.arac.kiralama.model.User
import com.tallevia.arac.kiralama.model.getMyReservations
import com.tallevia.arac.kiralama.model.useParaPuan
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiService {

    /**
     * GET endpoints send no body; the request is just the path plus the headers the interceptors
     * add.
     */
    @GET("uyeCikis")
    fun cikisYap(): Call<Logout>

    @POST("lokasyonlar")
    fun lokasyonlar(@Body requestBody: RequestBody): Call<Locations>

    @POST("aracListele")
    fun aracListele(@Body requestBody: RequestBody): Call<CarList>

    /**
     * Shares the rezervasyonSorgula path with inquireReservation; the two differ only in the model
     * Gson fills from that endpoint's response.
     */
    @POST("rezervasyonSorgula")
    fun rezervasyonSorgula(@Body requestBody: RequestBody): Call<CreateAccountResponse>

    @POST("urunEkle")
    fun urunEkle(@Body requestBody: RequestBody): Call<CreateAccountResponse>

    @POST("urunCikar")
    fun urunCikar(@Body requestBody: RequestBody): Call<CreateAccountResponse>

    @POST("ilGetir")
    fun ilGetir(@Body requestBody: RequestBody): Call<GetCities>

    /**
     * Same path as tumIlceListesi, decoded as CreateAccountResponse here and as GetDistrict there.
     */
    @POST("ilceGetir")
    fun ilceGetir(@Body requestBody: RequestBody): Call<CreateAccountResponse>

    @POST("rezervasyon")
    fun rezervasyonSayfasi(@Body requestBody: RequestBody): Call<GetAboutReservationBeforeRent>

    /**
     * Posts to iller while ilGetir posts to ilGetir, yet both decode into GetCities.
     */
    @POST("iller")
    fun tumIlListesi(@Body requestBody: RequestBody): Call<GetCities>

    @POST("ilceGetir")
    fun tumIlceListesi(@Body requestBody: RequestBody): Call<GetDistrict>

    @POST("ulkeler")
    fun ulkeListesi(@Body requestBody: RequestBody): Call<GetCountries>

    @POST("uyeGiris")
    fun login(@Body requestBody: RequestBody): Call<LoginResult>

    @POST("uyeBilgiGuncelle")
    fun uyeBilgileriniGuncelle(@Body requestBody: RequestBody): Call<LoginResult>

    /**
     * The GET variant takes no body and decodes into User, while getUyelikBilgilerim posts to
     * uyelikBilgileri and decodes into GetNewUserInfo.
     */
    @GET("uyelikBilgilerim")
    fun getUyelikBilgilerimOld(): Call<User>

    @POST("uyelikBilgileri")
    fun getUyelikBilgilerim(@Body requestBody: RequestBody): Call<GetNewUserInfo>

    @POST("rezervasyonlarim")
    fun getMyReservations(@Body requestBody: RequestBody): Call<getMyReservations>

    @POST("rezervasyonDetay")
    fun getDetailsOfMyReservation(@Body requestBody: RequestBody): Call<GetReservationDetailsForActivity>

    @POST("kuponlarim")
    fun getMyCoupons(@Body requestBody: RequestBody): Call<GetMyCoupons>

    /**
     * Decodes into LoginResult, the same model as login and uyeBilgileriniGuncelle.
     */
    @POST("uyelikAktivasyon")
    fun uyelikAktivasyonTamamlama(@Body requestBody: RequestBody): Call<LoginResult>

    @POST("paraPuan")
    fun paraPuanKullan(@Body requestBody: RequestBody): Call<useParaPuan>

    @POST("puanlarim")
    fun getPuanlarim(@Body requestBody: RequestBody): Call<GetMoneyPointStatus>

    @POST("rezervasyonDetayMail")
    fun sendEmail(@Body requestBody: RequestBody): Call<EmailResponse>

    @POST("kuponSorgula")
    fun kuponSorgula(@Body requestBody: RequestBody): Call<UseCoupon>

    @POST("kimlikKontrol")
    fun kimlikKontrol(@Body requestBody: RequestBody): Call<TcValidateResult>

    /**
     * With Any as the type, Gson builds generic values: a JSON object becomes a map, an array a
     * list, and numbers come back as Double.
     */
    @POST("rezervasyonKaydet")
    fun rezervasyonKaydet(@Body requestBody: RequestBody): Call<Any>

    @POST("sifremiUnuttum")
    fun forgotThePassword(@Body requestBody: RequestBody): Call<ForgotPassword>

    @POST("sifreDegisikligi")
    fun changeThePassword(@Body requestBody: RequestBody): Call<ChangePasswordReturn>

    @POST("uyeKayit")
    fun createAccount(@Body requestBody: RequestBody): Call<CreateAccountResponse>

    @POST("iptalKategoriler")
    fun rezervasyonIptalReasonList(@Body requestBody: RequestBody): Call<CancelCategoryListResponse>

    @POST("rezervasyonIptal")
    fun rezervasyonIptal(@Body requestBody: RequestBody): Call<CancelResevationResponse>

    @POST("rezervasyonSorgula")
    fun inquireReservation(@Body requestBody: RequestBody): Call<GetReservationInquiredResponse>

    @POST("odemeKontrol")
    fun odemeRezervasyonKontrol(@Body requestBody: RequestBody): Call<CheckPayStatus>

    /**
     * The relative path nests under the base path, so with the default BASE_URL this requests
     * .../api/v1/app/appService rather than the host root.
     */
    @GET("app/appService")
    fun getForceUpdate(): Call<ForceUpdateResponse>

    /**
     * odemeIslem, kuponKaldir and paraPuanKaldir all decode into the same
     * AdditionalTransactionResponse model.
     */
    @POST("odemeIslem")
    fun checkAdditionalTransaction(@Body requestBody: RequestBody): Call<AdditionalTransactionResponse>

    @POST("kuponKaldir")
    fun kuponKaldir(@Body requestBody: RequestBody): Call<AdditionalTransactionResponse>

    @POST("paraPuanKaldir")
    fun paraPuanKaldir(@Body requestBody: RequestBody): Call<AdditionalTransactionResponse>
}
