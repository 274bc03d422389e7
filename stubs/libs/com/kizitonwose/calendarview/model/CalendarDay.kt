// Stand-in for the kizitonwose CalendarView 1.x library, which no registry this build reaches
// serves (see CalendarView.kt): one day cell of a month's grid.
package com.kizitonwose.calendarview.model

import java.time.LocalDate

data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    val day: Int get() = date.dayOfMonth
}
