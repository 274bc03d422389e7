/*
 * TypeToken subclass that captures the CarFilter type for Gson's type-based parsing.
 */
package com.tallevia.arac.kiralama.ui.main.search

import com.google.gson.reflect.TypeToken
import com.tallevia.arac.kiralama.model.CarFilter

class CarFilterTypeToken: TypeToken<CarFilter>() {}
