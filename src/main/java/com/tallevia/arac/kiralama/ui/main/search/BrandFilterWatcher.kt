package com.tallevia.arac.kiralama.ui.main.search

import android.text.Editable
import android.text.TextWatcher

class BrandFilterWatcher(private val brandList: List<String>, private val fragment: SearchResultFragment) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    /**
     * Case-insensitive substring match against brandList. Matches keep brandList's order and are
     * not sorted.
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        if (p0.toString().isNotEmpty()) {
            val carBrand = p0.toString()
            if (carBrand.isNotEmpty()) {
                val filteredNames = brandList.filter {
                    it.contains(carBrand, ignoreCase = true)
                }
                fragment.brandAdapter.submitList(filteredNames)
                fragment.brandAdapter.notifyDataSetChanged()
            } else {
                fragment.brandAdapter.submitList(emptyList())
                fragment.brandAdapter.notifyDataSetChanged()
            }
        } else {
            // Unlike the vendor filter, empty text clears the brand list instead of showing all
            // brands.
            fragment.brandAdapter.submitList(emptyList())
            fragment.brandAdapter.notifyDataSetChanged()
        }
    }

    override fun afterTextChanged(p0: Editable?) {}
}
