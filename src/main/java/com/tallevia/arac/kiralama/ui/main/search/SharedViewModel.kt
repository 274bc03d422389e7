/*
 * Keeps the last driver form in a LiveData. sendDataToPaymentView sets the value on the main
 * thread, and any observer, including one added later, receives that current value.
 */
package com.tallevia.arac.kiralama.ui.main.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tallevia.arac.kiralama.model.BireyselKurumsalData

/** Activity-scoped hand-over of the driver form from the rent-car screen to the payment screen. */
class SharedViewModel : ViewModel() {
    val dataToSharePayment = MutableLiveData<BireyselKurumsalData>()

    fun sendDataToPaymentView(data: BireyselKurumsalData) {
        dataToSharePayment.value = data
    }
}
