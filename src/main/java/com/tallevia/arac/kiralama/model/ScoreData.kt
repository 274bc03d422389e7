/*
 * Holds a list of Score entries, an activeScore string and a boolean status flag.
 */
package com.tallevia.arac.kiralama.model

data class ScoreData(
    val activeScore: String,
    val scores: List<Score>,
    val status: Boolean
)
