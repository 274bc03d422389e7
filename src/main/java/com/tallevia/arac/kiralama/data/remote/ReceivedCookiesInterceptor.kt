package com.tallevia.arac.kiralama.data.remote

import android.content.Context
import com.tallevia.arac.kiralama.util.def
import com.tallevia.arac.kiralama.util.shared
import okhttp3.Interceptor
import okhttp3.Response
import java.util.HashSet

/**
 * This Interceptor adds all received Cookies to the stored preferences.
 */
class ReceivedCookiesInterceptor(private val context: Context) : Interceptor {

    /**
     * Constructing this interceptor wipes any cookies already stored.
     */
    init {
        // Starts with an empty cookie set
        shared.pStrSet(context,def.PREF_CCOKIES,HashSet<String>())
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        // Responses without Set-Cookie leave the stored set unchanged.
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            if (context!=null) {
                val cookies = HashSet(shared.gStrSet(context,def.PREF_CCOKIES))
                // A new value for a cookie name replaces the one stored under that name, so only
                // the latest value is sent later.
                for (header in originalResponse.headers("Set-Cookie")) {
                    cookies.removeAll { it.substringBefore('=').trim() == header.substringBefore('=').trim() }
                    cookies.add(header)
                }

                shared.pStrSet(context,def.PREF_CCOKIES,cookies)
            }
        }
        return originalResponse
    }
}
