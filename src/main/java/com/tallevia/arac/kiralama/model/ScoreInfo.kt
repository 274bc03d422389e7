/*
 * Pairs available_money_score as a Double with total_money_score kept as a String.
 */
package com.tallevia.arac.kiralama.model

data class ScoreInfo(
    val available_money_score: Double,
    val total_money_score: String
)
