/*
 * Creates brand-filter rows for String items, passing this adapter's SearchResultViewModel to each
 * CarBrandsViewHolder so every row reads and updates the same selection.
 */
package com.tallevia.arac.kiralama.ui.main.search.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tallevia.arac.kiralama.common.BaseAdapter
import com.tallevia.arac.kiralama.databinding.CellBrandsBinding
import com.tallevia.arac.kiralama.ui.main.search.SearchResultViewModel

class CarBrandsAdapter(searchViewModel: SearchResultViewModel): BaseAdapter<String, CarBrandsViewHolder>() {
    var searchViewModel: SearchResultViewModel = searchViewModel


    override fun onCreateViewHolder(root: ViewGroup): CarBrandsViewHolder {
        // attachToRoot is false because the list attaches the row view itself.
        val binding = CellBrandsBinding.inflate(LayoutInflater.from(root.context), root, false)
        return CarBrandsViewHolder(binding, searchViewModel)
    }
}
