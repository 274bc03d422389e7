/*
 * Holds one product's process details as immutable values: identifiers, Double price amounts,
 * discount details and a status message.
 */
package com.tallevia.arac.kiralama.model

/**
 * None of these fields has a default, so every one must be supplied.
 */
data class Process(val process_type: String,
                   val product_id: String,
                   val product_status: Int,
                   val daily_price: Double,
                   val now_price_amount: Double,
                   val total_price: Double,
                   val delivery_total: Double,
                   val drop_price: Double,
                   val discount_type: String,
                   val discount_status: Long,
                   val coupon_code: String,
                   val discount_amount: Double,
                   val status_message: String
)
