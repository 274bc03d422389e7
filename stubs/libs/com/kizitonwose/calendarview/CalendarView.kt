// Stand-in for the kizitonwose CalendarView 1.x library (com.kizitonwose.calendarview), which no
// registry this build reaches serves. It holds only the members the app's date picker calls, and it
// does their real work: a vertical list of months, each one the header view (monthHeaderResource,
// bound through monthHeaderBinder) above its weeks of seven day views (dayViewResource, bound
// through dayBinder). Weeks start on the firstDayOfWeek given to setup; the first week is filled
// with days of the previous month and the last week with days of the next month (DayOwner tells
// them apart). Day cells are square: a seventh of the calendar's width.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.YearMonth

open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource: Int = 0
        set(value) { field = value; invalidateViewHolders() }

    var monthHeaderResource: Int = 0
        set(value) { field = value; invalidateViewHolders() }

    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; invalidateViewHolders() }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; invalidateViewHolders() }

    private var months: List<CalendarMonth> = emptyList()

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        months = generateSequence(startMonth) { it.plusMonths(1) }
            .takeWhile { it <= endMonth }
            .map { monthOf(it, firstDayOfWeek) }
            .toList()
        // Always vertical here; the library's CalendarView also takes a horizontal orientation
        // through its orientation property.
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        adapter = MonthAdapter()
    }

    fun scrollToMonth(month: YearMonth) {
        val position = months.indexOfFirst { it.yearMonth == month }
        if (position >= 0) scrollToPosition(position)
    }

    /** Binds every day and header again, e.g. after the selection changed. */
    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    private fun invalidateViewHolders() {
        if (adapter != null) adapter = MonthAdapter()
    }

    private fun monthOf(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
        val first = yearMonth.atDay(1)
        val inDays = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        val days = mutableListOf<CalendarDay>()
        for (i in inDays downTo 1) days += CalendarDay(first.minusDays(i.toLong()), DayOwner.PREVIOUS_MONTH)
        for (d in 1..yearMonth.lengthOfMonth()) days += CalendarDay(yearMonth.atDay(d), DayOwner.THIS_MONTH)
        val last = yearMonth.atEndOfMonth()
        var next = 1L
        while (days.size % 7 != 0) days += CalendarDay(last.plusDays(next++), DayOwner.NEXT_MONTH)
        return CalendarMonth(yearMonth, days.chunked(7))
    }

    /** One row of seven day cells, each as tall as it is wide. */
    private class WeekRow(context: Context) : LinearLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val cell = MeasureSpec.getSize(widthMeasureSpec) / 7
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY))
        }
    }

    private class MonthHolder(
        root: View,
        val header: ViewContainer?,
        val weeks: List<Pair<View, List<ViewContainer>>>
    ) : ViewHolder(root)

    @Suppress("UNCHECKED_CAST")
    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount(): Int = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val inflater = LayoutInflater.from(parent.context)
            val root = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            val headerBinder = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
            val header = if (monthHeaderResource != 0 && headerBinder != null) {
                val view = inflater.inflate(monthHeaderResource, root, false)
                root.addView(view)
                headerBinder.create(view)
            } else null
            val binder = dayBinder as DayBinder<ViewContainer>?
            // six rows hold any month; the rows a month does not need are hidden when it is bound
            val weeks = (0 until 6).map {
                val row = WeekRow(parent.context)
                root.addView(row, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                row to (0 until 7).mapNotNull {
                    if (dayViewResource == 0 || binder == null) return@mapNotNull null
                    val view = inflater.inflate(dayViewResource, row, false)
                    row.addView(view, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
                    binder.create(view)
                }
            }
            return MonthHolder(root, header, weeks)
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            holder.header?.let { (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>).bind(it, month) }
            val binder = dayBinder as DayBinder<ViewContainer>?
            holder.weeks.forEachIndexed { index, (row, containers) ->
                val week = month.weekDays.getOrNull(index)
                row.visibility = if (week == null) View.GONE else View.VISIBLE
                if (week != null && binder != null) containers.forEachIndexed { i, c -> binder.bind(c, week[i]) }
            }
        }
    }
}
