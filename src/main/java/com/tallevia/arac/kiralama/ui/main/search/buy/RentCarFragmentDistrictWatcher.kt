/*
 * Narrows the fragment's district list as the user types. On each text change the given districts
 * are filtered by district_name and the result is pushed into the fragment's districtAdapter. An
 * empty field yields an empty list, not the full district set.
 */
package com.tallevia.arac.kiralama.ui.main.search.buy

import android.text.Editable
import android.text.TextWatcher
import com.tallevia.arac.kiralama.model.District
import java.util.Collections

class RentCarFragmentDistrictWatcher internal constructor(
    private val districtList: List<District>,
    private val fragment: RentCarFragment
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * The full districtList is filtered again on every keystroke. So deleting characters widens
     * the result, for example going from "kad" back to "ka".
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.toString().length > 0) {
            val query: CharSequence = s.toString()
            if (query.length > 0) {
                // Case-insensitive match on the district name
                val filtered = districtList.filter { it.district_name.contains(query, true) }
                fragment.districtAdapter.submitList(filtered)
                fragment.districtAdapter.notifyDataSetChanged()
            } else {
                fragment.districtAdapter.submitList(Collections.emptyList())
                fragment.districtAdapter.notifyDataSetChanged()
            }
        } else {
            fragment.districtAdapter.submitList(Collections.emptyList())
            fragment.districtAdapter.notifyDataSetChanged()
        }
    }
}
