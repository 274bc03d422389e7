/*
 * Carries member, payment, product and coupon identifiers plus a process type.
 */
package com.tallevia.arac.kiralama.model

data class AdditionalTransaction (
    val memberId: String,
    val processType: String,
    val paymentId: String,
    val productId: Int,
    val couponCode: String
)
