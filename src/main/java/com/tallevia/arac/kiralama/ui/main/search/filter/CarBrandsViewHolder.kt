/*
 * Binds one brand name to a row whose checkbox mirrors that brand's selection in
 * SearchResultViewModel. Toggling the checkbox adds or removes the brand there and turns the label
 * green or black.
 */
package com.tallevia.arac.kiralama.ui.main.search.filter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseViewHolder
import com.tallevia.arac.kiralama.databinding.CellBrandsBinding
import com.tallevia.arac.kiralama.ui.main.search.SearchResultViewModel

class CarBrandsViewHolder(binding: CellBrandsBinding, searchViewModel: SearchResultViewModel): BaseViewHolder<String, CellBrandsBinding>(binding) {
    var viewModel: SearchResultViewModel = searchViewModel

    override fun bindData(data: String) {
        binding.filter = data
        binding.viewModel = viewModel

        // A tap anywhere on the row just flips the checkbox, leaving the work to the checkbox's
        // listener.
        binding.brandHolder.setOnClickListener {
            binding.brandChecked.isChecked = !binding.brandChecked.isChecked
        }

        binding.brandChecked.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                viewModel.carModelClicked(data)
                binding.locationText.setTextColor(ContextCompat.getColor(context, R.color.tallevia_default_green))

            } else {
                binding.locationText.setTextColor(Color.BLACK)
                viewModel.removecarModelClicked(data)
            }
        }
        // This is set after the listener, so if the state changes here the new listener fires with
        // this row's data.
        binding.brandChecked.isChecked = viewModel.isCheckedCar(data)
    }
}
