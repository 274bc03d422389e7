/*
 * Carries daily, delivery, current and total prices with status and message text fields.
 */
package com.tallevia.arac.kiralama.model

data class RemoveKuponData(
    val errorMessage: String,
    val daily_price: Double,
    val delivery_total: Double,
    val message: String,
    val now_price_amount: Double,
    val status: Boolean,
    val total_price: Double,
    val errorMessaage: String
)
