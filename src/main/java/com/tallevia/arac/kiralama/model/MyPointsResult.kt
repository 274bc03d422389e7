/*
 * Wraps a points reply: ScoreData payload, message and success flag.
 */
package com.tallevia.arac.kiralama.model

data class MyPointsResult (
    val data: ScoreData,
    val message: String,
    val success: Boolean
)
