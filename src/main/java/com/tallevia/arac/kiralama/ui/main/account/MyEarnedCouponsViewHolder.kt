/*
 * Binds one DiscountCoupon to the earned-coupon cell and sends that coupon's code to the
 * CouponClipper when its copy button is tapped.
 */
package com.tallevia.arac.kiralama.ui.main.account

import com.tallevia.arac.kiralama.common.BaseViewHolder
import com.tallevia.arac.kiralama.databinding.CellEarnedCouponBinding
import com.tallevia.arac.kiralama.model.DiscountCoupon

class MyEarnedCouponsViewHolder(
    binding: CellEarnedCouponBinding,
    val clipper: CouponClipper
) : BaseViewHolder<DiscountCoupon, CellEarnedCouponBinding>(binding) {

    override fun bindData(data: DiscountCoupon) {
        binding.kupon = data
        // The listener is replaced on every bind, so a recycled holder copies the code of the item
        // it currently shows.
        binding.copyToClipboard.setOnClickListener {
            clipper.onCouponClipperd(data.coupon_code)
        }
    }

}
