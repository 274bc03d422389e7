/*
 * Holds two date strings and two time strings; both times default to "10:00" when not given.
 */
package com.tallevia.arac.kiralama.model

data class SelectedDate(
    val alisTarihi: String,
    val birakisTarihi: String,
    val alisSaati: String = "10:00",
    val birakisSaati: String = "10:00"
)
