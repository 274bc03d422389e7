/*
 * Creates location rows for a list of CountryData. The adapter keeps no state or listeners, so
 * each holder gets only its inflated CellLocationBinding.
 */
package com.tallevia.arac.kiralama.ui.main.search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tallevia.arac.kiralama.common.BaseAdapter
import com.tallevia.arac.kiralama.databinding.CellLocationBinding
import com.tallevia.arac.kiralama.model.CountryData

class LocationsAdapter : BaseAdapter<CountryData, LocationsViewHolder>() {

    override fun onCreateViewHolder(root: ViewGroup): LocationsViewHolder {
        val binding = CellLocationBinding.inflate(LayoutInflater.from(root.context), root, false)
        return LocationsViewHolder(binding)
    }
}
