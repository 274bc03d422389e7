/*
 * Wraps RemoveKuponData with a message and success flag as one result.
 */
package com.tallevia.arac.kiralama.model

data class RemoveKupon(
    val data: RemoveKuponData,
    val message: String,
    val success: Boolean
)
