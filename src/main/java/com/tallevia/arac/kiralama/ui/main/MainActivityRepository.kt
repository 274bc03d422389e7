/*
 * Returns the stored user string that RememberMe reads for the given context.
 */
package com.tallevia.arac.kiralama.ui.main

import android.content.Context
import com.tallevia.arac.kiralama.util.RememberMe

class MainActivityRepository {
    fun getUser(context: Context): String {
        return RememberMe.getUserFromSharedDatabase(context)
    }
}
