/*
 * Narrows the fragment's brand adapter to the names in brandList that contain the typed text,
 * ignoring case, each time the text changes. Empty text submits an empty list, so no brands show
 * until something is typed. Only onTextChanged does any work; the other two callbacks are empty.
 */
package com.tallevia.arac.kiralama.ui.main.search

import android.text.Editable
import android.text.TextWatcher

class BrandFilterWatcher(private val brandList: List<String>, private val fragment: SearchResultFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.toString().isNotEmpty()) {
            val carBrand = s.toString()
            if (carBrand.isNotEmpty()) {
                // Matching is by substring anywhere in the name, so typing "ve" keeps names with
                // "ve", "Ve" or "VE" at any position.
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
            fragment.brandAdapter.submitList(emptyList())
            fragment.brandAdapter.notifyDataSetChanged()
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
