/*
 * Holds a list of CountryX entries together with a boolean status flag.
 */
package com.tallevia.arac.kiralama.model

data class CountriesData(
    val countrys: List<CountryX>,
    val status: Boolean
)
