/*
 * Builds the rows of a list of country code strings using the hour cell layout. Every holder
 * shares the adapter's RentCarViewModel, which holds the chosen code and the event that closes the
 * list.
 */
package com.tallevia.arac.kiralama.ui.main.search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tallevia.arac.kiralama.common.BaseAdapter
import com.tallevia.arac.kiralama.databinding.CellHourBinding
import com.tallevia.arac.kiralama.ui.main.search.buy.RentCarViewModel

class CountryCodeAdapter(viewModel: RentCarViewModel) : BaseAdapter<String, CountryCodeViewHolder>() {

    var rentCarViewModel: RentCarViewModel

    init {
        rentCarViewModel = viewModel
    }

    override fun onCreateViewHolder(root: ViewGroup): CountryCodeViewHolder {
        val binding = CellHourBinding.inflate(LayoutInflater.from(root.context), root, false)
        return CountryCodeViewHolder(binding, rentCarViewModel)
    }
}
