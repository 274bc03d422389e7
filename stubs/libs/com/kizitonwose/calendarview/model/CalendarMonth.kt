// Stand-in for the kizitonwose CalendarView 1.x library, which no registry this build reaches
// serves (see CalendarView.kt): one month of the calendar and its weeks of seven days.
package com.kizitonwose.calendarview.model

import java.time.YearMonth

data class CalendarMonth(
    val yearMonth: YearMonth,
    val weekDays: List<List<CalendarDay>>,
    val indexInSameMonth: Int = 0,
    val numberOfSameMonth: Int = 1
) {
    val year: Int get() = yearMonth.year
    val month: Int get() = yearMonth.monthValue
}
