/*
 * Holds one rental reservation as read-only values: customer and invoice details, pickup and
 * return data, payment amounts and status, plus a nested car and supplier.
 */
package com.tallevia.arac.kiralama.model

/**
 * Every property is non-null and must be supplied. Amounts, dates and times stay strings, so
 * arithmetic or ordering needs parsing first; only rentday and tax_number are Int.
 */
data class ReservationXX(
    val address: String,
    val birthday: String,
    val car: RentalCar,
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
    val pickup_location_address: String,
    val pickup_location_type: String,
    val pickup_return_type: String,
    val pickup_time: String,
    val reference_no: String,
    val rentday: Int,
    val return_date: String,
    val return_location: String,
    val return_location_address: String,
    val return_time: String,
    val rezervation_no: String,
    val status: String,
    val status_id: String,
    val supplier: SupplierXXX,
    val sur_name: String,
    val tax_number: Int,
    val tax_title: String,
    val tc_passport_no: String,
    val telephone: String,
    val total_amount: String
)
