/*
 * Carries a message and a status, plus a nullable errorMessage that takes its default when it is
 * left out.
 */
package com.tallevia.arac.kiralama.model

data class StatusMessageData(
    val message: String,
    val status: Boolean,
    val errorMessage: String? = ""
)
