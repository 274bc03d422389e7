/*
 * Drives the member's reservation list end to end under Robolectric against the stub server held
 * by ServerRule. Each test first seeds bookings through that server, then launches MainActivity,
 * switches to the account tab and taps the reservations row. openMyReservations also waits until
 * the list has an adapter or the empty view shows. The row and numbers helpers scroll the
 * RecyclerView so each row's holder is bound before its text is read. filter opens the filter
 * sheet and clicks one of its rows by view id, and the assertions then compare reservation
 * numbers, counts and labels.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tallevia.arac.kiralama.MEMBER_EMAIL
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.ServerRule
import com.tallevia.arac.kiralama.awaitMain
import com.tallevia.arac.kiralama.bookCar
import com.tallevia.arac.kiralama.idleMain
import com.tallevia.arac.kiralama.launchMain
import com.tallevia.arac.kiralama.logInAsMember
import com.tallevia.arac.kiralama.post
import com.tallevia.arac.kiralama.ui.main.MainActivity
import com.tallevia.arac.kiralama.ui.main.refund.ReservationDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import androidx.navigation.findNavController
import com.google.gson.Gson
import com.tallevia.arac.kiralama.MEMBER_ID
import com.tallevia.arac.kiralama.model.RezervationX
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class MyReservationsFragmentTest {
    @get:Rule
    val serverRule = ServerRule()

    /** Starts the app as the member, opens the account tab and taps its reservations row. */
    private fun tapMyReservations(): MainActivity {
        logInAsMember(RuntimeEnvironment.getApplication())
        val activity = launchMain()
        // Setting selectedItemId fires the bottom navigation's item listener as a tap would, and
        // idling lets the fragment switch finish before the reservations row is looked up.
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_account
        idleMain()
        activity.findViewById<View>(R.id.account_reservations).performClick()
        return activity
    }

    /** Taps the reservations row and waits for the list or the empty view. */
    private fun openMyReservations(): MainActivity {
        val activity = tapMyReservations()
        // Either outcome ends the wait: an adapter on the list means the data arrived, and a shown
        // empty view covers the no-bookings case, so one helper serves both kinds of test.
        awaitMain(what = "reservations") {
            activity.findViewById<View>(R.id.my_reservations_recycler_view)?.let { (it as RecyclerView).adapter != null } == true ||
                activity.findViewById<View>(R.id.empty_reservation)?.isShown == true
        }
        return activity
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The reservation numbers listed, in order. */
    private fun MainActivity.numbers(): List<String> {
        // Reads the number from each bound row and needs the adapter to be set; with three items
        // it scrolls to and reads positions 0, 1 and 2 in turn.
        return (0 until list().adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.my_reservations_no).text.toString() }
    }

    private fun MainActivity.list() = findViewById<RecyclerView>(R.id.my_reservations_recycler_view)

    private fun MainActivity.row(position: Int): View {
        // Positions off screen have no view holder, so scroll first and idle repeatedly to let the
        // posted layout bind the row; otherwise findViewHolderForAdapterPosition returns null and
        // the !! throws.
        list().scrollToPosition(position)
        repeat(3) { idleMain() }
        return list().findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens the filter sheet and picks a row. */
    private fun MainActivity.filter(row: Int) {
        findViewById<View>(R.id.rezervasyonlarim_filter_button).performClick()
        idleMain()
        // The row is searched from the window's decor view, so views the filter sheet added are
        // found as well.
        window.decorView.findViewById<View>(row).performClick()
        idleMain()
    }

    @Test
    fun listsTheMembersReservationsAndFiltersThem() {
        val server = serverRule.server
        // Pickups 5, 20 and 30 days ahead give a known order; the list is expected as third,
        // second, first, so row 2 is the first booking.
        val first = server.bookCar(pickupDay = LocalDate.now().plusDays(5))
        val second = server.bookCar(pickupDay = LocalDate.now().plusDays(20), offerNo = 2)
        val third = server.bookCar(pickupDay = LocalDate.now().plusDays(30), offerNo = 3)
        // A guest booking with no member id must not be listed, which keeps the total at 3.
        server.bookCar(memberId = null, email = "elif.yildiz@example.com")
        // Cancelling the second booking before the screen loads makes it the only one under the
        // cancelled filter and leaves the other two active.
        server.post("rezervasyonIptal", "rezervation_no" to second.rezervationNo, "email" to MEMBER_EMAIL,
            "cancel_category" to "2", "cancel_note" to "Seyahat ertelendi")

        val activity = openMyReservations()
        val all = listOf(third.rezervationNo, second.rezervationNo, first.rezervationNo)
        assertEquals(all, activity.numbers())
        assertEquals("Toplam 3 rezervasyon", activity.text(R.id.rezervasyonlarim_toplam_rezervasyon))
        assertEquals("Renault Clio", activity.row(2).findViewById<TextView>(R.id.cell_car_name).text.toString())

        activity.filter(R.id.active_res)
        // The active filter drops the cancelled second booking: 3 listed become 2, with their
        // order kept.
        assertEquals(listOf(third.rezervationNo, first.rezervationNo), activity.numbers())
        assertEquals("Aktif Rezervasyonlar", activity.text(R.id.resetvation_filter_text))
        assertEquals("Toplam 2 rezervasyon", activity.text(R.id.rezervasyonlarim_toplam_rezervasyon))

        activity.filter(R.id.cancel_res)
        assertEquals(listOf(second.rezervationNo), activity.numbers())
        assertEquals("Toplam 1 rezervasyon", activity.text(R.id.rezervasyonlarim_toplam_rezervasyon))

        // Back to all restores the full list of 3 in the same order.
        activity.filter(R.id.all_res)
        assertEquals(all, activity.numbers())

        // The details button of row 0 starts ReservationDetailsActivity with that row's number,
        // here the third booking's, as the rezervation_no extra.
        activity.row(0).findViewById<View>(R.id.reservation_details_button).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ReservationDetailsActivity::class.java.name, started.component!!.className)
        assertEquals(third.rezervationNo, started.getStringExtra("rezervation_no"))
    }

    @Test
    fun theTabsGraphOpensTheDetailsOfAListedReservation() {
        val server = serverRule.server
        val booked = server.bookCar()
        // Takes the first entry of data.rezervations from the server's rezervasyonlarim reply for
        // the member and turns it into a RezervationX with Gson for the navigation argument.
        val row = server.post("rezervasyonlarim", "member_id" to MEMBER_ID)["data"].asJsonObject["rezervations"].asJsonArray[0]
        val activity = openMyReservations()
        activity.findNavController(R.id.nav_host_fragment_activity_main).navigate(
            MyReservationsFragmentDirections.actionMyReservationsFragmentToReservationDetailsFragment(Gson().fromJson(row, RezervationX::class.java), "")
        )
        // The details fragment counts as loaded once a view with the number id shows the booked
        // number.
        awaitMain(what = "details") { activity.findViewById<TextView>(R.id.my_reservations_no)?.text?.toString() == booked.rezervationNo }
    }

    @Test
    fun withoutTheServerTheListSaysSo() {
        // With the server offline the fetch fails, so the screen raises the generic error toast
        // instead of a list.
        serverRule.goOffline()
        tapMyReservations()
        awaitMain(what = "error toast") { ShadowToast.getTextOfLatestToast() == "Bir hata oluştu lütfen tekrar deneyin." }
    }

    @Test
    fun withoutReservationsTheEmptyViewShows() {
        val activity = openMyReservations()
        assertTrue(activity.findViewById<View>(R.id.empty_reservation).isShown)
        // With nothing listed, the filter control is removed from the layout, not just hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rezervasyon_filter).visibility)
    }
}
