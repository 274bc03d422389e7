/*
 * Holds a list of CityX entries together with a boolean status flag.
 */
package com.tallevia.arac.kiralama.model

data class CityData(
    val citys: List<CityX>,
    val status: Boolean
)
