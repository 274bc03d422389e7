package com.tallevia.arac.kiralama.model

/**
 * Wraps the MemberResponse payload with a success flag and a message.
 */
data class User(
    val `data`: MemberResponse,
    val message: String,
    val success: Boolean
)
