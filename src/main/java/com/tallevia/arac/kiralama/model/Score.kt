/*
 * One score entry per rezervation_no, with point as Int but point_amount kept as String.
 */
package com.tallevia.arac.kiralama.model

data class Score(
    val created_at: String,
    val point: Int,
    val point_amount: String,
    val rezervation_no: String,
    val status: Int,
    val status_name: String
)
