/*
 * Same four fields as City, yet a CityX never equals a City.
 */
package com.tallevia.arac.kiralama.model

data class CityX(
    val city_code: Int,
    val city_name: String,
    val country_code: Int,
    val country_name: String
)
