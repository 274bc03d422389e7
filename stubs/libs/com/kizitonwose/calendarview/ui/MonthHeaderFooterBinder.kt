// Stand-in for the kizitonwose CalendarView 1.x library, which no registry this build reaches
// serves (see CalendarView.kt): makes a container for each month header view and binds months to it.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth

interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}
