/*
 * Creates vendor-filter rows for (name, count) pairs, handing this adapter's SearchResultViewModel
 * to each VendorCompanyBrandViewHolder so all rows share one vendor selection.
 */
package com.tallevia.arac.kiralama.ui.main.search.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tallevia.arac.kiralama.common.BaseAdapter
import com.tallevia.arac.kiralama.databinding.CellVendorBrandBinding
import com.tallevia.arac.kiralama.ui.main.search.SearchResultViewModel

class VendorCompanyBrandAdapter(searchViewModel: SearchResultViewModel): BaseAdapter<Pair<String, Int>, VendorCompanyBrandViewHolder>() {
    var searchViewModel: SearchResultViewModel = searchViewModel


    override fun onCreateViewHolder(root: ViewGroup): VendorCompanyBrandViewHolder {
        // attachToRoot is false because the list attaches the row view itself.
        val binding = CellVendorBrandBinding.inflate(LayoutInflater.from(root.context), root, false)
        return VendorCompanyBrandViewHolder(binding, searchViewModel)
    }
}
