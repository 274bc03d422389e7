/*
 * Holds the same five fields as Terms, but types both age minimums as strings.
 */
package com.tallevia.arac.kiralama.model

data class TermsX(
    val contract: String,
    val deposit: String,
    val max_km: String,
    val min_drive_age: String,
    val min_drive_licence_age: String
)
