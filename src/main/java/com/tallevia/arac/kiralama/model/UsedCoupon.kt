/*
 * A used coupon's code, amount, amount type, reservation number, dates and status, all held as
 * strings.
 */
package com.tallevia.arac.kiralama.model

data class UsedCoupon(
    val amount: String,
    val amount_type: String,
    val coupon_code: String,
    val end_date: String,
    val rezervation_no: String,
    val start_date: String,
    val status: String,
    val used_date: String
)
