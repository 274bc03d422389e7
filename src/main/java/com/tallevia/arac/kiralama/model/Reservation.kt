/*
 * Holds one rental reservation as an immutable record: customer and invoice details, pickup and
 * return times and places, money figures, and the linked Car and Supplier.
 */
package com.tallevia.arac.kiralama.model

/**
 * Prices, deposit and amounts are Strings, so they must be parsed before any math. Both location
 * addresses are typed Any, so they need a type check before use.
 */
data class Reservation(
    val address: String,
    val birthday: String,
    val car: Car,
    val company_title: String,
    val daily_price: String,
    val deposit: String,
    val email: String,
    val invoice_option: String,
    val name: String,
    val paid_amount: String,
    val payment_method: String,
    val pickup_date: String,
    val pickup_location: String,
    val pickup_location_address: Any,
    val pickup_location_type: String,
    val pickup_return_type: String,
    val pickup_time: String,
    val reference_no: String,
    val rentday: Int,
    val return_date: String,
    val return_location: String,
    val return_location_address: Any,
    val return_time: String,
    val rezervation_no: String,
    val status: String,
    val supplier: Supplier,
    val sur_name: String,
    val tax_number: Int,
    val tax_title: String,
    val tc_passport_no: String,
    val telephone: String,
    val total_amount: String
)
