// Stand-in for Firebase Analytics, which no registry that this build reaches serves: it keeps the
// events the app logs in memory and writes each one to the Android log. Nothing is sent anywhere.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log
import java.util.Collections

class FirebaseAnalytics internal constructor() {

    /** An event as the app logged it. */
    class LoggedEvent(val name: String, val params: Bundle?)

    val events: MutableList<LoggedEvent> = Collections.synchronizedList(mutableListOf())

    fun logEvent(name: String, params: Bundle?) {
        events += LoggedEvent(name, params)
        Log.i("FirebaseAnalytics", "event $name ${params ?: ""}")
    }

    object Event {
        const val SELECT_CONTENT = "select_content"
    }

    companion object {
        /**
         * One instance, made without a Context; the library hands it out through
         * getInstance(context).
         */
        internal val instance by lazy { FirebaseAnalytics() }
    }
}
