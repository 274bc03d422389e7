/*
 * Robolectric tests of the coupon and points screens reached from the account hub. Bookings are
 * first made on the stub server with bookCar, so the lists the screens load reflect real coupon
 * use and points earned and spent. open stores a log-in, launches the app and taps a hub row, and
 * rows reads every text of each list row depth-first, so a whole row can be compared with one
 * list. Further tests cover a newly registered member with no history, an id the server does not
 * know, and a stopped server.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.ServerRule
import com.tallevia.arac.kiralama.awaitMain
import com.tallevia.arac.kiralama.bookCar
import com.tallevia.arac.kiralama.idleMain
import com.tallevia.arac.kiralama.launchMain
import com.tallevia.arac.kiralama.ui.main.MainActivity
import com.tallevia.arac.kiralama.util.RememberMe
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class MyCouponsAndPointsTest {
    @get:Rule
    val serverRule = ServerRule()

    /** The three bookings' numbers, and the day they were booked (dd.MM.yyyy, as the lists show it). */
    private lateinit var booked: List<String>
    /**
     * The bookings are dated today on the server, so the lists are compared with today's date in
     * the same format.
     */
    private val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))

    /**
     * Deniz booked through the payment endpoints and paid by card: 1450 TL (a BMW 320i for 5 days,
     * with the drop fee) less the HOSGELDIN100 coupon, then 840 TL (7 days, same place), earning 5 %
     * of both; a third booking's 55 TL advance was paid with ParaPuan.
     */
    private fun denizBookedAndPaid() {
        val server = serverRule.server
        // Order matters: booked[0] used the coupon, booked[1] earned points without one, and
        // booked[2] paid with points; days = 4 returns at 18:00 four days after a 10:00 pickup,
        // which the comment above counts as 5 rental days, and days = 6 likewise as 7.
        booked = listOf(
            server.bookCar(days = 4, offerNo = 5, coupon = "HOSGELDIN100"),
            server.bookCar(days = 6, offerNo = 3, dropOff = "istanbul-kadikoy"),
            server.bookCar(offerNo = 2, usePoints = true)
        ).map { it.rezervationNo }
    }

    /** Starts the app for a logged-in member and opens a row of the account hub. */
    private fun open(memberId: String, email: String, row: Int): MainActivity {
        // These tests do not depend on the stored password; what changes between them is the
        // member id and email.
        RememberMe.putUserDataToSharedFromRemoteServerResponse(email, "x", memberId, RuntimeEnvironment.getApplication())
        val activity = launchMain()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_account
        idleMain()
        activity.findViewById<View>(row).performClick()
        idleMain()
        return activity
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The texts of each row of a list: one frame lays the rows out, the next binds them. */
    private fun MainActivity.rows(id: Int): List<List<String>> {
        repeat(2) { idleMain() }
        val list = findViewById<RecyclerView>(id)
        // Only the rows attached to the list are read, so a list longer than the screen gives its
        // visible rows only.
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /**
     * Texts are gathered depth-first in child order, so their order follows the row's view
     * hierarchy rather than its position on screen.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Waits until the list has an adapter; the tests wait on the second list of a screen before
     * reading either one.
     */
    private fun awaitAdapter(activity: MainActivity, id: Int) =
        awaitMain(what = "list $id") { activity.findViewById<RecyclerView>(id).adapter != null }

    @Test
    fun openAndUsedCouponsAreToggledByTheTwoButtons() {
        denizBookedAndPaid()
        val activity = open("1001", "deniz.kaya@example.com", R.id.account_coupons)
        awaitAdapter(activity, R.id.coupon_used_coupons)

        assertTrue(activity.findViewById<View>(R.id.size_ozel_kupon).isShown)
        assertFalse(activity.findViewById<View>(R.id.kullanilmis_kupon).isShown)
        // Without the used coupon, two open coupons remain, each with a start and an end date.
        assertEquals(
            listOf(
                listOf("TALLEVIA10", "10 %", "Başlangıç Tarihi: ", "01.01.2024", "Bitiş Tarihi: ", "31.12.2035", "Kopyala"),
                listOf("HAFTASONU75", "75 TL", "Başlangıç Tarihi: ", "01.06.2024", "Bitiş Tarihi: ", "30.06.2035", "Kopyala")
            ),
            activity.rows(R.id.coupon_your_coupons)
        )

        activity.findViewById<View>(R.id.used_coupon).performClick()
        assertFalse(activity.findViewById<View>(R.id.size_ozel_kupon).isShown)
        assertTrue(activity.findViewById<View>(R.id.kullanilmis_kupon).isShown)
        // The used coupon shows the booking it was used on and today's date.
        assertEquals(
            listOf(listOf("HOSGELDIN100", "100 TL", "Rezervasyon No: ", booked[0], "Kullanım Tarihi: ", today, "Kopyala")),
            activity.rows(R.id.coupon_used_coupons)
        )

        activity.findViewById<View>(R.id.unused_coupon).performClick()
        assertTrue(activity.findViewById<View>(R.id.size_ozel_kupon).isShown)
        assertFalse(activity.findViewById<View>(R.id.kullanilmis_kupon).isShown)
    }

    @Test
    fun copyingACodePutsItOnTheClipboard() {
        val activity = open("1001", "deniz.kaya@example.com", R.id.account_coupons)
        awaitAdapter(activity, R.id.coupon_your_coupons)
        // rows is called only for its two frames, so the rows are bound before one is clicked.
        activity.rows(R.id.coupon_your_coupons)
        // No booking was made here, and the second laid-out row must be the coupon whose code is
        // then read from the clipboard.
        val row = activity.findViewById<RecyclerView>(R.id.coupon_your_coupons).getChildAt(1)
        row.findViewById<View>(R.id.copy_to_clipboard).performClick()

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("TALLEVIA10", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Kupon kodu kopyalandı", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun earnedAndUsedPointsAreToggledByTheirButtonsWithTheirTotals() {
        denizBookedAndPaid()
        val activity = open("1001", "deniz.kaya@example.com", R.id.account_points)
        awaitAdapter(activity, R.id.points_used_recyclerview)

        assertEquals("Her kiralamanızda size %5 ParaPuan hediye!", activity.text(R.id.ponts_title))
        // 67.50 + 42.00 earned, 55.00 of them used (the oldest first)
        assertEquals("54.50", activity.text(R.id.my_points))
        // The total earned is 5 % of 1350 plus 5 % of 840, so 67.50 + 42.00 = 109.5, shown without
        // padding while the other totals show two decimals.
        assertEquals("Kazanılan: 109.5 ParaPuan", activity.text(R.id.parapuan_all_earn_parapuan))
        assertEquals("Kazanılan: 54.50 ParaPuan", activity.text(R.id.parapuan_earn_total))
        assertEquals("Kullanılan: 55.00 ParaPuan", activity.text(R.id.parapuan_used_total))
        assertTrue(activity.findViewById<View>(R.id.un_used_parapuan_layoutholder).isShown)
        assertFalse(activity.findViewById<View>(R.id.used_parapuan_layoutholder).isShown)
        // Used points come from the oldest earning first: 55 taken from 67.50 leaves 12.50 on
        // booked[0], while booked[1] keeps its 42, which gives the balance of 54.50.
        assertEquals(
            listOf(
                listOf("Rezervasyon No: ", booked[0], today, "12.50 ParaPuan", "Kullanılabilir"),
                listOf("Rezervasyon No: ", booked[1], today, "42 ParaPuan", "Kullanılabilir")
            ),
            activity.rows(R.id.points_un_used_recyclerview)
        )

        activity.findViewById<View>(R.id.used_parapuan_button).performClick()
        assertFalse(activity.findViewById<View>(R.id.un_used_parapuan_layoutholder).isShown)
        assertTrue(activity.findViewById<View>(R.id.used_parapuan_layoutholder).isShown)
        // The advance paid with points shows as a single used entry against booked[2].
        assertEquals(
            listOf(listOf("Rezervasyon No: ", booked[2], today, "55 ParaPuan", "Kullanıldı")),
            activity.rows(R.id.points_used_recyclerview)
        )

        activity.findViewById<View>(R.id.earned_parapuan_button).performClick()
        assertTrue(activity.findViewById<View>(R.id.un_used_parapuan_layoutholder).isShown)
    }

    @Test
    fun aNewMemberSeesEmptyLists() {
        // A new member is registered straight through uyeKayit, and the memberNo in the answer is
        // the id the screens then load.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("name", "Elif").addFormDataPart("sur_name", "Yıldız")
            .addFormDataPart("email", "elif.yildiz@example.com").addFormDataPart("password", "Elif2025")
            .addFormDataPart("gender", "Kadın").addFormDataPart("geo_code", "90")
            .addFormDataPart("telephone", "5339876543").build()
        val reply = OkHttpClient().newCall(Request.Builder().url(serverRule.server.baseUrl + "uyeKayit").post(body).build())
            .execute().use { it.body!!.string() }
        val memberId = JsonParser.parseString(reply).asJsonObject["data"].asJsonObject["memberNo"].asString

        val coupons = open(memberId, "elif.yildiz@example.com", R.id.account_coupons)
        awaitAdapter(coupons, R.id.coupon_used_coupons)
        // A new member must see three open coupons and no used one.
        assertEquals(3, coupons.rows(R.id.coupon_your_coupons).size)
        assertEquals(0, coupons.rows(R.id.coupon_used_coupons).size)

        val points = open(memberId, "elif.yildiz@example.com", R.id.account_points)
        awaitAdapter(points, R.id.points_used_recyclerview)
        // With no history, the balance shows 0.00 and the earned total 0.0, in the same formats as
        // the totals above.
        assertEquals("0.00", points.text(R.id.my_points))
        assertEquals("Kazanılan: 0.0 ParaPuan", points.text(R.id.parapuan_all_earn_parapuan))
        assertEquals(0, points.rows(R.id.points_un_used_recyclerview).size)
        assertEquals(0, points.rows(R.id.points_used_recyclerview).size)
    }

    @Test
    fun aMemberTheServerDoesNotKnowGetsTheErrorToasts() {
        // The server has no member for this id; each screen must show its own error toast, and the
        // two texts differ.
        open("999999", "kimse@example.com", R.id.account_coupons)
        awaitMain(what = "coupons error") { ShadowToast.getTextOfLatestToast() == "Bir hata oluştu lütfen tekrar deneyin." }
        open("999999", "kimse@example.com", R.id.account_points)
        awaitMain(what = "points error") { ShadowToast.getTextOfLatestToast() == "Bir hata oluştu lütfe daha sonra tekrar deneyiniz" }
    }

    @Test
    fun withoutTheServerTheCouponsSayThereWasAnError() {
        // Going offline before opening makes the coupon load fail to connect, which must give the
        // same toast as an unknown member.
        serverRule.goOffline()
        open("1001", "deniz.kaya@example.com", R.id.account_coupons)
        awaitMain(what = "coupons error") { ShadowToast.getTextOfLatestToast() == "Bir hata oluştu lütfen tekrar deneyin." }
    }
}
