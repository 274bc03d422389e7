// Stand-in for the kizitonwose CalendarView 1.x library, which no registry this build reaches
// serves (see CalendarView.kt): which month a day cell of a month's grid belongs to.
package com.kizitonwose.calendarview.model

enum class DayOwner {
    PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH
}
