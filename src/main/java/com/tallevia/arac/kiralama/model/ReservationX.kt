/*
 * Holds one rental reservation as an immutable value: customer and invoice details, pickup and
 * return times and places, prices, status, and nested car, supplier, discount and terms objects,
 * with no logic of its own.
 */
package com.tallevia.arac.kiralama.model

/**
 * Every property is a non-null val, so each needs a value on construction. As a data class,
 * equality, hashing and copy() cover all of them. Amounts and dates stay plain strings and are
 * never parsed here. products_list holds lists of Products nested inside an outer list.
 */
data class ReservationX(
    val address: String,
    val birthday: String,
    val car: RentalCar,
    val company_title: String,
    val created_at: String,
    val daily_price: String,
    val deposit: String,
    val discounts: Discounts,
    val email: String,
    val extra_product: Boolean,
    val extra_product_total: String,
    val invoice_option: String,
    val name: String,
    val paid_amount: String,
    val payment_method: String,
    val pickup_date: String,
    val pickup_location: String,
    val pickup_location_address: String,
    val pickup_location_telephone: String,
    val pickup_location_type: String,
    val pickup_return_type: String,
    val pickup_time: String,
    val products_list: List<List<Products>>,
    val reference_no: String,
    val rentday: Int,
    val return_date: String,
    val return_location: String,
    val return_location_address: String,
    val return_location_telephone: String,
    val return_time: String,
    val rezervation_no: String,
    val score: String,
    val status: String,
    val status_id: Int,
    val supplier: SupplierXX,
    val sur_name: String,
    val tax_number: Int,
    val tax_title: String,
    val tc_passport_no: String,
    val telephone: String,
    val terms: Terms,
    val total_amount: String
)
