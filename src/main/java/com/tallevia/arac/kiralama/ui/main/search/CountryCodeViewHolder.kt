/*
 * Shows one country code and highlights it when it matches the view model's passaportCountry.
 * Tapping a row stores its code there and sets dismissEvent to true, so an observer can close the
 * list.
 */
package com.tallevia.arac.kiralama.ui.main.search

import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseViewHolder
import com.tallevia.arac.kiralama.databinding.CellHourBinding
import com.tallevia.arac.kiralama.ui.main.search.buy.RentCarViewModel

class CountryCodeViewHolder(
    binding: CellHourBinding,
    rentCarViewModel: RentCarViewModel
) :
    BaseViewHolder<String, CellHourBinding>(binding) {

    var viewModel: RentCarViewModel

    /** The row's own background, put back when a recycled row is not the chosen code. */
    private val plainBackground = binding.clockHolder.background

    init {
        viewModel = rentCarViewModel
    }

    override fun bindData(data: String) {
        binding.hourText.text = data;
        binding.clockHolder.setOnClickListener({
            viewModel.passaportCountry.value = data
            viewModel.dismissEvent.value = true
        })
        // When no code has been chosen yet, the null-safe equals returns false, so every row falls
        // back to the plain background.
        if (viewModel.passaportCountry.value.equals(data)) {
            binding.clockHolder.setBackgroundColor(context.getColor(R.color.tallevia_background_color))
        } else {
            binding.clockHolder.background = plainBackground
        }
    }
}
