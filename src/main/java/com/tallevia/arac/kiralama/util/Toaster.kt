/*
 * Shows a short toast by default; pass Toast.LENGTH_LONG as lenght for a longer one.
 */
package com.tallevia.arac.kiralama.util

import android.content.Context
import android.widget.Toast

class Toaster {
    companion object{
        fun toast(context:Context, yazi:String, lenght:Int = Toast.LENGTH_SHORT) {
            Toast.makeText(context, yazi, lenght).show()
        }
    }
}
