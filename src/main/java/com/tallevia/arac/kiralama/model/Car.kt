/*
 * Describes one car by brand, logo, name, group, image and model, all strings.
 */
package com.tallevia.arac.kiralama.model

data class Car(
    val brand: String,
    val brand_logo: String,
    val car_name: String,
    val group: String,
    val image: String,
    val model: String
)
