/*
 * Pairs a success flag and a message with a UseCouponData payload.
 */
package com.tallevia.arac.kiralama.model

data class UseCoupon(
    val `data`: UseCouponData,
    val message: String,
    val success: Boolean
)
