/*
 * Passes logout straight to a lazily built repository, so each call sends a new request.
 */
package com.tallevia.arac.kiralama.ui.main.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.tallevia.arac.kiralama.model.Logout

class MyAccountViewModel : ViewModel() {

    private val repository : MyAccountRepository by lazy {
        MyAccountRepository()
    }

    fun logout(): LiveData<Logout> = repository.logout()
}
