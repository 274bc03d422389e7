/*
 * Immutable car record: eleven non-nullable fields, luggage and person as Int, the rest String.
 */
package com.tallevia.arac.kiralama.model

data class CarListing(
    val brand: String,
    val brand_logo: String,
    val car_name: String,
    val fuel: String,
    val gear: String,
    val group: String,
    val image: String,
    val luggage: Int,
    val model: String,
    val person: Int,
    val safe: String
)
