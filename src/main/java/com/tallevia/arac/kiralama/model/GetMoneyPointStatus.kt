/*
 * Response wrapper carrying a ScoreSummary, plus message text and success flag.
 */
package com.tallevia.arac.kiralama.model

data class GetMoneyPointStatus(
    val data: ScoreSummary,
    val message: String,
    val success: Boolean
)
