/*
 * Bundles search criteria (pickup location and district, pickup and return values, and dates and
 * times), all strings.
 */
package com.tallevia.arac.kiralama.model

data class CarFilter(
    val pickupLocation: String,
    val pickupDistrict: String,
    val pickup: String,
    val _return: String,
    val pickupDate: String,
    val pickupTime: String,
    val returnDate: String,
    val returnTime: String
)
