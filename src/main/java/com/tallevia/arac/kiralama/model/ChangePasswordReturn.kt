/*
 * Result holding a StatusMessage payload, message text and success flag.
 */
package com.tallevia.arac.kiralama.model

data class ChangePasswordReturn(
    val data: StatusMessage,
    val message: String,
    val success: Boolean
)
