/*
 * Pairs a message text with a Boolean status flag and nothing more.
 */
package com.tallevia.arac.kiralama.model

data class StatusMessage(
    val message: String,
    val status: Boolean,
)
