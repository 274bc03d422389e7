/*
 * TypeToken subclass that captures the SelectedDate type for Gson's type-based parsing.
 */
package com.tallevia.arac.kiralama.ui.main.search

import com.google.gson.reflect.TypeToken
import com.tallevia.arac.kiralama.model.SelectedDate

class SelectedDateTypeToken: TypeToken<SelectedDate>() {}
