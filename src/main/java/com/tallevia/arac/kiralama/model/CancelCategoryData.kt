/*
 * Carries a list of cancel categories with its own message and status flag.
 */
package com.tallevia.arac.kiralama.model

data class CancelCategoryData(
    val cancel_categorys: List<CancelCategory>,
    val message: String,
    val status: Boolean
)
