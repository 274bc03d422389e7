/*
 * One point record for a reservation, with amount, status code and status name.
 */
package com.tallevia.arac.kiralama.model

data class UsedScore(
    val created_at: String,
    val point: Int,
    val point_amount: String,
    val rezervation_no: String,
    val status: Int,
    val status_name: String
)
