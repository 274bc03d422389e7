/*
 * The car whose terms were tapped is passed to the implementer.
 */
package com.tallevia.arac.kiralama.ui.main.search

import com.tallevia.arac.kiralama.model.CarX

/** A tap on a car's rental terms ("tou") in the results list. */
interface TouClickListener {
    fun onTouClicked(data: CarX)
}
