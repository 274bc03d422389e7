/*
 * Carries a list of CountryData entries together with message text and a success flag.
 */
package com.tallevia.arac.kiralama.model

data class Locations(
    val data: List<CountryData>,
    val message: String,
    val success: Boolean
)
