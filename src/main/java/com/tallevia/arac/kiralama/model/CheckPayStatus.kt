package com.tallevia.arac.kiralama.model

/**
 * Same shape as ChangePasswordReturn, but data is ReservationListData; none are nullable.
 */
data class CheckPayStatus(
    val data: ReservationListData,
    val message: String,
    val success: Boolean
)
