/*
 * Builds the car rows for the search results list. Each new holder gets a freshly inflated
 * CellCarBinding together with the same view model and the same two listeners the adapter was
 * given, so every row reports its taps to one shared pair of listeners.
 */
package com.tallevia.arac.kiralama.ui.main.search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tallevia.arac.kiralama.common.BaseAdapter
import com.tallevia.arac.kiralama.common.OnItemClickListener
import com.tallevia.arac.kiralama.databinding.CellCarBinding
import com.tallevia.arac.kiralama.model.CarX

class CarAdapter(
    private var searchViewModel: SearchResultViewModel,
    touClickListener: TouClickListener,
    onItemClickListener: OnItemClickListener<CarX>
) : BaseAdapter<CarX, CarViewHolder>() {

    private val touListener: TouClickListener = touClickListener
    private val carListener: OnItemClickListener<CarX> = onItemClickListener

    /**
     * The cell is inflated with attachToParent false, because the list attaches the row view
     * itself.
     */
    override fun onCreateViewHolder(root: ViewGroup): CarViewHolder {
        val binding = CellCarBinding.inflate(LayoutInflater.from(root.context), root, false)
        return CarViewHolder(binding, searchViewModel, touListener, carListener)
    }
}
