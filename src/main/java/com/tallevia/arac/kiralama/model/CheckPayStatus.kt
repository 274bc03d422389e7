package com.tallevia.arac.kiralama.model

/**
 * Same shape as ChangePasswordReturn, but data is PayStatusData; none are nullable.
 */
data class CheckPayStatus(
    val data: PayStatusData,
    val message: String,
    val success: Boolean
)
