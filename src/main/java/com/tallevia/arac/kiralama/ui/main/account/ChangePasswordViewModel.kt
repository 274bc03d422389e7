/*
 * ViewModel for the password change, forwarding straight to a lazily created
 * ChangePasswordRepository, so each call starts a new request and returns its own LiveData.
 */
package com.tallevia.arac.kiralama.ui.main.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.tallevia.arac.kiralama.model.ChangePasswordReturn

class ChangePasswordViewModel : ViewModel() {

    private val repository: ChangePasswordRepository by lazy {
        ChangePasswordRepository()
    }

    fun changePassword(memberId: String, currentPassword: String, newPassword: String): LiveData<ChangePasswordReturn> {
        return repository.changePassword(memberId, currentPassword, newPassword)
    }
}
