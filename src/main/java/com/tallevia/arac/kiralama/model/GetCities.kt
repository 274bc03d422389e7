/*
 * Response envelope pairing CityData with a message and a success flag.
 */
package com.tallevia.arac.kiralama.model

data class GetCities(
    val data: CityData,
    val message: String,
    val success: Boolean
)
