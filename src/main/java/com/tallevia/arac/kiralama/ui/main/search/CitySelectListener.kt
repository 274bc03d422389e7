/*
 * Callback that receives a CityX once a city has been chosen.
 */
package com.tallevia.arac.kiralama.ui.main.search

import com.tallevia.arac.kiralama.model.CityX

interface CitySelectListener {
    fun onCitySelected(selectedCity: CityX)
}
