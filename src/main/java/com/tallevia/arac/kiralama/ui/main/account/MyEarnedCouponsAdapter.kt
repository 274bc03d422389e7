/*
 * Creates view holders for the earned discount coupon list from the earned-coupon cell binding,
 * while BaseAdapter holds the list the fragment submits; each holder gets the CouponClipper so
 * copy taps reach the host.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.view.LayoutInflater
import android.view.ViewGroup

import com.tallevia.arac.kiralama.common.BaseAdapter
import com.tallevia.arac.kiralama.databinding.CellEarnedCouponBinding
import com.tallevia.arac.kiralama.model.DiscountCoupon

class MyEarnedCouponsAdapter(private val couponClipper: CouponClipper): BaseAdapter<DiscountCoupon, MyEarnedCouponsViewHolder>() {

    override fun onCreateViewHolder(root: ViewGroup): MyEarnedCouponsViewHolder {
        return MyEarnedCouponsViewHolder(CellEarnedCouponBinding.inflate(LayoutInflater.from(root.context), root, false), couponClipper)
    }

}
