/*
 * Binds one vendor pair, name first and count second, to a row whose checkbox reflects that
 * vendor's selection in SearchResultViewModel. Toggling the checkbox adds or removes the name and
 * colors the label green or black.
 */
package com.tallevia.arac.kiralama.ui.main.search.filter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseViewHolder
import com.tallevia.arac.kiralama.databinding.CellVendorBrandBinding
import com.tallevia.arac.kiralama.ui.main.search.SearchResultViewModel

class VendorCompanyBrandViewHolder(binding: CellVendorBrandBinding, searchViewModel: SearchResultViewModel): BaseViewHolder<Pair<String, Int>, CellVendorBrandBinding>(binding) {
    var viewModel: SearchResultViewModel = searchViewModel

    override fun bindData(data: Pair<String, Int>) {
        binding.filter = data.first
        binding.count = data.second
        binding.viewModel = viewModel

        // Row taps only flip the checkbox, so the selection logic stays in one listener.
        binding.vendorHolder.setOnClickListener {
            binding.surucuDetay.isChecked = !binding.surucuDetay.isChecked
        }

        binding.surucuDetay.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                viewModel.vendorClicked(data.first)
                binding.locationText.setTextColor(ContextCompat.getColor(context, R.color.tallevia_default_green))

            } else {
                viewModel.removeVendorClicked(data.first)
                binding.locationText.setTextColor(Color.BLACK)
            }
        }
        // This is applied after the listener is attached, so a state change here fires that
        // listener for this row's name.
        binding.surucuDetay.isChecked = viewModel.isCheckedVendor(data.first)
    }
}
