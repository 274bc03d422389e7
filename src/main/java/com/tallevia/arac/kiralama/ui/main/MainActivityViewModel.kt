/*
 * Gives the activity the stored user string, creating its repository lazily on the first getUser
 * call and always passing the application context.
 */
package com.tallevia.arac.kiralama.ui.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class MainActivityViewModel(
    app: Application
) : AndroidViewModel(app) {

    val context = app.applicationContext

    private val repository: MainActivityRepository by lazy {
        MainActivityRepository()
    }

    fun getUser() : String {
        return repository.getUser(context)
    }
}
