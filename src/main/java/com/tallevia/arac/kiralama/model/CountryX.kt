package com.tallevia.arac.kiralama.model

/**
 * Mirrors Country field for field; data-class equality never matches a Country instance.
 */
data class CountryX(
    val country_code: Int,
    val name_de: String,
    val name_en: String,
    val name_tr: String
)
