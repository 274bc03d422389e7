/*
 * Binds one District to a cell whose checkbox, named cityChecker in this layout, mirrors and edits
 * the view model's district selection. Checking calls districtClicked, and unchecking calls
 * removeDistrictClicked.
 */
package com.tallevia.arac.kiralama.ui.main.account

import com.tallevia.arac.kiralama.common.BaseViewHolder
import com.tallevia.arac.kiralama.databinding.CellDistrictBinding
import com.tallevia.arac.kiralama.model.District

class DistrictViewHolder(binding: CellDistrictBinding, viewModel: AccountInformationViewModel) :
    BaseViewHolder<District, CellDistrictBinding>(binding) {

    var viewModel: AccountInformationViewModel = viewModel

    override fun bindData(data: District) {
        binding.district = data

        // Tapping the row flips the checkbox, so the change reaches the view model only through
        // the listener below.
        binding.cityHolder.setOnClickListener {
            binding.cityChecker.isChecked =
                !binding.cityChecker.isChecked
        }

        binding.cityChecker.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewModel.districtClicked(data)
            } else {
                viewModel.removeDistrictClicked(data)
            }
        }

        // Restores the stored state after the listener is set, so a recycled checkbox that changes
        // value reports for this district, not the previous one.
        binding.cityChecker.isChecked = viewModel.isCheckedDistrict(data)
    }
}
