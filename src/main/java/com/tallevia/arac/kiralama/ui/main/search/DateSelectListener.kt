/*
 * Two callbacks, each receiving a chosen Calendar for one date.
 */
package com.tallevia.arac.kiralama.ui.main.search

import java.util.Calendar

interface DateSelectListener {
    fun onAlimDateSelected(selectedDate: Calendar)
    fun onTeslimDateSelected(selectedDate: Calendar)
}
