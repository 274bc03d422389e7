/*
 * Creates the view holders for a country list, each with a new CellCountryBinding that is not
 * attached to the parent and the shared AccountInformationViewModel that tracks the checked
 * countries.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tallevia.arac.kiralama.common.BaseAdapter
import com.tallevia.arac.kiralama.databinding.CellCountryBinding
import com.tallevia.arac.kiralama.model.CountryX

class CountryAdapter(viewModel: AccountInformationViewModel) :
    BaseAdapter<CountryX, CountryViewHolder>() {

    var viewModel: AccountInformationViewModel = viewModel

    override fun onCreateViewHolder(root: ViewGroup): CountryViewHolder {
        val binding =
            CellCountryBinding.inflate(LayoutInflater.from(root.context), root, false)
        return CountryViewHolder(binding, viewModel)
    }
}
