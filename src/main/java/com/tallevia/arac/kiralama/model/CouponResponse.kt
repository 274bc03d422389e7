/*
 * Pairs discount and used coupon lists, each with a status string.
 */
package com.tallevia.arac.kiralama.model

data class CouponResponse(
    val discountCouponStatus: String,
    val discountCoupons: List<DiscountCoupon>,
    val status: Boolean,
    val usedCouponStatus: String,
    val usedCoupons: List<UsedCoupon>
)
