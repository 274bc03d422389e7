/*
 * Drives the rent-car screen under Robolectric against a stub server. Each test opens the screen
 * with an intent built from a real search answer, then clicks and types into its views and checks
 * texts, sheets, toasts and the data handed to the payment screen. The tests run the main looper
 * (idleMain, awaitMain, settle) after each action before asserting, because the screen updates
 * through posted work and server replies. Sheets are read as the last child of the content view,
 * so the sheet opened most recently is the one checked.
 */
package com.tallevia.arac.kiralama.ui.main.search.buy

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.tallevia.arac.kiralama.settleSheets
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.ServerRule
import com.tallevia.arac.kiralama.awaitMain
import com.tallevia.arac.kiralama.highlightsOfRows
import com.tallevia.arac.kiralama.idleMain
import com.tallevia.arac.kiralama.stubserver.PaymentArea
import com.tallevia.arac.kiralama.ui.main.search.SharedViewModel
import com.tallevia.arac.kiralama.util.RememberMe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RentCarFragmentTest {
    /**
     * JUnit makes a new test instance, and so a new ServerRule, for each test; its server answers
     * the search in open() and holds the payment sessions the tests read back.
     */
    @get:Rule
    val serverRule = ServerRule()
    /**
     * Set only in open(), so a test must call open() before any helper that reads it.
     */
    private lateinit var activity: RentCarActivity

    /** Starts the rent-car screen as the results screen does for the car at [index]; waits for the reservation page. */
    private fun open(index: Int = 1) {
        // Built from a live search on the rule's server, so the car and prices shown are that
        // server's answer.
        val intent = rentCarIntent(serverRule.server, index)
        activity = Robolectric.buildActivity(RentCarActivity::class.java, intent).setup().get()
        // The page counts as loaded when the product list has an adapter or when
        // ek_urun_bulunamadi is shown, so a car without products does not make the wait time out.
        awaitMain(what = "reservation page") { products().adapter != null || view<View>(R.id.ek_urun_bulunamadi).isShown }
        // Extra looper passes let work posted during the load finish.
        repeat(3) { idleMain() }
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)
    /**
     * The screen on show is the nav host's primary navigation fragment, so this follows navigation
     * on to PaymentFragment; the !! throws if there is no nav host.
     */
    private fun fragmentOrNull() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_rent_car)!!
        .childFragmentManager.primaryNavigationFragment
    /**
     * Throws once the screen has moved past RentCarFragment, so checks made after navigation use
     * fragmentOrNull.
     */
    private fun fragment() = fragmentOrNull() as RentCarFragment
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun products(): RecyclerView = view(R.id.recycler_view_products)
    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    /** The sheet DialogPlus shows last (it adds its views to the activity's content view). */
    private fun sheet(): View = view<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) }

    /** Lets the looper run, with the sheets' slide animations run to their end. */
    private fun settle() = settleSheets(activity)

    /**
     * Reads only the rows laid out as children: the price view is found by id and the name is the
     * second child of its parent, for example "Ek Sürücü 225.0 ₺".
     */
    private fun productNames() = (0 until products().childCount).map {
        products().getChildAt(it).findViewById<TextView>(R.id.driver_info_navigation).let { price ->
            "${(price.parent as ViewGroup).getChildAt(1).let { name -> (name as TextView).text }} ${price.text}"
        }
    }

    /**
     * Valid values go into every field but the TC number, so a test can break one thing at a time.
     */
    private fun fillDriver(tc: String) {
        type(R.id.surucu_detay_ad, "Ali")
        type(R.id.surucu_detay_soyad, "Demir")
        type(R.id.surucu_detay_eposta, "ali.demir@example.com")
        type(R.id.surucu_detay_cep_telefonu, "+905321112233")
        type(R.id.surucu_detay_dogum_tarihi, "14/05/1990")
        type(R.id.surucu_detay_tcno, tc)
        type(R.id.surucu_detay_adress, "Moda Cad. No: 1")
    }

    @Test
    fun reservationPageListsTheProductsForTheDaysAndTheTotal() {
        open()
        assertEquals("Renault Clio", text(R.id.driver_info_car_name))
        assertEquals("Toplam: 210 ₺", text(R.id.total_price))
        assertEquals("210 ₺", text(R.id.daily_price))
        assertEquals(listOf("Ek Sürücü 225.0 ₺", "Bebek Koltuğu 150.0 ₺", "Navigasyon Cihazı 120.0 ₺"), productNames())
        // See-all grows the list from three rows to five and relabels the button with
        // products_see_less.
        view<View>(R.id.product_seeall).performClick()
        repeat(3) { idleMain() }
        assertEquals(activity.getString(R.string.products_see_less), text(R.id.product_seeall))
        assertEquals(5, products().childCount)
        assertEquals("Kar Zinciri 150.0 ₺", productNames().last())
    }

    @Test
    fun addingAndRemovingAProductChangesTheTotal() {
        open()
        // A lambda, so each call reads the server's session anew for the fragment's paymentId; the
        // !! fails the test if there is none.
        val session = { serverRule.server.area<PaymentArea>().session(fragment().paymentId)!! }
        // Adds Ek Sürücü: 210 + 225.0 = 435.0, and the total is now shown with a decimal.
        products().getChildAt(0).findViewById<View>(R.id.card_view_product).performClick()
        awaitMain(what = "product added") { text(R.id.total_price) == "Toplam: 435.0 ₺" }
        assertEquals(listOf("Ek Sürücü"), session().chosen.map { it.name })
        products().getChildAt(0).findViewById<View>(R.id.card_view_product).performClick()
        // A second tap on the same card removes the product again.
        awaitMain(what = "product removed") { text(R.id.total_price) == "Toplam: 210.0 ₺" }
        assertTrue(session().chosen.isEmpty())

        // the row's box adds and removes as well
        val box = products().getChildAt(0).findViewById<CheckBox>(R.id.surucu_detay)
        box.performClick()
        awaitMain(what = "product added by its box") { text(R.id.total_price) == "Toplam: 435.0 ₺" }
        box.performClick()
        awaitMain(what = "product removed by its box") { text(R.id.total_price) == "Toplam: 210.0 ₺" }
        repeat(3) { idleMain() }
        assertFalse(box.isChecked)
        assertTrue(session().chosen.isEmpty())
    }

    @Test
    fun aGuestGetsTheDefaultPlace() {
        open()
        assertEquals("Türkiye", text(R.id.surucu_detay_ulke_text))
        assertEquals("İSTANBUL", text(R.id.surucu_detay_sehir_text))
        assertEquals("ÜMRANİYE", text(R.id.surucu_detay_ilce_text))
    }

    @Test
    fun aLoggedInMemberIsFilledIn() {
        // Stores a member's login before opening, so the screen starts as that member rather than
        // as a guest.
        RememberMe.putUserDataToSharedFromRemoteServerResponse("deniz.kaya@example.com", "Deniz2024", "1001", RuntimeEnvironment.getApplication())
        open()
        // The member's details come after the page has loaded, so they are awaited.
        awaitMain(what = "member details") { text(R.id.surucu_detay_ad) == "Deniz" }
        assertEquals("Kaya", text(R.id.surucu_detay_soyad))
        assertEquals("deniz.kaya@example.com", text(R.id.surucu_detay_eposta))
        assertEquals("+90 532 123 45 67", text(R.id.surucu_detay_cep_telefonu))
        assertEquals("14/05/1990", text(R.id.surucu_detay_dogum_tarihi))
        assertEquals("28471539638", text(R.id.surucu_detay_tcno))
        assertEquals("Caferağa Mah. Moda Cad. No: 12", text(R.id.surucu_detay_adress))
        assertEquals(listOf("Türkiye", "İSTANBUL", "KADIKÖY"),
            listOf(text(R.id.surucu_detay_ulke_text), text(R.id.surucu_detay_sehir_text), text(R.id.surucu_detay_ilce_text)))
    }

    @Test
    fun countryCityAndDistrictSheetsListTheServersPlaces() {
        open()
        // Opens a sheet, waits for its list, lets it slide in, reads the laid-out row names and
        // taps the row named name. A name that was not read gives index -1, getChildAt returns
        // null and the tap throws.
        fun pick(opener: Int, recycler: Int, textId: Int, holderId: Int, name: String): List<String> {
            view<View>(opener).performClick()
            awaitMain(what = "sheet of $opener") { sheet().findViewById<RecyclerView>(recycler)?.adapter != null }
            settle()
            val list = sheet().findViewById<RecyclerView>(recycler)
            val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(textId).text.toString() }
            list.getChildAt(names.indexOf(name)).findViewById<View>(holderId).performClick()
            settle()
            return names
        }
        assertEquals(10, pick(R.id.surucu_detay_ulke, R.id.country_recycler, R.id.country_text, R.id.country_holder, "Almanya").size)
        assertEquals("Almanya", text(R.id.surucu_detay_ulke_text))
        assertTrue("ANKARA" in pick(R.id.surucu_detay_sehir, R.id.city_recycler, R.id.city_text, R.id.city_holder, "ANKARA"))
        // Choosing a city clears the district to İlçe Seçilmedi.
        assertEquals(listOf("ANKARA", "İlçe Seçilmedi"), listOf(text(R.id.surucu_detay_sehir_text), text(R.id.surucu_detay_ilce_text)))
        // The district sheet reuses the city sheet's ids and lists only the chosen city's
        // districts.
        assertEquals(listOf("ÇANKAYA", "KEÇİÖREN", "YENİMAHALLE", "MAMAK", "ETİMESGUT", "SİNCAN", "POLATLI"),
            pick(R.id.surucu_detay_ilce, R.id.city_recycler, R.id.city_text, R.id.city_holder, "MAMAK"))
        assertEquals("MAMAK", text(R.id.surucu_detay_ilce_text))
        assertEquals("307", fragment().districtCode)
    }

    @Test
    fun aBadFieldShowsItsMessage() {
        open()
        fillDriver("28471539638")
        // Two fields are broken on top of valid input: a digit in the name and an empty e-mail;
        // the surname gets no message.
        type(R.id.surucu_detay_ad, "Al1")
        type(R.id.surucu_detay_eposta, "")
        view<View>(R.id.continue_to_card_view).performClick()
        idleMain()
        assertEquals("Lutfen alani kontrol ediniz", view<TextInputLayout>(R.id.driver_name_cotainer).helperText)
        assertEquals("Lutfen alani kontrol ediniz", view<TextInputLayout>(R.id.driver_email_cotainer).helperText)
        assertEquals(null, view<TextInputLayout>(R.id.driver_surname_container).helperText)
        assertEquals("Lütfen tüm boşlukları doldurunuz.", ShadowToast.getTextOfLatestToast())

        // a birthday typed as far as the month is checked when the field is left
        view<View>(R.id.surucu_detay_dogum_tarihi).requestFocus()
        type(R.id.surucu_detay_dogum_tarihi, "14/05/")
        view<View>(R.id.surucu_detay_tcno).requestFocus()
        assertEquals("Lutfen alani kontrol ediniz", view<TextInputLayout>(R.id.birthday_holder).helperText)
    }

    @Test
    fun aTcNumberThatFailsTheCheckShowsTheMismatchMessage() {
        open()
        fillDriver("28471539631")
        view<View>(R.id.continue_to_card_view).performClick()
        // Awaited rather than read at once, so the toast may come after later looper work.
        awaitMain(what = "mismatch toast") {
            ShadowToast.getTextOfLatestToast() == "Bilgileriniz ile TC kimlik numaranız eşleşmedi , bilgilerinizi kontrol ediniz."
        }
    }

    @Test
    fun validInputReachesThePaymentScreenWithTheDriverData() {
        open()
        fillDriver("10000000146")
        view<View>(R.id.continue_to_card_view).performClick()
        awaitMain(what = "payment screen") { fragmentOrNull() is PaymentFragment }
        repeat(3) { idleMain() }
        assertEquals("Renault Clio", text(R.id.driver_info_car_name))
        // The payment screen shows the same total with TL in place of ₺.
        assertEquals("Toplam: 210 TL", text(R.id.total_price))
        val data = ViewModelProvider(activity).get(SharedViewModel::class.java).dataToSharePayment.value!!
        // +905321112233 arrives split into geoCode 90 and cepTel 5321112233, and the default place
        // arrives as the codes 1, 34 and 458 rather than as names.
        assertEquals(listOf("Ali", "Demir", "ali.demir@example.com", "90", "5321112233", "10000000146", "1", "0", "1", "34", "458"),
            listOf(data.ad, data.soyad, data.eposta, data.geoCode, data.cepTel, data.tcno, data.isTurkishCitizen,
                data.bireysel_kurumsal, data.ulkeText, data.sehirText, data.ilceText))
        // The paymentId passed on must name a session the server holds.
        assertTrue(serverRule.server.area<PaymentArea>().session(data.paymentId) != null)
    }

    @Test
    fun aPassportDriverReachesThePaymentScreen() {
        open()
        fillDriver("")
        // Tapping the citizen box makes the driver a non-citizen, shown later as isTurkishCitizen
        // 0.
        view<View>(R.id.surucu_detay_checkbox_turkvatandasi).performClick()
        view<View>(R.id.country_code_layout).performClick()
        settle()
        // The third row of the code sheet is AUS, as the assertions below show.
        sheet().findViewById<RecyclerView>(R.id.clock_menu_recyclerview).getChildAt(2).findViewById<View>(R.id.clock_holder).performClick()
        settle()
        type(R.id.surucu_detay_tcno, "U12345678")
        view<View>(R.id.continue_to_card_view).performClick()
        awaitMain(what = "payment screen") { fragmentOrNull() is PaymentFragment }
        val data = ViewModelProvider(activity).get(SharedViewModel::class.java).dataToSharePayment.value!!
        assertEquals(listOf("U12345678", "0", "AUS"), listOf(data.tcno, data.isTurkishCitizen, data.passaportCode))
    }

    @Test
    fun thePassportCountrySheetHighlightsOnlyTheChosenCode() {
        open()
        view<View>(R.id.surucu_detay_checkbox_turkvatandasi).performClick()
        view<View>(R.id.country_code_layout).performClick()
        settle()
        sheet().findViewById<RecyclerView>(R.id.clock_menu_recyclerview).getChildAt(2).findViewById<View>(R.id.clock_holder).performClick()
        settle()
        assertEquals("AUS", text(R.id.country_code_text))

        view<View>(R.id.country_code_layout).performClick()
        settle()
        // Each code of R.array.countryCodes must have a single highlight state, true only for AUS;
        // keeping a set per code would expose both states if rows for one code disagreed.
        val codes = activity.resources.getStringArray(R.array.countryCodes).toList()
        assertEquals(codes.associateWith { setOf(it == "AUS") },
            highlightsOfRows(sheet().findViewById(R.id.clock_menu_recyclerview), activity.getColor(R.color.tallevia_background_color)))
    }

    @Test
    fun carDetailsSheetWithTheTermsAndTheTooltipOpen() {
        open()
        view<View>(R.id.driver_info_sheet_car_details).performClick()
        settle()
        val details = sheet()
        assertEquals("Renault Clio", details.findViewById<TextView>(R.id.cell_car_name).text.toString())
        assertEquals("İstanbul", details.findViewById<TextView>(R.id.resertvation_details_alis_adres_il).text.toString())
        assertEquals("Kadıköy ", details.findViewById<TextView>(R.id.resertvation_details_alis_adres_ilce).text.toString())
        assertEquals("210 ₺", details.findViewById<TextView>(R.id.toplam_odenecek).text.toString())
        details.findViewById<View>(R.id.rent_car_fragment_dezenfektan_button).performClick()
        // Searched from the decor view, so the tooltip is found wherever it is attached.
        assertTrue(activity.window.decorView.findViewWithText(activity.getString(R.string.tooltip_dezenfektan)).isShown)

        // The terms sheet opens over the details sheet, so sheet() now gives it as the last child.
        details.findViewById<View>(R.id.rent_terms_and_conditions).performClick()
        settle()
        assertEquals("Depozito: 1000 TL", sheet().findViewById<TextView>(R.id.deposit_price).text.toString())
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches views whose text contains text, ignoring case; single() throws
     * unless exactly one view matches.
     */
    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.single()
    }
}
