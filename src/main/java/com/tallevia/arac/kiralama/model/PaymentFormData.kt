/*
 * Holds odemeForm, referenceNo and errorMessage strings with timeOut and payment flags.
 */
package com.tallevia.arac.kiralama.model

data class PaymentFormData(
    val odemeForm: String,
    val referenceNo: String,
    val timeOut: Boolean,
    val errorMessage: String,
    val payment: Boolean
)
