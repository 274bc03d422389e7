/*
 * Pairs a district's code and name with its city's code and name.
 */
package com.tallevia.arac.kiralama.model

data class District(
    val city_code: Int,
    val city_name: String,
    val district_code: Int,
    val district_name: String
)
