/*
 * Filters the fragment's vendorsCountList by the typed text and shows the matches in
 * vendorAdapter. Each entry is a pair whose first value is the vendor name, and matching is a
 * case-insensitive substring test on it. Unlike the brand filter, clearing the text restores the
 * full list instead of an empty one.
 */
package com.tallevia.arac.kiralama.ui.main.search

import android.text.Editable
import android.text.TextWatcher

class VendorFilterWatcher(private val fragment: SearchResultFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.toString().isNotEmpty()) {
            val vendor = s.toString()
            if (vendor.isNotEmpty()) {
                val filteredNames = fragment.vendorsCountList.filter {
                    val name = it.first
                    name.contains(vendor, ignoreCase = true)
                }
                // sortedBy returns a new list, so vendorsCountList keeps its own order and only
                // the adapter sees the sorted copy.
                val brands = filteredNames.sortedBy { it.first }
                fragment.vendorAdapter.submitList(brands)
                fragment.vendorAdapter.notifyDataSetChanged()
            } else {
                fragment.vendorAdapter.submitList(emptyList())
                fragment.vendorAdapter.notifyDataSetChanged()
            }
        } else {
            // Every result shown is sorted by name, whether filtered or not.
            val brands = fragment.vendorsCountList.sortedBy { it.first }
            fragment.vendorAdapter.submitList(brands)
            fragment.vendorAdapter.notifyDataSetChanged()
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
