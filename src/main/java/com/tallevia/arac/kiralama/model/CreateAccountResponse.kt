/*
 * Wraps one Data payload together with a message string and a success flag.
 */
package com.tallevia.arac.kiralama.model

data class CreateAccountResponse(
    val data: Data,
    val message: String,
    val success: Boolean
)
