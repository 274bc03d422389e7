/*
 * Country record: an Int code plus its name in three String fields.
 */
package com.tallevia.arac.kiralama.model

data class Country(
    val country_code: Int,
    val name_de: String,
    val name_en: String,
    val name_tr: String
)
