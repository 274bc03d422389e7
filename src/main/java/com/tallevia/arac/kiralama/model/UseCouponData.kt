/*
 * Holds a coupon application result: status flag, messages, and daily, delivery and total price
 * amounts.
 */
package com.tallevia.arac.kiralama.model

data class UseCouponData(
    val errorMessage: String,
    val daily_price: Double,
    val delivery_total: Double,
    val message: String,
    val now_price_amount: Double,
    val status: Boolean,
    val total_price: Double,
    val errorMessaage: String
)
