/*
 * Passes point requests for a member id straight to a lazily created repository and adds no
 * caching, so each call issues a new request.
 */
package com.tallevia.arac.kiralama.ui.main.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.tallevia.arac.kiralama.model.GetMoneyPointStatus

class MyPointsViewModel: ViewModel() {
    private val repository by lazy { MyPointsRepository() }

    fun getMyPoints(memeberId: String): LiveData<GetMoneyPointStatus> {
        return repository.getMyPoints(memeberId)
    }
}
