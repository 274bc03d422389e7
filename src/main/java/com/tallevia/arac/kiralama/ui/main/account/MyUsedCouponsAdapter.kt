/*
 * Builds used-coupon rows for BaseAdapter, inflating one CellUsedCouponBinding per holder and
 * giving every holder the same CouponClipper, so copy taps from any row reach one receiver.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.view.LayoutInflater
import android.view.ViewGroup

import com.tallevia.arac.kiralama.common.BaseAdapter
import com.tallevia.arac.kiralama.databinding.CellUsedCouponBinding
import com.tallevia.arac.kiralama.model.UsedCoupon

class MyUsedCouponsAdapter(
    private val couponClipper: CouponClipper
) :
    BaseAdapter<UsedCoupon, MyUsedCouponsViewHolder>() {
    override fun onCreateViewHolder(root: ViewGroup): MyUsedCouponsViewHolder {
        // The row is inflated with the parent so it gets layout params, but it is not attached,
        // because the RecyclerView attaches it itself.
        val binding =
            CellUsedCouponBinding.inflate(LayoutInflater.from(root.context), root, false)
        return MyUsedCouponsViewHolder(binding, couponClipper)
    }

}
