/*
 * Holds one coupon's amount, amount type, validity window and status, all as text.
 */
package com.tallevia.arac.kiralama.model

data class DiscountCoupon(
    val amount: String,
    val amount_type: String,
    val coupon_code: String,
    val end_date: String,
    val start_date: String,
    val status: String,
)
