package com.tallevia.arac.kiralama.data.remote

import android.content.Context
import com.tallevia.arac.kiralama.BuildConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Each call to getApiService builds a new Retrofit and OkHttpClient. With a context, this also
 * resets the stored cookie set, because ReceivedCookiesInterceptor clears it on construction.
 */
object ApiClient {
    private const val BASE_URL = "https://api.rentapp.example/api/v1/"
    private val baseUrl get() = System.getProperty("tallevia.api.url") ?: BASE_URL

    /**
     * A debug build logs full request and response bodies; a release build logs nothing, since the
     * bodies carry passwords and identity numbers. The Cookie and Set-Cookie values are masked in
     * the log output.
     */
    val interceptor = HttpLoggingInterceptor().apply {
        level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        redactHeader("Cookie")
        redactHeader("Set-Cookie")
    }

    fun getApiService(context: Context? = null): ApiService {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(getOkHttpClient(context))
            .build()
            .create(ApiService::class.java)
    }

    private fun getOkHttpClient(context: Context?): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // callTimeout limits the whole call, including connecting, reading and any redirects,
            // so the entire call stops after 4 minutes.
            callTimeout(4,  TimeUnit.MINUTES)
            connectTimeout(4,  TimeUnit.MINUTES)
            readTimeout(4,  TimeUnit.MINUTES)
            // Application interceptors run in the order they are added. Logging therefore sees the
            // request before the Cookie header is added.
            addInterceptor(interceptor)


            // Cookie handling only when a context is available
            context?.let {
                // Stored cookies are attached before the request goes out.
                // ReceivedCookiesInterceptor then stores any new Set-Cookie values after the
                // response returns.
                addInterceptor(AddCookiesInterceptor(it))
                addInterceptor(ReceivedCookiesInterceptor(it))
            }
        }.build()
    }
}
