/*
 * Exercises the reservation details screen for a logged-in member whose bookings are made on the
 * stub server. The screen is opened directly with the rezervation_no extra, as the list does.
 * cancelFromDetails is a top-level helper shared with the refund tests: it walks the cancel sheet
 * by touch, so the same reason index and note reach the server. Sheets sit as the last child of
 * the activity's content view, so tests locate them there and call settle to run their slide
 * animations to the end. Results are checked both on screen and in the stub server's reservation
 * record.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import com.tallevia.arac.kiralama.settleSheets
import com.tallevia.arac.kiralama.MEMBER_EMAIL
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.ServerRule
import com.tallevia.arac.kiralama.awaitMain
import com.tallevia.arac.kiralama.bookCar
import com.tallevia.arac.kiralama.idleMain
import com.tallevia.arac.kiralama.logInAsMember
import com.tallevia.arac.kiralama.stubserver.ReservationArea
import com.tallevia.arac.kiralama.ui.main.refund.ReservationDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowListPopupWindow
import java.time.LocalDate
import java.time.LocalTime

/**
 * Cancels from the details screen as a user does: the cancel button, a tap on the reason field,
 * the second row of the list that opens, a note, then the sheet's cancel button.
 */
fun cancelFromDetails(activity: Activity) {
    activity.findViewById<View>(R.id.my_reservations_cancel_reservation).performClick()
    idleMain()
    // The sheet just shown is the newest child of the content view, so it is taken from the last
    // index.
    val sheet = activity.findViewById<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) }
    val reasons = sheet.findViewById<AutoCompleteTextView>(R.id.reason_picker_menu)
    // The reason list fills in asynchronously; five entries must be present before the field is
    // touched.
    awaitMain(what = "cancel reasons") { reasons.adapter?.count == 5 }
    // A down then up touch at 10,10 inside the field opens its dropdown popup, as a finger tap
    // would.
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { reasons.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 10f, 10f, 0)) }
    idleMain()
    val list = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
    // Clicks position 1, the second reason; the tests then expect cancel category 2 on the server,
    // so this index and that number must change together.
    list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1))
    // The refund tests assert this exact note as the cancel note stored on the server.
    sheet.findViewById<EditText>(R.id.reason_text).setText("Seyahat planım ertelendi.")
    sheet.findViewById<View>(R.id.do_cancel).performClick()
    idleMain()
}

@RunWith(RobolectricTestRunner::class)
class ReservationDetailsFragmentTest {
    @get:Rule
    val serverRule = ServerRule()
    /**
     * Reassigned by every open call, so a test can open several reservations one after another.
     */
    private lateinit var activity: ReservationDetailsActivity

    @Before
    fun member() = logInAsMember(RuntimeEnvironment.getApplication())

    /** Opens the details as the reservations list does: extra rezervation_no. */
    private fun open(reservation: ReservationArea.Reservation) {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReservationDetailsActivity::class.java)
            .putExtra("rezervation_no", reservation.rezervationNo)
        // setup drives the activity through create, start and resume, and the wait then lets the
        // details request finish.
        activity = Robolectric.buildActivity(ReservationDetailsActivity::class.java, intent).setup().get()
        awaitMain(what = "details") { text(R.id.my_reservations_no) == reservation.rezervationNo }
    }

    /**
     * Defaults to the whole window so views inside sheets can be read; pass sheet() to search only
     * the newest sheet.
     */
    private fun text(id: Int, root: View = activity.window.decorView) = root.findViewById<TextView>(id).text.toString()

    /** The sheet DialogPlus shows last (it adds its views to the activity's content view). */
    private fun sheet(): View = activity.findViewById<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) }

    private fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        idleMain()
    }

    /** A sheet goes away (calling its dismiss listener) when its slide animation ends: run them to their end. */
    private fun settle() = settleSheets(activity)

    @Test
    fun showsTheReservation() {
        // A 09:30 pickup ten days ahead; the screen shows that hour in two places, and the return
        // hour it shows was not set by the booking.
        val reservation = serverRule.server.bookCar(pickupDay = LocalDate.now().plusDays(10), pickupTime = LocalTime.of(9, 30))
        open(reservation)
        assertEquals("Onaylandı", text(R.id.reservation_status))
        assertEquals("Renault", text(R.id.cell_car_name))
        assertEquals("İstanbul, Kadıköy", text(R.id.pickup_location))
        assertEquals("İstanbul, İstanbul Havalimanı", text(R.id.return_location))
        assertEquals("09:30", text(R.id.pickup_hour))
        assertEquals("09:30", text(R.id.pickup_hour_inner))
        assertEquals("18:00", text(R.id.return_hour_inner))
        // The rent line multiplies the daily price by the day count: 70.00 x 4 = 280.00.
        assertEquals("Toplam 4 Gün", text(R.id.total_rent_day))
        assertEquals("70.00 TL x 4 = 280.00", text(R.id.rent_cost))
        assertEquals("Deniz Kaya", text(R.id.teslim_alan_ad))
        assertEquals(reservation.supplierReferenceNo, text(R.id.tedarikci_rezervasyon_no))
        // A pickup ten days out can still be cancelled, so the cancel button is shown.
        assertTrue(activity.findViewById<View>(R.id.my_reservations_cancel_reservation).isShown)
    }

    @Test
    fun mailsTheDetails() {
        val reservation = serverRule.server.bookCar()
        open(reservation)
        click(activity.window.decorView, R.id.send_via_eposta)
        // The send confirmation arrives in a sheet; wait until that sheet holds the response
        // message view.
        awaitMain(what = "mail sheet") { sheet().findViewById<View>(R.id.response_message) != null }
        assertEquals("Rezervasyon detaylarınız $MEMBER_EMAIL adresine gönderildi.", text(R.id.response_message, sheet()))
        // single also fails the test if more than one details mail was sent.
        val mail = serverRule.server.outbox.single { it.subject.startsWith("Rezervasyon detayları") }
        assertEquals(MEMBER_EMAIL, mail.to)
        assertTrue(mail.body.contains(reservation.rezervationNo))
    }

    @Test
    fun cancelsAReservationAhead() {
        val reservation = serverRule.server.bookCar()
        open(reservation)
        cancelFromDetails(activity)
        awaitMain(what = "success sheet") { sheet().findViewById<View>(R.id.success_reservation_number) != null }
        // Runs the success sheet's animations to their end before the state is asserted.
        settle()
        // The stub server's record itself must change to CANCELLED, not just the screen.
        assertEquals(ReservationArea.CANCELLED, reservation.statusId)
        assertEquals("${reservation.rezervationNo} numaralı rezervasyonunuz iptal edildi.", text(R.id.success_reservation_number, sheet()))
        // The refund line shows the full paid amount, formatted with ReservationArea.money.
        assertEquals("İade edilecek tutar: ${ReservationArea.money(reservation.paidAmount)} TL", text(R.id.succ_refund_amount, sheet()))
        assertEquals(2, reservation.cancelCategory)
    }

    @Test
    fun aPastReservationCannotBeCancelled() {
        // A pickup three days in the past gets no cancel button at all.
        open(serverRule.server.bookCar(pickupDay = LocalDate.now().minusDays(3)))
        assertFalse(activity.findViewById<View>(R.id.my_reservations_cancel_reservation).isShown)

        // picked up earlier today: the screen still offers to cancel, the server refuses
        val today = serverRule.server.bookCar(pickupDay = LocalDate.now(), pickupTime = LocalTime.MIDNIGHT)
        // Reopening replaces the activity field, so the following helpers act on the new screen.
        open(today)
        cancelFromDetails(activity)
        awaitMain(what = "error sheet") { sheet().findViewById<View>(R.id.cancel_error_text) != null }
        settle()
        assertEquals("${today.rezervationNo} numaralı rezervasyonunuz iptal edilemedi. Lütfen daha sonra tekrar deneyiniz.",
            text(R.id.cancel_error_text, sheet()))
        // The refused request leaves the server record CONFIRMED.
        assertEquals(ReservationArea.CONFIRMED, today.statusId)
    }

    @Test
    fun directionsStartTheMapsApp() {
        open(serverRule.server.bookCar())
        click(activity.window.decorView, R.id.pickup_address_yoltarifi)
        // Each tap starts a view intent for the maps app package, with the address's coordinates
        // as the destination; nextStartedActivity consumes it, so the second read gets the return
        // address's intent.
        val pickup = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, pickup.action)
        assertEquals("com.google.android.apps.maps", pickup.`package`)
        assertEquals("http://maps.google.com/maps?daddr=40.9909,29.027", pickup.dataString)
        click(activity.window.decorView, R.id.return_address_yoltarifi)
        assertEquals("http://maps.google.com/maps?daddr=41.2753,28.7519", shadowOf(activity).nextStartedActivity.dataString)
    }
}
