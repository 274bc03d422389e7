/*
 * Narrows the fragment's city list as the user types. On each text change the given cities are
 * filtered by name and the result is pushed into the fragment's cityAdapter. Clearing the field
 * empties the list rather than showing every city again.
 */
package com.tallevia.arac.kiralama.ui.main.search.buy

import android.text.Editable
import android.text.TextWatcher
import com.tallevia.arac.kiralama.model.CityX
import java.util.Collections

class RentCarFragmentCityWatcher internal constructor(
    private val cityList: List<CityX>,
    private val fragment: RentCarFragment
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * For example, typing "an" keeps every city whose city_name contains "an" in any case. The
     * adapter is then told that the whole data set changed.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.toString().length > 0) {
            val query: CharSequence = s.toString()
            if (query.length > 0) {
                // Case-insensitive match on the city name
                val filtered = cityList.filter { it.city_name.contains(query, true) }
                fragment.cityAdapter.submitList(filtered)
                fragment.cityAdapter.notifyDataSetChanged()
            } else {
                fragment.cityAdapter.submitList(Collections.emptyList())
                fragment.cityAdapter.notifyDataSetChanged()
            }
        } else {
            fragment.cityAdapter.submitList(Collections.emptyList())
            fragment.cityAdapter.notifyDataSetChanged()
        }
    }
}
