/*
 * Immutable holder of six string fields, a subset of CarSpecs' fields.
 */
package com.tallevia.arac.kiralama.model

data class CarSummary(
    val brand       : String,
    val brand_logo  : String,
    val car_name    : String,
    val group       : String,
    val image       : String,
    val model       : String
)
