/*
 * Pairs a success flag and a message with a StatusMessageData payload.
 */
package com.tallevia.arac.kiralama.model

data class TcValidateResult(
    val data: StatusMessageData,
    val message: String,
    val success: Boolean
)
