/*
 * Wraps a StatusMessageData payload and a message, with success held as a String rather than a
 * Boolean.
 */
package com.tallevia.arac.kiralama.model

data class EmailResponse(
    val success: String,
    val data: StatusMessageData,
    val message: String
)
