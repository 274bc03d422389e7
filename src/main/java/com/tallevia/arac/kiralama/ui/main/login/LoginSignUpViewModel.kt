/*
 * Passes the login and sign-up calls from the UI to a lazily created repository and returns the
 * repository's LiveData unchanged. signUp first splits a raw phone string into a country code and
 * a national number, then calls createAccount.
 */
package com.tallevia.arac.kiralama.ui.main.login

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.tallevia.arac.kiralama.model.CreateAccountResponse
import com.tallevia.arac.kiralama.model.ForgotPassword
import com.tallevia.arac.kiralama.model.GetNewUserInfo
import com.tallevia.arac.kiralama.model.LoginResult
import me.ibrahimsn.lib.PhoneNumberKit

class LoginSignUpViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The application context lives as long as the app, so the repository built from it holds no
     * Activity.
     */
    val context: Context = app.applicationContext

    /**
     * One repository per view model. Each call still returns a new LiveData that has to be
     * observed on its own.
     */
    private val repository: LoginSignUpRepository by lazy {
        LoginSignUpRepository(context)
    }

    fun getAccountInfo(memberId:String): LiveData<GetNewUserInfo> {
        return repository.getAccountInfo(memberId)
    }
    fun login(username: String, password: String): LiveData<LoginResult> {
        return repository.login(username, password)
    }

    fun createAccount(name: String, surname: String, mail: String, password: String, gender: String, geoCode: String, telephone: String): LiveData<CreateAccountResponse> {
        return repository.createAccount(name, surname, mail, password, gender, geoCode, telephone)
    }

    /**
     * The sign-up form's order; the phone is split into its country code and national number, as
     * the other phone forms do.
     */
    fun signUp(mail: String, password: String, name: String, surname: String, gender: String, phone: String, referral: String): LiveData<CreateAccountResponse> {
        // A new PhoneNumberKit is built on every call. The default region "tr" decides how a
        // number without a + prefix is read, for example 0532 123 45 67 becomes country code 90
        // and national number 5321234567.
        val number = PhoneNumberKit.Builder(context).build().parsePhoneNumber(phone, "tr")
        // The country code goes in as geoCode and the national number as telephone, both as text.
        return createAccount(name, surname, mail, password, gender, number?.countryCode.toString(), number?.nationalNumber.toString())
    }

    fun forgotThePassword(mail: String): LiveData<ForgotPassword> {
        return repository.forgotThePassword(mail)
    }
}
