/*
 * City record with numeric city and country codes plus names.
 */
package com.tallevia.arac.kiralama.model

data class City(
    val city_code: Int,
    val city_name: String,
    val country_code: Int,
    val country_name: String
)
