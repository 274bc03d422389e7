/*
 * Response wrapper carrying a CouponResponse, plus message and success flag.
 */
package com.tallevia.arac.kiralama.model

data class GetMyCoupons(
    val data: CouponResponse,
    val message: String,
    val success: Boolean
)
