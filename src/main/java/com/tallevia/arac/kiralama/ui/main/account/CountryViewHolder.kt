/*
 * Binds one CountryX to a cell whose checkbox mirrors and edits the view model's country
 * selection. Checking adds the country through countryClicked, and unchecking removes it through
 * removeCountryClicked.
 */
package com.tallevia.arac.kiralama.ui.main.account

import com.tallevia.arac.kiralama.common.BaseViewHolder
import com.tallevia.arac.kiralama.databinding.CellCountryBinding
import com.tallevia.arac.kiralama.model.CountryX

class CountryViewHolder(binding: CellCountryBinding, viewModel: AccountInformationViewModel) :
    BaseViewHolder<CountryX, CellCountryBinding>(binding) {

    var viewModel: AccountInformationViewModel = viewModel

    override fun bindData(data: CountryX) {
        binding.country = data

        // A tap on the whole row toggles the checkbox, so the selection change always goes through
        // the listener below.
        binding.countryHolder.setOnClickListener {
            binding.countryChecker.isChecked =
                !binding.countryChecker.isChecked
        }

        binding.countryChecker.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewModel.countryClicked(data)
            } else {
                viewModel.removeCountryClicked(data)
            }
        }

        // Restores the stored state after the listener is set, so a recycled checkbox that changes
        // value reports for this country, not a previous item.
        binding.countryChecker.isChecked = viewModel.isCheckedCountry(data)
    }
}
