/*
 * Holds one car rental offer as a flat, read-only record of vehicle details, pickup and return
 * places and times, prices, deposit and vendor, with no behaviour of its own.
 */
package com.tallevia.arac.kiralama.model

/**
 * As a data class, equals, hashCode, toString and copy cover all forty properties, so two offers
 * are equal only when every field matches. No property is nullable or has a default, so each must
 * be supplied.
 */
data class View (
    val carID: Int,
    val car_fuel: String,
    val car_gear: String,
    val car_group: String,
    val car_image: String,
    val car_luggage: Int,
    val car_name: String,
    val car_person: Int,
    val car_safe: String,
    val contract: String,
    val daily_price: Double,
    val deposit: Int,
    val driver_age: Int,
    val drop_price: String,
    val licence_age: Int,
    val list_id: String,
    val locationMatchPickup: Int,
    val locationMatchReturn: Int,
    val matchVehicleID: Int,
    val max_km: Int,
    val now_price: Double,
    val payment_method: String,
    val pickupLocalID: Int,
    val pickupLocationType: String,
    val pickup_boarding_card: Int,
    val pickup_date: String,
    val pickup_location_name: String,
    val pickup_time: String,
    val query_id: String,
    val rent_day: Int,
    val returnLocalID: Int,
    val returnLocationType: String,
    val return_boarding_card: Int,
    val return_date: String,
    val return_location_name: String,
    val return_time: String,
    val supplierID: Int,
    val total_price: Double,
    val vendor_logo: String,
    val vendor_title: String
)
