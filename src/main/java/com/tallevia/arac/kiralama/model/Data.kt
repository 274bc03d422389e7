/*
 * Groups the activation, status, message, errorMessage, redirectUrl and memberNo values, and every
 * field has a default, so any of them may be left out when the object is constructed.
 */
package com.tallevia.arac.kiralama.model

data class Data(
    val activation: Boolean = false,
    val errorMessage: String = "",
    val message: String = "",
    val redirectUrl: String = "",
    val status: Boolean = false,
    val memberNo: Int = 0
)
