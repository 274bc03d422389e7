/*
 * Creates the view holders for a city list, each with a new CellCityBinding that is not attached
 * to the parent and the same AccountInformationViewModel, which keeps track of the checked cities.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tallevia.arac.kiralama.common.BaseAdapter
import com.tallevia.arac.kiralama.databinding.CellCityBinding
import com.tallevia.arac.kiralama.model.CityX

class CityAdapter(viewModel: AccountInformationViewModel) :
    BaseAdapter<CityX, CityViewHolder>() {

    var viewModel: AccountInformationViewModel = viewModel

    override fun onCreateViewHolder(root: ViewGroup): CityViewHolder {
        val binding =
            CellCityBinding.inflate(LayoutInflater.from(root.context), root, false)
        return CityViewHolder(binding, viewModel)
    }
}
