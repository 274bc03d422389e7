/*
 * Response wrapper carrying PaymentFormData, plus message text and success flag.
 */
package com.tallevia.arac.kiralama.model

data class GetOdemeFormAfterSaveReservation(
    val data: PaymentFormData,
    val message: String,
    val success: Boolean
)
