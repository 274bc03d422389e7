/*
 * Holds a coupon code, its discount as text, a discount flag, and score_money typed Any, so
 * readers must check its type.
 */
package com.tallevia.arac.kiralama.model

data class DiscountsX(
    val coupon_code: String,
    val coupon_discount: String,
    val discount: Boolean,
    val score_money: Any
)
