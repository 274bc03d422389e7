/*
 * Pairs a list of CityX entries with a Boolean status flag.
 */
package com.tallevia.arac.kiralama.model

data class CityListData(
    val citys: List<CityX>,
    val status: Boolean
)
