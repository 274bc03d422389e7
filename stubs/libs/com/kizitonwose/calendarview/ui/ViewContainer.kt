// Stand-in for the kizitonwose CalendarView 1.x library, which no registry this build reaches
// serves (see CalendarView.kt): holds a day or header view that a binder created.
package com.kizitonwose.calendarview.ui

import android.view.View

open class ViewContainer(val view: View)
