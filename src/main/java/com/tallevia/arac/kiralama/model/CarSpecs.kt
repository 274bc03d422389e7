/*
 * Immutable data class that holds a car's descriptive fields as strings, plus two integer counts:
 * luggage and person.
 */
package com.tallevia.arac.kiralama.model

data class CarSpecs(
    val brand       : String,
    val brand_logo  : String,
    val car_name    : String,
    val fuel        : String,
    val gear        : String,
    val group       : String,
    val image       : String,
    val luggage     : Int,
    val model       : String,
    val person      : Int,
    val safe        : String
)
