/*
 * Carries contract, deposit and max_km as strings, and both age minimums as integers.
 */
package com.tallevia.arac.kiralama.model

data class Terms(
    val contract: String,
    val deposit: String,
    val max_km: String,
    val min_drive_age: Int,
    val min_drive_licence_age: Int
)
