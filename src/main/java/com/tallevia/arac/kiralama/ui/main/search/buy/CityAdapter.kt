/*
 * Builds the rows of the city checklist. Each new CityViewHolder receives this adapter's
 * RentCarViewModel, and the holder binds the city and keeps its checkbox in step with that model.
 */
package com.tallevia.arac.kiralama.ui.main.search.buy

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tallevia.arac.kiralama.common.BaseAdapter
import com.tallevia.arac.kiralama.databinding.CellCityBinding
import com.tallevia.arac.kiralama.model.CityX

class CityAdapter(viewModel: RentCarViewModel) :
    BaseAdapter<CityX, CityViewHolder>() {

    /**
     * Read only when a holder is created; holders made earlier keep the model they were given.
     */
    var rentCarViewModel: RentCarViewModel = viewModel

    /**
     * Every holder shares the one viewModel passed in, which keeps city check state across
     * recycled rows.
     */
    override fun onCreateViewHolder(root: ViewGroup): CityViewHolder {
        val binding =
            CellCityBinding.inflate(LayoutInflater.from(root.context), root, false)
        return CityViewHolder(binding, rentCarViewModel)
    }
}
