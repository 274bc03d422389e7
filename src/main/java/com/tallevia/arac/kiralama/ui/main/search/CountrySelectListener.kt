package com.tallevia.arac.kiralama.ui.main.search

import com.tallevia.arac.kiralama.model.CountryX

/**
 * Receives the CountryX the user picked.
 */
interface CountrySelectListener {
    fun onCountrySelected(selectedCountry: CountryX)
}
