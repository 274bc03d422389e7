/*
 * Binds one used coupon to its row layout and sends that coupon's code to the CouponClipper when
 * the row's copy button is tapped.
 */
package com.tallevia.arac.kiralama.ui.main.account

import com.tallevia.arac.kiralama.common.BaseViewHolder
import com.tallevia.arac.kiralama.databinding.CellUsedCouponBinding
import com.tallevia.arac.kiralama.model.UsedCoupon

class MyUsedCouponsViewHolder(binding: CellUsedCouponBinding,
                              couponClipper: CouponClipper) :BaseViewHolder<UsedCoupon,CellUsedCouponBinding>(binding) {

    val clipper = couponClipper
    override fun bindData(data: UsedCoupon) {

        binding.kupon = data
        // The listener is set on every bind, so a recycled row drops its old listener and copies
        // the code of the coupon it shows now.
        binding.copyToClipboard.setOnClickListener {
            clipper.onCouponClipperd(data.coupon_code)
        }

    }
}
