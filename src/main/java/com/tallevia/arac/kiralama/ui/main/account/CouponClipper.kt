/*
 * Callback contract through which an implementer receives a coupon string via onCouponClipperd.
 */
package com.tallevia.arac.kiralama.ui.main.account

interface CouponClipper {

    fun onCouponClipperd(coupon: String)

}
