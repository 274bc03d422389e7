/*
 * Holds a cancellation reply with nested details, a message and a success flag.
 */
package com.tallevia.arac.kiralama.model

data class CancelResevationResponse(
    val data: CancelResevationResponseData,
    val message: String,
    val success: Boolean
)
