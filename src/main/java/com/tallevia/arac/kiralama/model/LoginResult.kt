/*
 * Every field has a default, so LoginResult() yields Data(), an empty message and success false.
 */
package com.tallevia.arac.kiralama.model

data class LoginResult(
    val data: Data = Data(),
    val message: String = "",
    val success: Boolean = false
)
