/*
 * Binds one product row. The product and the ViewModel go to the layout, and the checkbox is set
 * from the ViewModel's record of chosen products. Each change of the box adds or removes the
 * product in the ViewModel while a progress dialog shows briefly. Tapping anywhere on the card
 * flips the box, so that tap takes the same path.
 */
package com.tallevia.arac.kiralama.ui.main.search.buy

import android.app.Dialog
import android.os.Handler

import com.tallevia.arac.kiralama.common.BaseViewHolder
import com.tallevia.arac.kiralama.databinding.CellProductBinding
import com.tallevia.arac.kiralama.model.Product
import com.tallevia.arac.kiralama.util.ProgressDiyalog

class ProductViewHolder(
    binding: CellProductBinding,
    val viewModel: RentCarViewModel
) : BaseViewHolder<Product, CellProductBinding>(binding) {


    override fun bindData(data: Product) {
        binding.product = data
        binding.viewModel = viewModel
        // Rows are recycled, so the state is restored from the ViewModel, with the last bind's
        // listener taken off first so that restoring it sends nothing.
        binding.surucuDetay.setOnCheckedChangeListener(null)
        binding.surucuDetay.isChecked = viewModel.isCheckedProduct(data)
        binding.surucuDetay.setOnCheckedChangeListener { _, isChecked ->
            val diyalog: Dialog = ProgressDiyalog(context, false)
            if (isChecked) {
                viewModel.productClicked(data)
                diyalog.show()
                Handler().postDelayed({
                    diyalog.dismiss()
                },400)
            } else {
                viewModel.removeproductClicked(data)
                diyalog.show()
                Handler().postDelayed({
                    diyalog.dismiss()
                },400)
            }
        }
        binding.cardViewProduct.setOnClickListener {
            binding.surucuDetay.isChecked=!binding.surucuDetay.isChecked
        }



    }


}
