/*
 * Narrows the fragment's country list as the user types. On each text change the given countries
 * are filtered by their name_tr and the result is pushed into the fragment's countryAdapter. An
 * empty field submits an empty list, so no countries show until something is typed.
 */
package com.tallevia.arac.kiralama.ui.main.search.buy

import android.text.Editable
import android.text.TextWatcher
import com.tallevia.arac.kiralama.model.CountryX
import java.util.Collections

class RentCarFragmentCountryWatcher internal constructor(
    private val countryList: List<CountryX>,
    private val fragment: RentCarFragment
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * A query such as "tür" keeps countries whose name_tr contains it, ignoring case. Each change
     * refilters the full countryList, not the previous result.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.toString().length > 0) {
            val query: CharSequence = s.toString()
            if (query.length > 0) {
                // Case-insensitive match on the Turkish country name
                val filtered = countryList.filter { it.name_tr.contains(query, true) }
                fragment.countryAdapter.submitList(filtered)
                fragment.countryAdapter.notifyDataSetChanged()
            } else {
                fragment.countryAdapter.submitList(Collections.emptyList())
                fragment.countryAdapter.notifyDataSetChanged()
            }
        } else {
            fragment.countryAdapter.submitList(Collections.emptyList())
            fragment.countryAdapter.notifyDataSetChanged()
        }
    }
}
