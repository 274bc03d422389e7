/*
 * Drives the rent-car flow from the driver form through payment and its 3D Secure step, against
 * the stub server's payment, reservation and wallet areas. toPayment opens RentCarActivity through
 * an ActivityController kept in a field, fills in a guest driver or loads a stored member,
 * continues, and waits until the nav host's primary fragment is PaymentFragment. Every other
 * helper reads that fragment or the activity, so toPayment comes first. payWithCard fills the
 * default card, pays and waits for the pay_dialog page, then returns the reference number. Tests
 * use that number to confirm, refuse or leave pending the payment on the server side. Error and
 * agreement screens are DialogPlus sheets, so sheet() is the newest one and settle() runs their
 * animations to the end.
 */
package com.tallevia.arac.kiralama.ui.main.search.buy

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.tallevia.arac.kiralama.settleSheets
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.ServerRule
import com.tallevia.arac.kiralama.awaitMain
import com.tallevia.arac.kiralama.crashesDuring
import com.tallevia.arac.kiralama.stubserver.Reply
import com.tallevia.arac.kiralama.idleMain
import com.tallevia.arac.kiralama.stubserver.PaymentArea
import com.tallevia.arac.kiralama.stubserver.ReservationArea
import com.tallevia.arac.kiralama.stubserver.WalletArea
import com.tallevia.arac.kiralama.ui.main.refund.ReservationDetailsActivity
import com.tallevia.arac.kiralama.util.RememberMe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class PaymentFragmentTest {
    @get:Rule
    val serverRule = ServerRule()
    /**
     * Kept so that a test can take the activity through pause, stop and destroy.
     */
    private lateinit var controller: ActivityController<RentCarActivity>
    private val activity get() = controller.get()
    private val server get() = serverRule.server

    /**
     * Opens the rent-car screen for the car at [index] (as the results screen does), fills in the
     * driver (a guest, with a T.C. number or the [passportNo] given) or takes the member's details
     * (member 1001), continues and waits for the payment screen.
     */
    private fun toPayment(index: Int = 1, member: Boolean = false, passportNo: String? = null) {
        // The member's data is stored before the activity is built, so the screen loads member
        // 1001's details instead of leaving the form for a guest.
        if (member) RememberMe.putUserDataToSharedFromRemoteServerResponse("deniz.kaya@example.com", "Deniz2024", "1001", RuntimeEnvironment.getApplication())
        controller = Robolectric.buildActivity(RentCarActivity::class.java, rentCarIntent(server, index)).setup()
        // Typing starts only after the page has its payment id, the same id later used to look up
        // the session in the server's PaymentArea.
        awaitMain(what = "reservation page") { fragment() is RentCarFragment && (fragment() as RentCarFragment).paymentId.isNotEmpty() }
        if (member) {
            awaitMain(what = "member details") { text(R.id.surucu_detay_ad) == "Deniz" }
        } else {
            type(R.id.surucu_detay_ad, "Ali")
            type(R.id.surucu_detay_soyad, "Demir")
            type(R.id.surucu_detay_eposta, "ali.demir@example.com")
            type(R.id.surucu_detay_cep_telefonu, "+905321112233")
            type(R.id.surucu_detay_dogum_tarihi, "14/05/1990")
            type(R.id.surucu_detay_tcno, "10000000146")
            type(R.id.surucu_detay_adress, "Moda Cad. No: 1")
            type(R.id.reservation_note, "Öğleden sonra teslim alacağım.")
            // For a passport, the citizenship checkbox is ticked and the number goes into the same
            // field the T.C. number was typed in.
            if (passportNo != null) {
                click(R.id.surucu_detay_checkbox_turkvatandasi)
                type(R.id.surucu_detay_tcno, passportNo)
            }
        }
        view<View>(R.id.continue_to_card_view).performClick()
        awaitMain(what = "payment screen") { fragment() is PaymentFragment }
        // A few more idle passes let the payment fragment finish its first loads before reading
        // it.
        repeat(3) { idleMain() }
        // A member's money points arrive after the screen opens, so the test waits until the total
        // is filled in.
        if (member) awaitMain(what = "money points") { text(R.id.card_total_para_puan).isNotEmpty() }
    }

    /**
     * primaryNavigationFragment can be null while navigation changes. The is checks inside
     * awaitMain then just keep waiting.
     */
    private fun fragment() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_rent_car)!!
        .childFragmentManager.primaryNavigationFragment
    private fun <T : View> view(id: Int): T = activity.findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)
    private fun click(id: Int) = view<View>(id).performClick()
    /**
     * The cast fails unless the payment screen is showing.
     */
    private fun paymentId() = (fragment() as PaymentFragment).personalData.paymentId
    private fun awaitToast(text: String) = awaitMain(what = "toast '$text'") { ShadowToast.getTextOfLatestToast() == text }

    /** The sheet DialogPlus shows last (it adds its views to the activity's content view). */
    private fun sheet(): View = view<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) }

    /** Lets the looper run, with the sheets' slide animations run to their end. */
    private fun settle() = settleSheets(activity)

    private fun fillCard(name: String = "ALI DEMIR", number: String = "4111111111111111", expiry: String = "12/35", cvc: String = "123") {
        type(R.id.card_name, name)
        type(R.id.card_number, number)
        type(R.id.card_ay_yil, expiry)
        type(R.id.card_cvc, cvc)
    }

    /** Ticks the agreement and taps the pay button. */
    private fun pay() {
        view<CheckBox>(R.id.agreement).isChecked = true
        click(R.id.odeme_yap)
    }

    /** Whether the newest sheet shows the text of [stringId]. */
    private fun sheetShows(stringId: Int) =
        ArrayList<View>().also { sheet().findViewsWithText(it, activity.getString(stringId), View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }

    /** Pays with a card and waits for the 3D page; gives the payment's reference number. */
    private fun payWithCard(): String {
        fillCard()
        pay()
        // The 3D step is a fragment tagged pay_dialog in the activity's fragment manager. The wait
        // ends once it is visible.
        awaitMain(what = "3D page") { activity.supportFragmentManager.findFragmentByTag("pay_dialog")?.isVisible == true }
        val dialog = activity.supportFragmentManager.findFragmentByTag("pay_dialog") as PayDialog
        // page is the HTML the dialog passed to loadDataWithBaseURL. The masked number ends in
        // 1111, the last four digits of the default card.
        val page = shadowOf(dialog.requireView().findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL.data
        assertTrue(page.contains("3D Secure") && page.contains("VISA **** **** **** 1111"))
        return (fragment() as PaymentFragment).referenceNo
    }

    @Test
    fun aCouponLowersThePriceAndRemovingItRestoresIt() {
        toPayment(index = 8)
        // Index 8 is the 960 ₺ offer. The coupon takes 100 off, giving 860, and removing it
        // restores 960.
        assertEquals(listOf("960 ₺", "Toplam: 960 TL"), listOf(text(R.id.now_price), text(R.id.total_price)))
        click(R.id.card_use_coupon)
        type(R.id.card_use_coupon_code, "HOSGELDIN100")
        click(R.id.card_use_coupon_apply)
        awaitToast("Kupon kodu başarıyla uygulandı!")
        assertEquals(listOf("860 ₺", "Toplam: 860 TL"), listOf(text(R.id.now_price), text(R.id.total_price)))
        click(R.id.card_use_coupon_applyed)
        awaitToast("Kupon kodu kaldırıldı")
        assertEquals(listOf("960 ₺", "Toplam: 960 TL"), listOf(text(R.id.now_price), text(R.id.total_price)))
    }

    @Test
    fun aWrongCouponShowsTheErrorSheetAndAnEmptyOneAsksForIt() {
        toPayment(index = 8)
        click(R.id.card_use_coupon)
        // An empty code only gives a toast asking for one.
        click(R.id.card_use_coupon_apply)
        assertEquals("Lütfen kupon kodunu girin.", ShadowToast.getTextOfLatestToast())
        type(R.id.card_use_coupon_code, "YANLIS")
        click(R.id.card_use_coupon_apply)
        // A wrong code brings up a sheet with a back button and exactly one shown coupon-error
        // text, and the price stays at 960.
        awaitMain(what = "coupon error sheet") { sheet().findViewById<View>(R.id.back_button) != null }
        val shown = ArrayList<View>().also { sheet().findViewsWithText(it, activity.getString(R.string.pay_coupon_error_text), View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(shown.single().isShown)
        assertEquals("960 ₺", text(R.id.now_price))
    }

    @Test
    fun moneyPointsApplyAndRemove() {
        // Earning 2000 gives 100.0 money points, both in total and usable.
        server.area<WalletArea>().earnPoints("1001", "TV000001", 2000.0)
        toPayment(member = true)
        assertEquals(listOf("100.0", "100.0"), listOf(text(R.id.card_total_para_puan), text(R.id.card_usable_para_puan)))
        click(R.id.card_use_para_puan)
        click(R.id.card_use_para_puan_apply)
        awaitToast("Parapuan başarıyla uygulandı!")
        // 210 − 100 = 110 and usable points drop to 0.0. Removing the points restores 210, and the
        // server's usable balance is back at 100, so applying and removing leave the wallet
        // unchanged.
        assertEquals(listOf("110 ₺", "Toplam: 110 TL"), listOf(text(R.id.now_price), text(R.id.total_price)))
        assertEquals("0.0 TL", text(R.id.card_usable_para_puan))
        click(R.id.card_use_para_puan_applyed)
        awaitToast("Parapuan kaldırıldı")
        assertEquals(listOf("210 ₺", "Toplam: 210 TL"), listOf(text(R.id.now_price), text(R.id.total_price)))
        assertEquals(100.0, server.area<WalletArea>().pointBalance("1001").usable, 0.0)
    }

    @Test
    fun eachCardCheckShowsItsMessage() {
        toPayment()
        // Pressing pay with empty card fields lists every missing field in one toast.
        click(R.id.odeme_yap)
        assertEquals("Lütfen  Kart numarası bilgilerini  Kart CVC bilgilerini  Kart son kullanma bilgilerini " +
            " Kart`ın üzerında bulunan isim bilgilerini   doldurunuz.", ShadowToast.getTextOfLatestToast())
        // Each value fails a check: a digit in the name, a short number, an expiry in the past.
        fillCard(name = "A1", number = "41111111", expiry = "01/20")
        // each field is checked when it loses focus
        for ((field, next) in listOf(R.id.card_name to R.id.card_number, R.id.card_number to R.id.card_ay_yil, R.id.card_ay_yil to R.id.card_cvc)) {
            // Moving focus out of each field runs that field's check, which sets the helper text
            // asserted next.
            view<View>(field).requestFocus()
            view<View>(next).requestFocus()
        }
        val helpers = listOf(R.id.layout_card_name, R.id.layout_card_number, R.id.layout_card_expire)
        assertEquals(List(3) { "Lutfen alani kontrol ediniz" }, helpers.map { view<TextInputLayout>(it).helperText })
        // With the card fields still failing, pressing pay books nothing: the payment session has
        // no reservation.
        pay()
        assertEquals("Lütfen sözleşmeyi onaylayınız.", ShadowToast.getTextOfLatestToast())
        assertTrue(server.area<PaymentArea>().session(paymentId())!!.reservation == null)
    }

    @Test
    fun theAgreementPagesOpen() {
        toPayment()
        // The ClickableSpans are taken in text order.
        val spans = (view<TextView>(R.id.agreement_text).text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // Each span opens a sheet with a WebView. The test records the last URL's type parameter,
        // then closes and settles so the next span's sheet is the newest.
        val urls = spans.map { span ->
            span.onClick(view(R.id.agreement_text))
            settle()
            val page = sheet().findViewById<WebView>(R.id.web_view)
            sheet().findViewById<View>(R.id.close).performClick()
            settle()
            shadowOf(page).lastLoadedUrl.substringAfter("type=")
        }
        assertEquals(listOf("kvkk1", "arac", "kvkk4"), urls)
    }

    @Test
    fun payConfirmTheThreeDStepAndTheDetailsOpen() {
        toPayment()
        val reference = payWithCard()
        val reservation = server.area<ReservationArea>().byReferenceNo(reference)!!
        // The booking is saved as pending before the 3D step, with the typed driver and note. 210
        // is the total of the index 1 offer, Renault Clio for three days.
        assertEquals(ReservationArea.PENDING, reservation.statusId)
        assertEquals(listOf("Ali", "10000000146", "Öğleden sonra teslim alacağım."),
            listOf(reservation.driver.name, reservation.driver.tcPassportNo, reservation.note))
        assertEquals(210.0, reservation.paidAmount, 0.0)

        // Once the server approves the 3D step, the app learns of it while waiting and starts the
        // details screen with the reservation number, and its own screen finishes.
        assertTrue(server.area<PaymentArea>().confirm3d(reference))
        awaitMain(what = "reservation details") { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ReservationDetailsActivity::class.java.name, started.component!!.className)
        assertEquals(reservation.rezervationNo, started.getStringExtra("rezervation_no"))
        assertEquals(ReservationArea.CONFIRMED, reservation.statusId)
        assertTrue(activity.isFinishing)

        // a guest's booking: the details are asked with an empty member_id
        val details = Robolectric.buildActivity(ReservationDetailsActivity::class.java, started).setup().get()
        awaitMain(what = "details") { details.findViewById<TextView>(R.id.my_reservations_no).text.toString() == reservation.rezervationNo }
    }

    @Test
    fun anUnconfirmedPaymentStaysUnpaidAndARefusedOneSaysSo() {
        toPayment()
        val reference = payWithCard()
        // Moves the main looper 3 seconds ahead so any waiting work runs while nothing is
        // confirmed. awaitMain with a true condition just lets pending work drain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        awaitMain(what = "a few polls") { true }
        assertNull(shadowOf(activity).peekNextStartedActivity())
        assertEquals(ReservationArea.PENDING, server.area<ReservationArea>().byReferenceNo(reference)!!.statusId)

        // A refused 3D step shows a toast, starts nothing and leaves the screen open.
        assertTrue(server.area<PaymentArea>().confirm3d(reference, approved = false))
        awaitToast("Hata oluştu ödeme alınamadı")
        assertNull(shadowOf(activity).peekNextStartedActivity())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aPassportDriverWithoutACountryIsBookedUnderTheNumberAlone() {
        // A passport number with no country is stored alone as tcPassportNo.
        toPayment(passportNo = "U12345678")
        val reference = payWithCard()
        assertEquals("U12345678", server.area<ReservationArea>().byReferenceNo(reference)!!.driver.tcPassportNo)
    }

    @Test
    fun leavingTheScreenWhileThePaymentWaitsStopsAskingForIt() {
        toPayment()
        payWithCard()
        val polls = AtomicInteger()
        // The route is replaced after payWithCard, so only requests after that are counted.
        // success false keeps the payment unconfirmed.
        server.route("odemeKontrol") { polls.incrementAndGet(); Reply(mapOf("success" to false, "message" to "")) }
        val crashes = crashesDuring {
            // After the activity is destroyed, 3 seconds on the looper must bring no payment check
            // and nothing thrown.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        }
        assertEquals(listOf(0, 0), listOf(polls.get(), crashes.size))
    }

    @Test
    fun aPaymentAnsweredWithoutAReferenceNumberClosesTheScreen() {
        toPayment()
        // The save succeeds but gives an empty referenceNo. The screen must close, and 2 more
        // seconds must pass without a crash.
        server.route("rezervasyonKaydet") {
            Reply(mapOf("success" to true, "message" to "", "data" to mapOf("referenceNo" to "", "odemeForm" to "", "timeOut" to false, "errorMessage" to "", "payment" to false)))
        }
        fillCard()
        val crashes = crashesDuring {
            pay()
            awaitMain(what = "screen closed") { activity.isFinishing }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun aRefusedCardAndAnUnreachableServerShowTheirErrorSheets() {
        toPayment()
        // This number differs from the default only in its last digit and gets the payment error
        // sheet, with nothing saved.
        fillCard(number = "4111111111111112")
        pay()
        awaitMain(what = "payment error sheet") { sheetShows(R.string.pay_error_title) }
        assertTrue(server.area<PaymentArea>().session(paymentId())!!.reservation == null)
        // The sheet is closed and settled so the next error sheet is the newest.
        sheet().findViewById<View>(R.id.close).performClick()
        settle()

        fillCard()
        // Going offline after the card is filled makes pay end in the server-error sheet.
        serverRule.goOffline()
        pay()
        awaitMain(what = "error sheet") { sheetShows(R.string.pay_api_error_text) }
    }

    @Test
    fun aBookingWithNothingDueIsSavedWithoutACard() {
        // The other test shows 2000 earned giving 100 points, a rate of 1/20. At that rate 10000
        // gives 500 points, more than the 210 due.
        server.area<WalletArea>().earnPoints("1001", "TV000001", 10000.0)
        toPayment(member = true)
        click(R.id.card_use_para_puan)
        click(R.id.card_use_para_puan_apply)
        awaitMain(what = "nothing due") { text(R.id.now_price) == "0 ₺" }
        settle()
        // With nothing due, the card fields are hidden and a sheet with an OK button is shown,
        // which is closed before paying.
        assertEquals(View.GONE, view<View>(R.id.layout_card_number).visibility)
        sheet().findViewById<View>(R.id.ok_button).performClick()
        settle()
        pay()
        awaitMain(what = "reservation details") { shadowOf(activity).peekNextStartedActivity() != null }
        val number = shadowOf(activity).nextStartedActivity.getStringExtra("rezervation_no")!!
        val reservation = server.area<ReservationArea>().reservation(number)!!
        assertEquals(ReservationArea.CONFIRMED, reservation.statusId)
        // Nothing is charged and 210 is paid in points. 500 − 210 leaves 290 unused points in the
        // wallet.
        assertEquals(listOf(0.0, 210.0), listOf(reservation.paidAmount, reservation.scoreMoney))
        assertEquals(290.0, server.area<WalletArea>().pointBalance("1001").unUsed, 0.0)
    }
}
