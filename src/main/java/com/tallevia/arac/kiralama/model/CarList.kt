/*
 * Wraps a car search reply: search data, a message and a success flag.
 */
package com.tallevia.arac.kiralama.model

data class CarList(
    val data: CarSearchData,
    val message: String,
    val success: Boolean
)
