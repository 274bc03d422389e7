/*
 * Wraps PaymentDetailData with a message and a Boolean success flag.
 */
package com.tallevia.arac.kiralama.model

data class GetAboutReservationBeforeRent(
    val data: PaymentDetailData,
    val message: String,
    val success: Boolean
)
