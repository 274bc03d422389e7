/*
 * Binds one CityX to a cell whose checkbox mirrors and edits the view model's city selection.
 * Checking adds the city through cityClicked, and unchecking removes it through removeCityClicked.
 */
package com.tallevia.arac.kiralama.ui.main.account

import com.tallevia.arac.kiralama.common.BaseViewHolder
import com.tallevia.arac.kiralama.databinding.CellCityBinding
import com.tallevia.arac.kiralama.model.CityX

class CityViewHolder(binding: CellCityBinding, viewModel: AccountInformationViewModel) :
    BaseViewHolder<CityX, CellCityBinding>(binding) {

    var viewModel: AccountInformationViewModel = viewModel

    override fun bindData(data: CityX) {
        binding.city = data

        // Tapping anywhere on the row flips the checkbox, which then goes through the listener
        // below.
        binding.cityHolder.setOnClickListener {
            binding.cityChecker.isChecked =
                !binding.cityChecker.isChecked
        }

        binding.cityChecker.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewModel.cityClicked(data)
            } else {
                viewModel.removeCityClicked(data)
            }
        }

        // Runs after the listener is set, so a recycled checkbox whose state differs fires the new
        // listener for this city, not the old one.
        binding.cityChecker.isChecked = viewModel.isCheckedCity(data)
    }
}
