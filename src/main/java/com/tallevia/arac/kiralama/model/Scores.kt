/*
 * Groups four score totals, each a Double, including used_score and available_money_score.
 */
package com.tallevia.arac.kiralama.model

data class Scores(
    val total_money_score:  Double,
    val available_money_score: Double,
    val used_score:Double,
    val total_score: Double
)
