/*
 * Binds one CountryData to its cell by passing it to the layout's location variable. Whatever the
 * cell displays comes from the layout's own bindings.
 */
package com.tallevia.arac.kiralama.ui.main.search

import com.tallevia.arac.kiralama.common.BaseViewHolder
import com.tallevia.arac.kiralama.databinding.CellLocationBinding
import com.tallevia.arac.kiralama.model.CountryData

class LocationsViewHolder(binding: CellLocationBinding) : BaseViewHolder<CountryData, CellLocationBinding>(binding) {
    override fun bindData(data: CountryData) {
        binding.location = data
    }
}
