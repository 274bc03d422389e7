/*
 * Carries a StatusMessageData payload with a message and a Boolean success flag.
 */
package com.tallevia.arac.kiralama.model

data class ForgotPassword(
    val data: StatusMessageData,
    val `message`: String,
    val success: Boolean
)
