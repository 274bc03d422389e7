/*
 * Two-string country record: a slug and a tr_name, no numeric code.
 */
package com.tallevia.arac.kiralama.model

data class CountryData(
    val slug: String,
    val tr_name: String
)
