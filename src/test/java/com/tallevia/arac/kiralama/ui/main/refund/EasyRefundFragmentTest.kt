/*
 * Tests the easy refund tab, where a guest finds a booking by reservation number and email without
 * logging in. inquire fills both fields and taps the inquire button. On success the tab starts
 * ReservationDetailsActivity, which openDetails peeks for, takes and builds from that same intent.
 * The details screen opened this way is then driven with cancelFromDetails from the account tests.
 * The cancel's effect is read from the stub server's reservation record.
 */
package com.tallevia.arac.kiralama.ui.main.refund

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.ServerRule
import com.tallevia.arac.kiralama.awaitMain
import com.tallevia.arac.kiralama.bookCar
import com.tallevia.arac.kiralama.idleMain
import com.tallevia.arac.kiralama.launchMain
import com.tallevia.arac.kiralama.stubserver.ReservationArea
import com.tallevia.arac.kiralama.ui.main.account.cancelFromDetails
import com.tallevia.arac.kiralama.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.tallevia.arac.kiralama.data.remote.ApiClient
import okhttp3.MultipartBody
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EasyRefundFragmentTest {
    @get:Rule
    val serverRule = ServerRule()
    /**
     * Guest bookings in these tests are made with this email and no member id.
     */
    private val guest = "elif.yildiz@example.com"

    /** Starts the app and opens the easy refund tab. */
    private fun openRefundTab(): MainActivity {
        val activity = launchMain()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_refund
        idleMain()
        return activity
    }

    private fun MainActivity.inquire(number: String, email: String) {
        findViewById<EditText>(R.id.rezervation_no).setText(number)
        findViewById<EditText>(R.id.rezervation_email).setText(email)
        findViewById<View>(R.id.inquire_button).performClick()
    }

    /** Inquires the guest's booking on the refund tab and opens the details screen that it starts. */
    private fun openDetails(reservation: ReservationArea.Reservation): ReservationDetailsActivity {
        val activity = openRefundTab()
        activity.inquire(reservation.rezervationNo, guest)
        // peek waits without consuming the intent, which the next line then takes.
        awaitMain(what = "details started") { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ReservationDetailsActivity::class.java.name, started.component!!.className)
        // Building the activity from the started intent carries over the extras the tab set.
        return Robolectric.buildActivity(ReservationDetailsActivity::class.java, started).setup().get().also { idleMain() }
    }

    @Test
    fun findsAReservationByNumberAndEmailAndShowsIt() {
        val reservation = serverRule.server.bookCar(memberId = null, email = guest)
        val details = openDetails(reservation)
        fun text(id: Int) = details.findViewById<TextView>(id).text.toString()
        assertEquals(reservation.rezervationNo, text(R.id.my_reservations_no))
        assertEquals("Elif Yıldız", text(R.id.teslim_alan_ad))
        assertEquals("İstanbul, Kadıköy", text(R.id.pickup_location))
        assertEquals("10:00", text(R.id.pickup_hour_inner))
        assertEquals("18:00", text(R.id.return_hour_inner))

        // the API's other declaration of the inquiry posts the same form
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("rezervation_no", reservation.rezervationNo).addFormDataPart("email", guest).build()
        // Calls the service's other inquiry method synchronously, with a multipart form of the
        // same two fields, and requires a success answer.
        assertTrue(ApiClient.getApiService().rezervasyonSorgula(form).execute().body()!!.success)
    }

    @Test
    fun theDetailsFoundHereCancelTheReservation() {
        val reservation = serverRule.server.bookCar(memberId = null, email = guest)
        cancelFromDetails(openDetails(reservation))
        awaitMain(what = "cancelled") { reservation.statusId == ReservationArea.CANCELLED }
        // Category 2 comes from the second reason row that cancelFromDetails picks, and the note
        // is the text it types.
        assertEquals(listOf(2, "Seyahat planım ertelendi."), listOf(reservation.cancelCategory, reservation.cancelNote))
    }

    @Test
    fun aWrongPairAndEmptyFieldsAreRefused() {
        val reservation = serverRule.server.bookCar(memberId = null, email = guest)
        val activity = openRefundTab()
        // The right number with another email is refused with the generic toast, and no screen
        // starts.
        activity.inquire(reservation.rezervationNo, "baska@example.com")
        awaitMain(what = "refusal") { ShadowToast.getTextOfLatestToast() == "Bir hata oluştu lütfen tekrar deneyin." }
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.inquire("", guest)
        // An empty number is caught before any request is sent, so the toast is read without
        // waiting.
        assertEquals("Lütfen gerekli alanları doldurunuz.", ShadowToast.getTextOfLatestToast())
    }
}
