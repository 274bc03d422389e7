/*
 * Pairs a numeric id with a title; data-class equality compares both.
 */
package com.tallevia.arac.kiralama.model

data class CancelCategory(
    val id: Int,
    val title: String
)
