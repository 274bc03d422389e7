/*
 * Holds one rental reservation as immutable values: customer identity and contact details, pickup
 * and return dates, times and places, prices and payments, plus nested Car and Supplier objects,
 * with amounts kept as strings and several fields typed Any.
 */
package com.tallevia.arac.kiralama.model

/**
 * As a data class, its equals, hashCode and copy compare or copy all constructor properties,
 * including the nested car and supplier.
 */
data class Rezervation(
    val address: Any,
    val birthday: Any,
    val car: Car,
    val company_title: Any,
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
    val rent_day: Int,
    val return_date: String,
    val return_location: String,
    val return_location_address: Any,
    val return_time: String,
    val rezervation_no: String,
    val status: String,
    val supplier: Supplier,
    val sur_name: String,
    val tax_number: Any,
    val tax_title: Any,
    val tc_passport_no: Any,
    val telephone: String,
    val total_amount: String
)
