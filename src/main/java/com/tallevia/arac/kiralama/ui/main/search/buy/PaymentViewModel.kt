/*
 * Passes each payment-screen request straight to a repository and returns the LiveData it gives
 * back: the card payment, a status check by reference number, money-point queries, and adding or
 * removing money points and a coupon on a payment. It keeps no state except the repository and
 * adds no checks, so results reach the screen only through the returned LiveData.
 */
package com.tallevia.arac.kiralama.ui.main.search.buy

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.tallevia.arac.kiralama.model.AdditionalTransactionResponse
import com.tallevia.arac.kiralama.model.CheckPayStatus
import com.tallevia.arac.kiralama.model.GetMoneyPointStatus
import com.tallevia.arac.kiralama.util.RememberMe

class PaymentViewModel : ViewModel() {

    /**
     * Built on first use, then shared by every call for as long as this ViewModel lives.
     */
    private val repository: PaymentRepository by lazy { PaymentRepository() }

    /**
     * Returns LiveData of Any, so the observer has to test what type of result arrived.
     */
    fun pay(
        paymentId: String,
        memberId: String,
        ad: String,
        soyad: String,
        eposta: String,
        cepTel: String,
        adress: String,
        geoCode: String,
        ulkeCode: String,
        sehirCode: String,
        isTurkishCitizen: String,
        tcno: String,
        dogumGunu: String,
        bireyselKurumsal: String,
        kurumsalSirketUnvani: String,
        kurumsalVergiDairesi: String,
        kurumsalVergiNo: String,
        extraProductsIdsArray: List<String>,
        cardNumber: String,
        cardName: String,
        cardMonthYear: String,
        cardCvc: String,
        visaormaster: String,
        note: String?,
        districtCode: String,
        passaportCode: String?
    ): LiveData<Any> {
        // Arguments are forwarded in the order they arrive. Nearly all are Strings, so a swapped
        // pair would still compile and send values under the wrong fields. The nullable note and
        // passport code pass through unchanged.
        return repository.pay(
            paymentId,
            memberId,
            ad,
            soyad,
            eposta,
            cepTel,
            adress,
            geoCode,
            ulkeCode,
            sehirCode,
            isTurkishCitizen,
            tcno,
            dogumGunu,
            bireyselKurumsal,
            kurumsalSirketUnvani,
            kurumsalVergiDairesi,
            kurumsalVergiNo,
            extraProductsIdsArray,
            cardNumber,
            cardName,
            cardMonthYear,
            cardCvc,
            visaormaster,
            note,
            districtCode,
            passaportCode
        )
    }


    fun checkPayStatus(referenceNo: String): LiveData<CheckPayStatus> {
        return repository.checkPayStatus(referenceNo)
    }

    fun getMyCouponStatus(context: Context): LiveData<GetMoneyPointStatus> {
        // Unlike getParapuan, this reads the member id from the stored login through the context
        // instead of taking it as an argument.
        return repository.getMoneyPointStatus(RememberMe.getMemeberId(context))
    }

    fun getParapuan(memeberId: String): LiveData<GetMoneyPointStatus> {
        return repository.getParaPuan(memeberId)
    }

    fun useParaPuan(
        paymentId: String,
        memberId: String
    ): LiveData<AdditionalTransactionResponse> {
        return repository.useParaPuan(paymentId, memberId)
    }

    fun useCoupon(
        coupon: String,
        paymentId: String,
        memberId: String
    ): LiveData<AdditionalTransactionResponse> {
        return repository.useCoupon(coupon, paymentId, memberId)
    }

    fun removeParaPuan(
        paymentId: String,
        memberId: String
    ): LiveData<AdditionalTransactionResponse> {
        return repository.removeParaPuan(paymentId, memberId)
    }

    /**
     * Takes only the payment id, while useCoupon also sends the member id.
     */
    fun removeCoupon(paymentId: String): LiveData<AdditionalTransactionResponse> {
        return repository.removeCoupon(paymentId)
    }
}
