/*
 * Outer envelope that nests CancelCategoryData under data, beside its own top-level message and
 * success flag.
 */
package com.tallevia.arac.kiralama.model

data class CancelCategoryListResponse(
    val data: CancelCategoryData,
    val message: String,
    val success: Boolean
)
