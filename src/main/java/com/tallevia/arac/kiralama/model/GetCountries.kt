/*
 * Response wrapper around CountriesData, with message text and success flag.
 */
package com.tallevia.arac.kiralama.model

data class GetCountries(
    val data: CountriesData,
    val message: String,
    val success: Boolean
)
