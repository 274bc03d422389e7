/*
 * Copies each cookie string stored under def.PREF_CCOKIES onto the outgoing request as its own
 * Cookie header, then proceeds with the rebuilt request; ReceivedCookiesInterceptor fills that
 * set.
 */
package com.tallevia.arac.kiralama.data.remote

import android.content.Context
import android.util.Log
import com.tallevia.arac.kiralama.util.def
import com.tallevia.arac.kiralama.util.shared
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * This Interceptor adds the stored Cookies to every outgoing request.
 */
class AddCookiesInterceptor(private val context: Context) : Interceptor {

    companion object {
        const val PREF_COOKIES = "PREF_COOKIES"
    }


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()
        if (context!=null) {
            val cookies = shared.gStrSet(context,def.PREF_CCOKIES)
                for (cookie in cookies) {
                    // The strings are whole Set-Cookie header values, sent unchanged; an empty set
                    // adds no header at all.
                    builder.addHeader("Cookie", cookie)
                    Log.e("rentapp","cookie header added")
                }
        }
        return chain.proceed(builder.build())
    }
}
