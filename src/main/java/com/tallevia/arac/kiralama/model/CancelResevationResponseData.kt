/*
 * Carries cancellation details: reservation number, a status flag, a message and error text.
 */
package com.tallevia.arac.kiralama.model

data class CancelResevationResponseData(
    val message: String,
    val reservationNo: String,
    val status: Boolean,
    val errorMessage: String
)
