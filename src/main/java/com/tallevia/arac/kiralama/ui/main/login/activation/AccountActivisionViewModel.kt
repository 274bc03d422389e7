/*
 * Passes activation requests to a repository created on first use and returns its LiveData
 * unchanged to the screen.
 */
package com.tallevia.arac.kiralama.ui.main.login.activation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.tallevia.arac.kiralama.model.LoginResult

class AccountActivisionViewModel : ViewModel(){
    private val repository by lazy { AccountActivisionRepository()}


    fun verifyAccount(mail : String, code : String) : LiveData<LoginResult>{
        return repository.verifyAccount(mail,code)
    }

}
