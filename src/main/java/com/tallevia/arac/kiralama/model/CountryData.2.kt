package com.tallevia.arac.kiralama.model

/**
 * countrys and status are independent; check both before trusting the list.
 */
data class CountryData(
    val countrys: List<Country>,
    val status: Boolean
)
