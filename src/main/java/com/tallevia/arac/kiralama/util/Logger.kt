/*
 * Constructing one logs the text at error level, tagged rentacar.
 */
package com.tallevia.arac.kiralama.util

import android.util.Log

class Logger(value:String) {
    init {
        Log.e("rentacar",value)
    }
}
