/*
 * Pairs a list of CountryX entries with a Boolean status flag.
 */
package com.tallevia.arac.kiralama.model

data class CountryListData(
    val countrys: List<CountryX>,
    val status: Boolean
)
