/*
 * Records one score entry: creation time, points, amount, rezervation_no, status code and status
 * name.
 */
package com.tallevia.arac.kiralama.model

data class UnUsedScore(
    val created_at: String,
    val point: Int,
    val point_amount: String,
    val rezervation_no: String,
    val status: Int,
    val status_name: String
)
