/*
 * Lets the user choose a rental period. The calendar shows this month through twelve months later
 * and draws each day through bindDay. Taps go to onDayClicked, which updates startDate and endDate
 * and redraws. The hour buttons open a DialogPlus sheet backed by an HourAdapter that shares the
 * PickerCalendarViewModel, and the activity observes pickupHour and returnHour to update the
 * labels and close the sheet. startDate, endDate and today are shared by drawing and tapping, so
 * every change to them is followed by notifyCalendarChanged before onSelectClicked packs
 * everything with Gson.
 */
package com.tallevia.arac.kiralama.ui.main.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMActivity
import com.tallevia.arac.kiralama.databinding.ActivityCalenderBinding
import com.tallevia.arac.kiralama.model.SelectedDate
import com.tallevia.arac.kiralama.util.Toaster
import com.tallevia.arac.kiralama.util.getEightyPercentageHeight
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Date and hour picker (request code 3 of the search screens): the first tapped day is the pick-up
 * day, the next later one the return day; days before today cannot be picked. The hour buttons
 * open the hour list (HourAdapter) for the pick-up or the return hour. Select returns extra "date",
 * a SelectedDate JSON with the dates as dd/MM/yyyy and the hours as HH:mm.
 */
class PickerCalenderActivity : BaseVMActivity<PickerCalendarViewModel>() {

    private lateinit var binding: ActivityCalenderBinding
    /**
     * Created lazily on the first sheet opening, then reused by every later sheet.
     */
    private val hourAdapter: HourAdapter by lazy { HourAdapter(viewModel) }
    /**
     * Holds the most recently opened sheet, which the hour observers dismiss after an hour is
     * picked.
     */
    private var hourDialog: DialogPlus? = null

    /**
     * Captured once when the activity is created, and used both to grey out days and to block
     * taps.
     */
    private val today: LocalDate = LocalDate.now()
    /**
     * Stays null until the first valid tap.
     */
    private var startDate: LocalDate? = null
    /**
     * Only set by a tap on a day after startDate, and reset to null whenever a new start is
     * chosen.
     */
    private var endDate: LocalDate? = null

    /**
     * The result uses slashes and the screen uses dots for the same day, month and year fields.
     */
    private val resultFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    private val viewFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    /**
     * Gives Turkish month names; the header capitalises the first letter afterwards.
     */
    private val monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM yyyy", Locale("tr"))

    // half-hour steps over the day; HourViewHolder reads them as numbers once the colon is removed
    private val hours = (0..23).flatMap { listOf(String.format("%02d:00", it), String.format("%02d:30", it)) }

    override fun getViewModel(): Class<PickerCalendarViewModel> = PickerCalendarViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalenderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (supportActionBar != null) supportActionBar!!.hide()
        // The layout's own toolbar replaces the hidden action bar. Its navigation icon finishes
        // with no result set, so the caller gets RESULT_CANCELED.
        binding.exFourToolbar.setNavigationOnClickListener { finish() }

        initCalendar()

        // showHourBottomSheet compares the type against "pickup" to pick the title and the
        // earliest allowed hour; any other string is treated as the return side.
        binding.searchAlimSaatButton.setOnClickListener { showHourBottomSheet("pickup") }
        binding.searchBirakisSaatButton.setOnClickListener { showHourBottomSheet("return") }

        // Each new hour updates its label and closes whichever sheet is open.
        viewModel.pickupHour.observe(this) {
            binding.searchAlimSaatiText.text = it
            hourDialog?.dismiss()
        }
        viewModel.returnHour.observe(this) {
            binding.searchBirakisSaatiText.text = it
            hourDialog?.dismiss()
        }

        binding.calendarActivitySelectButton.setOnClickListener { onSelectClicked() }
    }

    private fun initCalendar() {
        val calendarView = binding.exFourCalendar

        // This is a local class so its click listener can call onDayClicked. Containers are
        // reused, so a click reads the day that bind last assigned.
        class DayViewContainer(view: View) : ViewContainer(view) {
            lateinit var day: CalendarDay
            /**
             * calendar_day must contain exFourDayText and exFourRoundBgView. A missing id makes
             * findViewById return null, which fails on assignment to these non-null properties.
             */
            val textView: TextView = view.findViewById(R.id.exFourDayText)
            val roundBgView: View = view.findViewById(R.id.exFourRoundBgView)

            init {
                view.setOnClickListener { onDayClicked(day) }
            }
        }

        class MonthViewContainer(view: View) : ViewContainer(view) {
            val textView: TextView = view.findViewById(R.id.ex_four_header_text)
        }

        calendarView.dayViewResource = R.layout.calendar_day
        calendarView.monthHeaderResource = R.layout.calendar_header
        calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                bindDay(container.textView, container.roundBgView, day)
            }
        }
        calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)
            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                // The month is formatted as a lower-case Turkish name and year, and
                // replaceFirstChar upper-cases its first letter with Turkish rules, so a leading i
                // becomes İ.
                container.textView.text = month.yearMonth.format(monthTitleFormatter)
                    .replaceFirstChar { it.titlecase(Locale("tr")) }
            }
        }

        val currentMonth = YearMonth.now()
        // The range runs from this month to twelve months later, 13 months in all, with weeks
        // starting on Monday. Earlier months cannot be reached.
        calendarView.setup(currentMonth, currentMonth.plusMonths(12), DayOfWeek.MONDAY)
        calendarView.scrollToMonth(currentMonth)
    }

    private fun bindDay(textView: TextView, roundBgView: View, day: CalendarDay) {
        // Reset first because containers are reused; any branch that does not show the circle
        // leaves it hidden.
        roundBgView.visibility = View.INVISIBLE
        // days of the neighbouring months stay blank: each shows in its own month
        if (day.owner != DayOwner.THIS_MONTH) {
            textView.text = ""
            return
        }
        textView.text = day.day.toString()
        val start = startDate
        val end = endDate
        // Branch order matters: a past day stays grey even if it matches start or end, and a
        // selection wins over the today colour, so a chosen today is white inside a circle.
        when {
            day.date.isBefore(today) ->
                textView.setTextColor(getColor(R.color.tallevia_account_hint_text_color))
            day.date == start || day.date == end -> {
                textView.setTextColor(getColor(R.color.white))
                roundBgView.setBackgroundResource(R.drawable.calendar_selected_day)
                roundBgView.visibility = View.VISIBLE
            }
            // Applies only when both ends are set; days strictly between them get the range
            // background.
            start != null && end != null && day.date.isAfter(start) && day.date.isBefore(end) -> {
                textView.setTextColor(getColor(R.color.tallevia_default_text_color))
                roundBgView.setBackgroundResource(R.drawable.calendar_range_day)
                roundBgView.visibility = View.VISIBLE
            }
            day.date == today -> textView.setTextColor(getColor(R.color.tallevia_default_green))
            else -> textView.setTextColor(getColor(R.color.tallevia_default_text_color))
        }
    }

    private fun onDayClicked(day: CalendarDay) {
        // Blank days of neighbouring months and days before today ignore taps.
        if (day.owner != DayOwner.THIS_MONTH || day.date.isBefore(today)) return
        val start = startDate
        // a day on or before the pick-up day, or any day once both are chosen, starts a new choice
        if (start == null || endDate != null || !day.date.isAfter(start)) {
            startDate = day.date
            endDate = null
        } else {
            // For example, with the start on the 10th and no end, tapping the 15th sets the end.
            // Tapping the 10th or the 8th instead restarts with that day as the start, and any tap
            // after the 15th has been chosen restarts too.
            endDate = day.date
        }
        // Redraws every visible day so that old highlights disappear.
        binding.exFourCalendar.notifyCalendarChanged()
        // An empty label marks a side that is not chosen yet.
        binding.searchAlimTarihiText.text = startDate?.format(viewFormatter) ?: ""
        binding.searchBirakisTarihiText.text = endDate?.format(viewFormatter) ?: ""
    }

    private fun showHourBottomSheet(type: String) {
        // Stored before the sheet opens, so the adapter, which holds the same view model, can tell
        // which hour a tap sets.
        viewModel.openHourType = type
        // on a pick-up today the hours already gone are disabled ("14:20" gives 1420)
        val now = LocalTime.now()
        // For example, 09:05 gives 905. The return hour, and a pick-up on any other day, pass 0.
        viewModel.defaultHour = if (type == "pickup" && startDate == today) now.hour * 100 + now.minute else 0

        // A new dialog is built on each opening, with its content height taken from
        // getEightyPercentageHeight.
        val dialog = DialogPlus.newDialog(this).setContentHolder(ViewHolder(R.layout.clock_menu_dialog))
            .setContentHeight(getEightyPercentageHeight()).setContentBackgroundResource(R.drawable.rounded_dialog)
            .create()
        val view = dialog.holderView
        val recyclerView = view.findViewById<RecyclerView>(R.id.clock_menu_recyclerview)
        view.findViewById<TextView>(R.id.clock_dialog_header).text =
            if (type == "pickup") "Alış Saati" else "Bırakış Saati"
        view.findViewById<ImageView>(R.id.close_hour_sheet).setOnClickListener { dialog.dismiss() }

        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The same adapter and the same list of 48 entries are attached to each new RecyclerView.
        hourAdapter.submitList(hours)
        recyclerView.adapter = hourAdapter
        // Kept so that the hour observers can dismiss this sheet.
        hourDialog = dialog
        dialog.show()
    }

    private fun onSelectClicked() {
        val start = startDate
        val end = endDate
        // orEmpty turns an unset hour into "", so the check below treats it as missing.
        val alisSaati = viewModel.pickupHour.value.orEmpty()
        val birakisSaati = viewModel.returnHour.value.orEmpty()
        // onDayClicked only sets endDate strictly after startDate, so the dates need no order
        // check here.
        if (start == null || end == null || alisSaati.isEmpty() || birakisSaati.isEmpty()) {
            Toaster.toast(this, "Lütfen alış ve bırakış tarihlerini ve saatlerini seçiniz.")
            return
        }
        // The dates become dd/MM/yyyy strings, and the hours are passed on as chosen.
        val selectedDate = SelectedDate(start.format(resultFormatter), end.format(resultFormatter), alisSaati, birakisSaati)
        // The whole SelectedDate is serialised with Gson into one string extra, and finish returns
        // it to the caller.
        setResult(RESULT_OK, Intent().putExtra("date", Gson().toJson(selectedDate)))
        finish()
    }
}
