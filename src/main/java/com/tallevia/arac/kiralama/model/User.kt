package com.tallevia.arac.kiralama.model

/**
 * Wraps the DataXXX payload with a success flag and a message.
 */
data class User(
    val `data`: DataXXX,
    val message: String,
    val success: Boolean
)
