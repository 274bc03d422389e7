/*
 * Has the same price fields as RentalPriceQuote, except that available_money_score is kept as a
 * String.
 */
package com.tallevia.arac.kiralama.model

data class RentalPriceResponse(
    val available_money_score: String,
    val daily_price: Double,
    val delivery_total: Double,
    val message: String,
    val now_price_amount: Double,
    val status: Boolean,
    val total_price: Double,
    val errorMessage: String,
    val used_score: Double,
)
