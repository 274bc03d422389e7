/*
 * Carries a message string and a boolean status, with no separate error field, unlike
 * StatusMessageData.
 */
package com.tallevia.arac.kiralama.model

data class MessageStatusData(
    val message: String,
    val status: Boolean
)
