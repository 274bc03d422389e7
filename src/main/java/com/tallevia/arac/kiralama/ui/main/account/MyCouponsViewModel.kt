/*
 * Thin ViewModel that passes member ids to a repository created lazily once per ViewModel; it
 * keeps no coupon state between calls.
 */
package com.tallevia.arac.kiralama.ui.main.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.tallevia.arac.kiralama.model.GetMyCoupons

class MyCouponsViewModel : ViewModel() {

    private val repository: MyCouponsRepository by lazy { MyCouponsRepository() }

    fun getMyCoupons(memeberId: String): LiveData<GetMyCoupons> {
        return repository.getMyCoupons(memeberId)
    }
}
