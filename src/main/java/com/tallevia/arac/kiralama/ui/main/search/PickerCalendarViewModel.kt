/*
 * Holds picker state: pickup and return hour strings starting empty, a default hour of 0, and
 * which hour is open.
 */
package com.tallevia.arac.kiralama.ui.main.search

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class PickerCalendarViewModel(app: Application) : AndroidViewModel(app) {

    val pickupHour : MutableLiveData<String> = MutableLiveData("")
    val returnHour : MutableLiveData<String> = MutableLiveData("")
    val context: Context = app.applicationContext
    var defaultHour : Int = 0
    var openHourType : String = "pickup"
    @JvmName("openHourTypeOf") fun getOpenHourType() = openHourType

}
