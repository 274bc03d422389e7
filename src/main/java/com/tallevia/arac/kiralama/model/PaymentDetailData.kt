/*
 * Bundles payment_id and two Boolean flags with member, product, score and view objects.
 */
package com.tallevia.arac.kiralama.model

data class PaymentDetailData(
    val couponInfo: Boolean,
    val memberInfo: MemberInfo,
    val payment_id: Int,
    val products: ProductObject,
    val scoreInfo: ScoreInfo,
    val status: Boolean,
    val view: View
)
