/*
 * Holds a rental price breakdown as Doubles, with a success flag and two message texts.
 */
package com.tallevia.arac.kiralama.model

/**
 * available_money_score is a Double here but a String in RentalPriceResponse.
 */
data class RentalPriceQuote(
    val available_money_score: Double,
    val daily_price: Double,
    val delivery_total: Double,
    val message: String,
    val now_price_amount: Double,
    val status: Boolean,
    val total_price: Double,
    val used_score: Double,
    val errorMessaage: String,
)
