/*
 * Exercises the results screen, SearchViewActivity with its results fragment, against the stub
 * server's search offers. open builds the activity from a CarFilter JSON the way the search tab
 * starts it, then waits until the list has an adapter or the empty view shows. Every other helper
 * reads the activity that open stores, so open comes first in each test. Sort, filter, price,
 * company, brand, edit and terms screens are DialogPlus sheets appended to the content view.
 * sheet() therefore means the one opened last, and click() settles their animations before the
 * next step reads the screen. rows() turns the list into "name total" strings to compare with
 * serverOrder.
 */
package com.tallevia.arac.kiralama.ui.main.search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.tallevia.arac.kiralama.settleSheets
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.ServerRule
import com.tallevia.arac.kiralama.awaitMain
import com.tallevia.arac.kiralama.idleMain
import com.tallevia.arac.kiralama.model.CarFilter
import com.tallevia.arac.kiralama.model.CarX
import com.tallevia.arac.kiralama.model.SelectedDate
import com.tallevia.arac.kiralama.stubserver.SearchResultArea
import com.tallevia.arac.kiralama.ui.main.search.buy.RentCarActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class SearchResultFragmentTest {
    @get:Rule
    val serverRule = ServerRule()
    /**
     * Set by open; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: SearchViewActivity

    /**
     * Gives today plus plus days. The defaults in open, day(7) to day(10), make a three-day
     * rental, and the totals in serverOrder are for those three days.
     */
    private fun day(plus: Long, pattern: String = "dd.MM.yyyy") =
        LocalDate.now().plusDays(plus).format(DateTimeFormatter.ofPattern(pattern))

    /** Starts the results screen as the search screen does: extra personal_data = CarFilter JSON. */
    private fun open(pickup: String = "istanbul-kadikoy", returnDate: String = day(10)) {
        val filter = CarFilter("İstanbul, Kadıköy", "", pickup, "", day(7), "10:00", returnDate, "10:00")
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchViewActivity::class.java)
            .putExtra("personal_data", Gson().toJson(filter))
        activity = Robolectric.buildActivity(SearchViewActivity::class.java, intent).setup().get()
        // Either outcome ends the wait, so tests that expect no offers do not hang waiting for an
        // adapter.
        awaitMain(what = "results") { list().adapter != null || view<View>(R.id.empty_result_view).isShown }
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)
    private fun list(): RecyclerView = view(R.id.recycler_view_result)
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** The sheet DialogPlus shows last (it adds its views to the activity's content view). */
    private fun sheet(): View = view<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) }

    private fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        settle()
    }

    /**
     * Lets the looper run. A sheet goes away (and calls its dismiss listener) when its slide
     * animation ends, which only drawn frames advance: those animations are run to their end here.
     */
    private fun settle() = settleSheets(activity)

    /**
     * After scrolling, three idle passes let the list lay out and bind the holder. The !! fails
     * the test if the row still has no holder.
     */
    private fun row(position: Int): View {
        list().scrollToPosition(position)
        repeat(3) { idleMain() }
        return list().findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** "name total" of every listed car, in the order shown. */
    private fun rows() = (0 until list().adapter!!.itemCount).map { i ->
        row(i).let { "${text(it, R.id.cell_car_name)} ${text(it, R.id.cell_kac_tl)}" }
    }

    /** The server lists its offers cheapest first. */
    private val serverOrder = listOf(
        "Fiat Egea 165 ₺", "Renault Clio 210 ₺", "Hyundai i20 285 ₺", "Toyota Corolla 360 ₺", "Volkswagen Passat 450 ₺",
        "Peugeot 3008 540 ₺", "BMW 320i 690 ₺", "Mercedes C200 870 ₺", "Volvo XC60 960 ₺"
    )

    @Test
    fun searchListsTheOffersWithTheTotalForTheDaysAndBadgesTheCheapest() {
        open()
        assertEquals(serverOrder, rows())
        assertEquals("9 araç listeleniyor", text(activity.window.decorView, R.id.car_count))
        val first = row(0)
        // Worked example: day(7) to day(10) is 3 days, so Fiat Egea's total of 165 ₺ divided by 3
        // gives the 55 ₺ daily price.
        assertEquals("3 Gün Toplam", text(first, R.id.cell_kac_gunluk))
        assertEquals("Günlük: 55 ₺", text(first, R.id.cell_gunluk_kac_tl))
        // All nine rows are scrolled to. Only row 0, the cheapest, may show the lower_price badge.
        assertEquals(listOf(0), (0 until 9).filter { row(it).findViewById<View>(R.id.lower_price).visibility == View.VISIBLE })
        // From "İstanbul, Kadıköy" only the district is shown, with a leading space.
        assertEquals(" Kadıköy", text(activity.window.decorView, R.id.search_result_location))
    }

    @Test
    fun sortsByPriceBothWaysAndBackToTheSuggestedOrder() {
        open()
        // Opens the sort sheet from the bar button, taps an order inside it, and reads the list
        // again.
        fun sortBy(id: Int): List<String> {
            click(view(R.id.siralama), R.id.siralama)
            click(sheet(), id)
            return rows()
        }
        // p[p.size - 2] is the number before ₺: "Fiat Egea 165 ₺" splits into Fiat, Egea, 165, ₺,
        // giving 165. Ascending equals serverOrder, because the server lists cheapest first.
        // suggestion_order must bring that order back after the descending sort.
        assertEquals(serverOrder.sortedBy { it.split(" ").let { p -> p[p.size - 2].toInt() } }, sortBy(R.id.lower_price))
        assertEquals(serverOrder.sortedByDescending { it.split(" ").let { p -> p[p.size - 2].toInt() } }, sortBy(R.id.higher_price))
        assertEquals(serverOrder, sortBy(R.id.suggestion_order))
    }

    @Test
    fun filtersByFuelGearClassKmAndPaymentWithCountsThenResets() {
        open(returnDate = day(17)) // 10 days: Passat's 300 km a day make exactly 3000 km
        click(view(R.id.filtreleme), R.id.filtreleme)
        val filter = sheet()
        // The counts cover all nine offers before any option is ticked.
        assertEquals("Benzin (4)", text(filter, R.id.benzin))
        assertEquals("Otomatik (7)", text(filter, R.id.otomatik))
        assertEquals("1500 - 2000 km (1)", text(filter, R.id.above_three_thousand_km))
        assertEquals("3000 km ve üzeri (5)", text(filter, R.id.above_six_thousand_km))
        assertEquals("9 Aracı Göster", text(filter, R.id.search_car_button))
        // Each pair is an option and the count the button shows after that tap. The count goes 1,
        // 1, then 5, so it is worked out again from all ticks so far rather than only ever
        // shrinking.
        val shown = listOf(R.id.above_three_thousand_km to "1", R.id.above_five_thousand_km to "1",
            R.id.above_six_thousand_km to "5", R.id.benzin to "2", R.id.otomatik to "2", R.id.lux to "2", R.id.mini to "1")
        for ((id, count) in shown) {
            filter.findViewById<View>(id).performClick()
            assertEquals("$count Aracı Göster", text(filter, R.id.search_car_button))
        }
        // The single car left is Mercedes C200 at 2900 ₺, its 10-day total: 290 a day, matching
        // the 870 ₺ for three days in serverOrder.
        click(filter, R.id.search_car_button)
        assertEquals(listOf("Mercedes C200 2900 ₺"), rows())
        // Once a filter is applied, the count text changes to "9 araçtan 1 araç" form.
        assertEquals("9 araçtan 1 araç listeleniyor", text(activity.window.decorView, R.id.car_count))

        click(view(R.id.filtreleme), R.id.filtreleme)
        // clean drops every tick, bringing back all nine offers and the plain count text.
        click(sheet(), R.id.clean)
        assertEquals(9, rows().size)
        assertEquals("9 araç listeleniyor", text(activity.window.decorView, R.id.car_count))
    }

    @Test
    fun filtersByTypedPriceRangeRefusesABadOneAndByPriceBucket() {
        open()
        // The price sheet is opened from inside the filter sheet, so it becomes the newest sheet.
        fun priceSheet(): View {
            click(view(R.id.filtreleme), R.id.filtreleme)
            click(sheet(), R.id.filtre_fiyat_araligi)
            return sheet()
        }
        var price = priceSheet()
        // Only Fiat Egea's 165 ₺ total is under 200.
        assertEquals("200 TL altı (1)", text(price, R.id.two_hundred_tl))
        val min = price.findViewById<EditText>(R.id.min_price)
        min.setText("600")
        price.findViewById<EditText>(R.id.max_price).setText("300")
        // A minimum above the maximum is refused: the error goes on the min field and the list
        // stays in server order. The sheet stays open, so the same EditText is reused below.
        click(price, R.id.apply_selection)
        assertEquals("Geçersiz fiyat aralığı", min.error)
        assertEquals(serverOrder, rows())

        min.setText("300")
        price.findViewById<EditText>(R.id.max_price).setText("600")
        click(price, R.id.apply_selection)
        // The bounds are checked against the three-day totals: 360, 450 and 540 fall inside
        // 300–600. With daily prices, Volvo's 320 a day (960 / 3) would have been kept instead.
        assertEquals(listOf("Toyota Corolla 360 ₺", "Volkswagen Passat 450 ₺", "Peugeot 3008 540 ₺"), rows())

        price = priceSheet()
        price.findViewById<EditText>(R.id.min_price).setText("")
        price.findViewById<EditText>(R.id.max_price).setText("")
        // Both fields are cleared so only the tapped bucket filters. It leaves Clio, i20 and
        // Corolla.
        price.findViewById<View>(R.id.filter_para_four_thousand).performClick()
        click(price, R.id.apply_selection)
        assertEquals(listOf("Renault Clio 210 ₺", "Hyundai i20 285 ₺", "Toyota Corolla 360 ₺"), rows())
    }

    @Test
    fun filtersByRentalCompanyAndBrandWithTheirSearchBoxes() {
        open()
        // Opens the filter sheet, then the list sheet, and records the shown names. It then types
        // the query, expects exactly one row to remain, ticks it and applies. It returns the names
        // as they stood before the search.
        fun pick(opener: Int, search: Int, query: String, recycler: Int, holder: Int, apply: Int): List<String> {
            click(view(R.id.filtreleme), R.id.filtreleme)
            click(sheet(), opener)
            val dialog = sheet()
            val names = dialog.findViewById<RecyclerView>(recycler)
            val before = (0 until names.childCount).map { text(names.getChildAt(it), R.id.location_text) }
            dialog.findViewById<EditText>(search).setText(query)
            idleMain()
            assertEquals(1, names.childCount)
            names.getChildAt(0).findViewById<View>(holder).performClick()
            click(dialog, apply)
            return before
        }
        // The four company counts add up to the nine offers. "ege" leaves Ege Rent A Car, whose
        // two cars remain.
        assertEquals(listOf("Anadolu Rent (3)", "Boğaziçi Oto Kiralama (2)", "Ege Rent A Car (2)", "Kuzey Filo (2)"),
            pick(R.id.filtre_kiralama_sirketi, R.id.ara_vendor, "ege", R.id.vendor_recycler, R.id.vendor_holder, R.id.apply_selection_vendor))
        assertEquals(listOf("Hyundai i20 285 ₺", "BMW 320i 690 ₺"), rows())

        // The brand filter adds to the company filter: of Ege's two cars only the BMW remains.
        pick(R.id.filtre_arac_markasi, R.id.ara_brand, "bmw", R.id.car_brand_recycler, R.id.brand_holder, R.id.apply_selection_brand)
        assertEquals(listOf("BMW 320i 690 ₺"), rows())
        // opened again, the list shows the chosen company ticked
        click(view(R.id.filtreleme), R.id.filtreleme)
        click(sheet(), R.id.filtre_kiralama_sirketi)
        val companies = sheet().findViewById<RecyclerView>(R.id.vendor_recycler)
        // Row 2 is Ege Rent A Car in the order asserted above; its checkbox has the id
        // surucu_detay.
        assertTrue(companies.getChildAt(2).findViewById<CheckBox>(R.id.surucu_detay).isChecked)
    }

    @Test
    fun noOfferShowsTheEmptyViewWhoseButtonGoesBack() {
        // The return day, day(5), comes before the pickup, day(7), so no offer comes back. The
        // empty view's button finishes the activity.
        open(returnDate = day(5))
        assertTrue(view<View>(R.id.empty_result_view).isShown)
        view<View>(R.id.change_search_button).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun editingTheSearchAsksForAPlaceThenQueriesAgain() {
        // An empty pickup slug also yields the empty view, from which the search is edited.
        open(pickup = "")
        assertTrue(view<View>(R.id.empty_result_view).isShown)
        // edit opens a sheet with a search form. Searching there without a place gives the same
        // toast as the search tab.
        click(view(R.id.edit), R.id.edit)
        click(sheet(), R.id.search_arac_ara)
        assertEquals("Lütfen aracı alacağınız lokasyonu seçiniz.", ShadowToast.getTextOfLatestToast())

        // the place and date pickers answer as they do
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.search_result_fragment)!!
        // The fragment is called directly instead of running the pickers: request code 1 carries a
        // place, code 3 carries dates.
        fragment.onActivityResult(1, Activity.RESULT_OK,
            Intent().putExtra("slug", "ankara-cankaya").putExtra("tr_name", "Ankara, Çankaya"))
        // day(14) to day(19) is a five-day rental.
        val dates = SelectedDate(day(14, "dd/MM/yyyy"), day(19, "dd/MM/yyyy"), "09:00", "09:00")
        fragment.onActivityResult(3, Activity.RESULT_OK, Intent().putExtra("date", Gson().toJson(dates)))
        assertEquals("Ankara, Çankaya", text(sheet(), R.id.search_city))
        click(sheet(), R.id.search_arac_ara)
        awaitMain(what = "new results") { list().adapter != null }

        assertFalse(view<View>(R.id.empty_result_view).isShown)
        // 275 ₺ is five times Fiat Egea's 55 ₺ daily price from the first test.
        assertEquals("Fiat Egea 275 ₺", rows().first())
        assertEquals("5 Gün Toplam", text(row(0), R.id.cell_kac_gunluk))
        // The header shows the new pickup date with dots and the hour as "09.00".
        assertEquals("${day(14)} 09.00", text(activity.window.decorView, R.id.search_result_pick_date))
        assertEquals(" Çankaya", text(activity.window.decorView, R.id.search_result_location))
    }

    @Test
    fun choosingACarStartsRentCarWithTheOfferAndQueryId() {
        open()
        row(0).findViewById<View>(R.id.root_card_view).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RentCarActivity::class.java.name, started.component!!.className)
        // The offer travels as CarX JSON under "object", with the query id under "query_id".
        // Looking the offer up on the server by that query id and the car's list_id must give the
        // same carID.
        val car = Gson().fromJson(started.getStringExtra("object"), CarX::class.java)
        val queryId = started.getStringExtra("query_id")!!
        assertEquals("Fiat Egea", car.car_name)
        assertEquals(165.0, car.total_price, 0.0)
        val offer = serverRule.server.area<SearchResultArea>().offer(queryId, car.list_id)!!
        assertEquals(car.carID, offer["carID"])
    }

    @Test
    fun rentalTermsSheetShowsTheOffersTerms() {
        open()
        // Opens the terms sheet of the first offer, the 165 ₺ Fiat Egea.
        click(row(0), R.id.tou)
        val terms = sheet()
        assertEquals("Depozito: 1000 TL", text(terms, R.id.deposit_price))
        assertEquals("Kilometre sınırı: 300 km", text(terms, R.id.kilometres_limit))
        assertEquals("En az 1 yıllık ehliyet gereklidir.", text(terms, R.id.driver_licence_description))
        assertEquals("Sürücü 21 yaş ve üzeri olmalıdır.", text(terms, R.id.driver_age))
        assertEquals("Teslimat şekli: Ofisten teslim", text(terms, R.id.delivery))
    }
}
