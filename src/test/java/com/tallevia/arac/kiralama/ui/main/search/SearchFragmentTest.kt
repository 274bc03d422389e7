/*
 * Drives the search tab and its pickers under Robolectric against the stub server held by
 * ServerRule, checking what the user sees and what each screen hands to the next. A tap on a
 * search bar starts a picker for a result. A test builds that picker from the recorded intent,
 * acts in it, reads its result intent and feeds it back to the main activity with receiveResult.
 * deliver does the same round trip when a test skips the picker. The results screen is never built
 * here: searchedFilter only decodes the CarFilter that the search button puts into the intent it
 * starts. idleMain runs queued main-thread work after each step, and awaitMain is used wherever a
 * condition depends on a server reply.
 */
package com.tallevia.arac.kiralama.ui.main.search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.kizitonwose.calendarview.CalendarView
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.ServerRule
import com.tallevia.arac.kiralama.awaitMain
import com.tallevia.arac.kiralama.awaitValue
import com.tallevia.arac.kiralama.highlightsOfRows
import com.tallevia.arac.kiralama.stubserver.Reply
import com.tallevia.arac.kiralama.idleMain
import com.tallevia.arac.kiralama.launchMain
import com.tallevia.arac.kiralama.model.CarFilter
import com.tallevia.arac.kiralama.model.SelectedDate
import com.tallevia.arac.kiralama.util.ProgressDiyalog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    @get:Rule
    val serverRule = ServerRule()

    /**
     * Walks the tree depth first, yielding each view before its children. A later child therefore
     * comes later in the sequence, which lets chooseHour use last() to pick the sheet added most
     * recently.
     */
    private fun View.descendants(): Sequence<View> = sequence {
        yield(this@descendants)
        if (this@descendants is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).descendants())
    }

    /**
     * Compares the whole text, so "9" does not match "19". Gives null when no TextView in the
     * subtree shows that text.
     */
    private fun View.textView(text: String) =
        descendants().filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    /** Taps a bar of the search tab, then hands the started activity's result back to it. */
    private fun deliver(main: Activity, barId: Int, result: Intent) {
        // The bar must start an activity for result; if it does not, nextStartedActivityForResult
        // is null and the next line fails. receiveResult matches the answer to the request through
        // that same started intent.
        main.findViewById<View>(barId).performClick()
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, result)
        idleMain()
    }

    /**
     * SearchViewActivity is not built here. The helper only checks that the search button started
     * it and decodes the Gson JSON stored under personal_data.
     */
    private fun searchedFilter(main: Activity): CarFilter {
        main.findViewById<View>(R.id.search_arac_ara).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(SearchViewActivity::class.java.name, started.component!!.className)
        return Gson().fromJson(started.getStringExtra("personal_data"), CarFilter::class.java)
    }

    /**
     * Only the shown month has day cells, so the calendar scrolls there first. The helper then
     * looks in the calendar's first child for the first TextView showing the day number and clicks
     * its parent, the day cell.
     */
    private fun clickDay(picker: Activity, date: LocalDate) {
        val calendar = picker.findViewById<CalendarView>(R.id.exFourCalendar)
        calendar.scrollToMonth(YearMonth.from(date))
        idleMain()
        (calendar.getChildAt(0).textView(date.dayOfMonth.toString())!!.parent as View).performClick()
        idleMain()
    }

    private fun chooseHour(picker: Activity, buttonId: Int, hour: String) {
        picker.findViewById<View>(buttonId).performClick()
        idleMain()
        // the newest sheet (a closed one stays in the window until its slide-out animation is drawn)
        val list = picker.window.decorView.descendants().last { it.id == R.id.clock_menu_recyclerview } as RecyclerView
        var row = list.textView(hour)
        // Rows far down the list are not laid out until scrolled to; 18:00 is one of 48 rows, for
        // example. The loop scrolls half the list's height at a time, at most 20 times, until the
        // hour's row shows; the !! below fails the test if it never does.
        repeat(20) {
            if (row == null) { list.scrollBy(0, list.height / 2); idleMain(); row = list.textView(hour) }
        }
        (row!!.parent as View).performClick()
        idleMain()
    }

    @Test
    fun pickUpPlaceIsChosenByTypingAndTapping() {
        val main = launchMain()
        main.findViewById<View>(R.id.search_bar_arac).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(PickLocationActivity::class.java, started.intent).setup().get()
        // The picker shows the shared loader dialog while it fetches places, so typing before the
        // loader closes would filter a list that has not arrived yet.
        awaitMain { !ProgressDiyalog.dialog.isShowing }

        picker.findViewById<EditText>(R.id.picker_input_edit_text).setText("esen")
        idleMain()
        val list = picker.findViewById<RecyclerView>(R.id.recycler_view_locations)
        // Typing "esen" must leave exactly one row, the one tapped next.
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()

        // A tap on a row finishes the picker with RESULT_OK and the place's slug and tr_name as
        // extras.
        assertTrue(picker.isFinishing)
        val result = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("ankara-esenboga-havalimani", result.getStringExtra("slug"))
        assertEquals("Ankara, Esenboğa Havalimanı", result.getStringExtra("tr_name"))

        // The result goes back under the intent the bar started, so the main activity applies it
        // to the bar that asked.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result)
        idleMain()
        assertEquals("Ankara, Esenboğa Havalimanı", main.findViewById<TextView>(R.id.search_city).text.toString())
    }

    @Test
    fun thePlacesLoaderClosesWhenNoListComes() {
        // an answer that is no list (an error page), then no answer at all
        serverRule.server.route("lokasyonlar") { Reply("<html>Service Unavailable</html>", 503) }
        // Both the error page and the offline case must close the loader. If it stayed open,
        // awaitMain would stop with the reason named in what.
        Robolectric.buildActivity(PickLocationActivity::class.java).setup()
        awaitMain(what = "loader closed") { !ProgressDiyalog.dialog.isShowing }
        serverRule.goOffline()
        Robolectric.buildActivity(PickLocationActivity::class.java).setup()
        awaitMain(what = "loader closed offline") { !ProgressDiyalog.dialog.isShowing }
    }

    @Test
    fun theHourListHighlightsOnlyTheChosenHour() {
        val picker = Robolectric.buildActivity(PickerCalenderActivity::class.java).setup().get()
        idleMain()
        chooseHour(picker, R.id.search_alim_saat_button, "09:30")
        // Opening the button again shows a fresh sheet. descendants().last picks that sheet's list
        // over the closed one still in the window.
        picker.findViewById<View>(R.id.search_alim_saat_button).performClick()
        idleMain()
        val list = picker.window.decorView.descendants().last { it.id == R.id.clock_menu_recyclerview } as RecyclerView
        // The 48 labels run 00:00, 00:30, … 23:30. Each row must map to a one-element set that is
        // true only for 09:30, judged by whether the row carries the background colour passed in.
        val hours = (0..23).flatMap { listOf("%02d:00".format(it), "%02d:30".format(it)) }
        assertEquals(hours.associateWith { setOf(it == "09:30") }, highlightsOfRows(list, picker.getColor(R.color.tallevia_background_color)))
    }

    @Test
    fun daysAndHoursComeBackAsSelectedDate() {
        val main = launchMain()
        main.findViewById<View>(R.id.search_tarih_alim).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(PickerCalenderActivity::class.java, started.intent).setup().get()
        idleMain()
        // Pressing select before choosing anything only shows a toast and keeps the picker open.
        picker.findViewById<View>(R.id.calendar_activity_select_button).performClick()
        assertEquals("Lütfen alış ve bırakış tarihlerini ve saatlerini seçiniz.", ShadowToast.getTextOfLatestToast())
        assertFalse(picker.isFinishing)

        // Both days are in the future, counted from tomorrow. clickDay scrolls on its own if the
        // drop-off day falls in the next month.
        val pickup = LocalDate.now().plusDays(1)
        val dropOff = pickup.plusDays(2)
        clickDay(picker, pickup)
        clickDay(picker, dropOff)
        chooseHour(picker, R.id.search_alim_saat_button, "09:30")
        chooseHour(picker, R.id.search_birakis_saat_button, "18:00")
        assertEquals("09:30", picker.findViewById<TextView>(R.id.search_alim_saati_text).text.toString())
        picker.findViewById<View>(R.id.calendar_activity_select_button).performClick()

        assertTrue(picker.isFinishing)
        val result = shadowOf(picker).resultIntent
        // The picker returns its days as dd/MM/yyyy inside a SelectedDate JSON under "date". The
        // main screen shows them as dd.MM.yyyy, then " - " and the hour.
        val slash = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        assertEquals(
            SelectedDate(pickup.format(slash), dropOff.format(slash), "09:30", "18:00"),
            Gson().fromJson(result.getStringExtra("date"), SelectedDate::class.java)
        )
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result)
        idleMain()
        val dot = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        assertEquals("${pickup.format(dot)} - 09:30", main.findViewById<TextView>(R.id.search_alim_tarihi_text).text.toString())
        assertEquals("${dropOff.format(dot)} - 18:00", main.findViewById<TextView>(R.id.search_teslim_tarihi_text).text.toString())
    }

    @Test
    fun searchNeedsAPlaceThenOpensTheResultsWithTheCarFilter() {
        val main = launchMain()
        // Without a pickup place the search button only shows a toast and starts no activity.
        main.findViewById<View>(R.id.search_arac_ara).performClick()
        assertEquals("Lütfen aracı alacağınız lokasyonu seçiniz.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)

        deliver(main, R.id.search_bar_arac, Intent().putExtra("slug", "istanbul-havalimani").putExtra("tr_name", "İstanbul, İstanbul Havalimanı"))
        deliver(main, R.id.search_tarih_alim, Intent().putExtra("date", Gson().toJson(SelectedDate("10/06/2030", "12/06/2030", "10:00", "12:30"))))
        // The dates arrive with dots instead of slashes, and the hours "10:00" and "12:30" arrive
        // as "10.00" and "12.30". With no return place delivered, the second and fourth fields
        // stay empty.
        assertEquals(
            CarFilter("İstanbul, İstanbul Havalimanı", "", "istanbul-havalimani", "", "10.06.2030", "10.00", "12.06.2030", "12.30"),
            searchedFilter(main)
        )
    }

    @Test
    fun differentReturnPlaceReachesTheCarFilter() {
        val main = launchMain()
        deliver(main, R.id.search_bar_arac, Intent().putExtra("slug", "istanbul-havalimani").putExtra("tr_name", "İstanbul, İstanbul Havalimanı"))
        // The different-location toggle reveals the return bar. isShown is true only when the bar
        // and all its ancestors are visible.
        main.findViewById<View>(R.id.search_different_location_linear_layout).performClick()
        assertTrue(main.findViewById<View>(R.id.search_bar_arac_birakma).isShown)
        deliver(main, R.id.search_bar_arac_birakma, Intent().putExtra("slug", "antalya-havalimani").putExtra("tr_name", "Antalya, Antalya Havalimanı"))

        // No dates were delivered here, yet the search still opens, so only the pickup place is
        // required. The return place's name lands in pickupDistrict and its slug in _return, while
        // pickup keeps the first slug.
        val filter = searchedFilter(main)
        assertEquals("Antalya, Antalya Havalimanı", filter.pickupDistrict)
        assertEquals("antalya-havalimani", filter._return)
        assertEquals("istanbul-havalimani", filter.pickup)
    }

    @Test
    fun forceUpdateDialogOpensOnlyForANewerServerVersion() {
        // The seed is changed before launch, so the app's version check reads the changed value.
        val app = serverRule.server.seed.getAsJsonObject("app")
        app.addProperty("force_update", 1)
        // the server's version is the app's own: nothing opens
        val main = launchMain()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        (host.childFragmentManager.fragments.first() as SearchFragment).viewModel.getForceUpdate().awaitValue()
        repeat(5) { idleMain() }
        assertNull(ShadowDialog.getLatestDialog())

        // Raising the server's version and launching a second main activity must now bring up the
        // dialog with its update button.
        app.addProperty("app_version", "1.4")
        launchMain()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.force_update_button))
    }
}
