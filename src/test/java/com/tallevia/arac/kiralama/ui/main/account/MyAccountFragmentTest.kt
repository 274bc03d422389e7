/*
 * Robolectric tests of the account tab for a logged-in member: the hub and its sub-screens,
 * editing the member's data, changing the password and logging out. ServerRule starts a stub
 * server for each test, the @Before step stores the seeded member's log-in, and helpers open the
 * hub through the bottom navigation and act on views by id. Results are checked both on screen,
 * through toasts and visible views, and on the server's own member record from AccountArea, so a
 * test sees what was really saved.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.ServerRule
import com.tallevia.arac.kiralama.awaitMain
import com.tallevia.arac.kiralama.data.remote.ApiClient
import com.tallevia.arac.kiralama.idleMain
import com.tallevia.arac.kiralama.launchMain
import com.tallevia.arac.kiralama.stubserver.AccountArea
import com.tallevia.arac.kiralama.ui.main.MainActivity
import com.tallevia.arac.kiralama.util.RememberMe
import com.tallevia.arac.kiralama.util.def
import com.tallevia.arac.kiralama.util.shared
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyAccountFragmentTest {
    @get:Rule
    val serverRule = ServerRule()

    /**
     * The record is fetched from the server on each read, so assertions see it after the app's
     * update calls; !! throws if the email is unknown.
     */
    private val member get() = serverRule.server.area<AccountArea>().memberByEmail("deniz.kaya@example.com")!!

    /** What a successful log-in stores (LoginSignUpFragment), for the seeded member. */
    @Before
    fun logIn() {
        // The log-in is stored before any activity starts, so the account tab opens on the hub
        // rather than on the log-in screen that logOutReturnsTheTabToTheLogIn ends on.
        RememberMe.putUserDataToSharedFromRemoteServerResponse(
            "deniz.kaya@example.com", "Deniz2024", "1001", RuntimeEnvironment.getApplication()
        )
    }

    private fun openHub(): MainActivity {
        val activity = launchMain()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_account
        idleMain()
        return activity
    }

    private fun MainActivity.destination() = findNavController(R.id.nav_host_fragment_activity_main).currentDestination!!.id

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun MainActivity.click(id: Int) {
        // A frame runs before the click so that views added by the last action are laid out; the
        // search covers the whole window, including sheets added to the content view.
        idleMain()
        window.decorView.findViewById<View>(id).performClick()
    }

    private fun MainActivity.back() {
        // One frame after the back press lets the previous destination appear.
        onBackPressed()
        idleMain()
    }

    /**
     * Only the latest toast is compared, so a toast with the same text from earlier in the test
     * would also satisfy the wait unless ShadowToast is reset.
     */
    private fun awaitToast(text: String) = awaitMain(what = "toast '$text'") { ShadowToast.getTextOfLatestToast() == text }

    private fun openAccountInformation(): MainActivity {
        val activity = openHub()
        activity.click(R.id.account_profile_information)
        // The name field showing the member's first name marks the data as loaded from the server;
        // the ?. calls let the wait go on while the screen is not built yet.
        awaitMain(what = "member loaded") { activity.findViewById<TextView>(R.id.account_info_name)?.text?.toString() == "Deniz" }
        return activity
    }

    @Test
    fun theHubOpensEachSubScreen() {
        val activity = openHub()
        assertEquals(R.id.navigation_account, activity.destination())
        // Each row must open its own destination, and back must return to the hub, so every pass
        // starts again from the hub.
        mapOf(
            R.id.account_profile_information to R.id.accountInformationFragment2,
            R.id.account_reservations to R.id.myReservationsFragment,
            R.id.account_points to R.id.myPointsFragment,
            R.id.account_coupons to R.id.myCouponsFragment,
            R.id.account_change_password to R.id.changePasswordFragment
        ).forEach { (row, destination) ->
            activity.click(row)
            assertEquals(destination, activity.destination())
            activity.back()
            assertEquals(R.id.navigation_account, activity.destination())
        }
    }

    @Test
    fun accountInformationShowsTheMemberAndSavesAChangeThatTheHubGreets() {
        // The country is set on the server before the screen opens, so the screen must show it and
        // the later save must keep it.
        member.country = "Almanya"
        val activity = openAccountInformation()
        assertEquals("Kaya", activity.text(R.id.account_info_surname))
        assertEquals("28471539638", activity.text(R.id.account_info_tc_passport))
        assertEquals("14/05/1990", activity.text(R.id.account_info_birthday))
        assertEquals("deniz.kaya@example.com", activity.text(R.id.account_info_mail))
        assertEquals("Erkek", activity.text(R.id.account_sex_picker_menu))
        // The stored number 5321234567 is shown with the +90 prefix and grouped as 3, 3, 2 and 2
        // digits.
        assertEquals("+90 532 123 45 67", activity.text(R.id.account_info_phone))
        assertEquals("Almanya", activity.text(R.id.surucu_detay_ulke_text))
        assertEquals("İSTANBUL", activity.text(R.id.surucu_detay_sehir_text))
        assertEquals("KADIKÖY", activity.text(R.id.surucu_detay_ilce_text))

        // the district sheet lists İstanbul's districts; a row picks one and closes the sheet, each time it opens
        val decor = activity.window.decorView
        // row gives null while the sheet's list is absent and the matching row otherwise;
        // singleOrNull also gives null if two rows bear the same name.
        fun row(name: String) = decor.findViewById<RecyclerView>(R.id.city_recycler)?.let { rows ->
            (0 until rows.childCount).map { rows.getChildAt(it) }
                .singleOrNull { it.findViewById<TextView>(R.id.city_text).text.toString() == name }
        }
        // The first district is picked again after another one, so the sheet must work on every
        // opening, not only the first.
        for (district in listOf("ÜMRANİYE", "ADALAR", "ÜMRANİYE")) {
            activity.click(R.id.surucu_detay_ilce)
            awaitMain(what = "district sheet") { row(district) != null }
            assertEquals("İLÇE SEÇ", decor.findViewById<TextView>(R.id.header_title).text.toString())
            row(district)!!.findViewById<View>(R.id.city_holder).performClick()
            // A closed sheet shows as its list having left the window.
            awaitMain(what = "sheet closed after $district") { decor.findViewById<View>(R.id.city_recycler) == null }
            assertEquals(district, activity.text(R.id.surucu_detay_ilce_text))
        }

        activity.type(R.id.account_info_adress, "Atatürk Mah. Alemdağ Cad. No: 5")
        activity.click(R.id.update_uyelik)
        awaitToast("Üyelik bilgileriniz başarıyla güncellendi")
        assertEquals("Atatürk Mah. Alemdağ Cad. No: 5", member.address)
        // The stored district code follows the last pick in the sheet, not the member's original
        // district.
        assertEquals(458, member.districtCode)
        assertEquals("Almanya", member.country)

        activity.back()
        assertEquals(R.id.navigation_account, activity.destination())
        assertEquals("Deniz Kaya", activity.text(R.id.my_account_hello))
    }

    @Test
    fun aRequiredFieldLeftEmptyIsNotSent() {
        val activity = openAccountInformation()
        // An empty address must stop the update, which leaves the server's address unchanged.
        activity.type(R.id.account_info_adress, "")
        activity.click(R.id.update_uyelik)
        awaitToast("Lütfen tüm boşlukları doldurunuz.")
        assertEquals("Caferağa Mah. Moda Cad. No: 12", member.address)

        // a phone number that cannot be read counts as empty
        ShadowToast.reset()
        activity.type(R.id.account_info_adress, "Atatürk Mah. Alemdağ Cad. No: 5")
        // A lone + holds no digits, and the form must treat it as an empty phone.
        activity.type(R.id.account_info_phone, "+")
        activity.click(R.id.update_uyelik)
        awaitToast("Lütfen tüm boşlukları doldurunuz.")
        assertEquals("5321234567", member.telephone)
    }

    @Test
    fun anIdentityMismatchIsNotSaved() {
        val activity = openAccountInformation()
        // A surname that does not match the ID number must be refused, and the stored surname
        // stays as it was.
        activity.type(R.id.account_info_surname, "Yılmaz")
        activity.click(R.id.update_uyelik)
        awaitToast("Bilgileriniz ile TC kimlik numaranız eşleşmedi , bilgilerinizi kontrol ediniz.")
        assertEquals("Kaya", member.surName)
    }

    /**
     * Fills the three password fields and taps apply; the caller then waits for whatever result it
     * expects.
     */
    private fun openChangePassword(current: String, new: String, again: String): MainActivity {
        val activity = openHub()
        activity.click(R.id.account_change_password)
        idleMain()
        activity.type(R.id.password_verify_cede, current)
        activity.type(R.id.password_new_password, new)
        activity.type(R.id.password_new_password_verify, again)
        activity.click(R.id.apply)
        return activity
    }

    @Test
    fun changePasswordSucceedsAndTheNewPasswordLogsIn() {
        // The new password and its repeat differ, so the error view must be shown.
        val activity = openChangePassword("Deniz2024", "Yeni2025", "Yeni2026")
        assertTrue(activity.findViewById<View>(R.id.password_error).isShown)
        // An empty repeat gives a toast instead of the error view.
        activity.type(R.id.password_new_password_verify, "")
        activity.click(R.id.apply)
        awaitToast("Lütfen yeni şirenizi tekrar giriniz.")
        activity.type(R.id.password_new_password_verify, "Yeni2025")
        activity.click(R.id.apply)
        awaitMain(what = "success view") { activity.findViewById<View>(R.id.password_changed_view).isShown }
        assertTrue(!activity.findViewById<View>(R.id.change_password_view).isShown)
        assertTrue(activity.text(R.id.password_changed_text).startsWith("deniz.kaya@example.com"))
        // The stored password is replaced, so later log-ins from the device use the new one.
        assertEquals("Yeni2025", shared.gStr(activity, def.tallevia_password)) // the account screen logs in with it

        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("email", "deniz.kaya@example.com").addFormDataPart("password", "Yeni2025").build()
        // A direct log-in with the new password must now succeed against the server.
        assertTrue(ApiClient.getApiService().login(form).execute().body()!!.success)
    }

    @Test
    fun aWrongCurrentPasswordShowsTheRefusal() {
        val activity = openChangePassword("yanlis", "Yeni2025", "Yeni2025")
        awaitMain(what = "refusal view") { activity.findViewById<View>(R.id.password_cannot_changed_view).isShown }
        assertTrue(activity.text(R.id.cancel_error_text_with_mail).startsWith("deniz.kaya@example.com"))
        // After the refusal the server still holds the old password.
        assertEquals("Deniz2024", member.password)
    }

    @Test
    fun aPasswordChangeThatCannotReachTheServerShowsTheRefusal() {
        // With the server stopped, the call fails to connect, and the screen must still end on the
        // refusal view.
        serverRule.goOffline()
        val activity = openChangePassword("Deniz2024", "Yeni2025", "Yeni2025")
        awaitMain(what = "refusal view") { activity.findViewById<View>(R.id.password_cannot_changed_view).isShown }
    }

    @Test
    fun logOutReturnsTheTabToTheLogIn() {
        // The name is stored so that the hub greets the member before the log-out.
        RememberMe.putNameSurname("Deniz", "Kaya", RuntimeEnvironment.getApplication())
        val activity = openHub()
        assertEquals("Deniz Kaya", activity.text(R.id.my_account_hello))
        activity.click(R.id.logout_button)
        // Logging out must finish this activity and start MainActivity again, with the stored
        // member id and name emptied.
        awaitMain(what = "restart") { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("", RememberMe.getMemeberId(activity))
        assertEquals("", shared.gStr(activity, def.tallevia_ad))
        // A newly launched activity must open the account tab on the log-in screen.
        assertEquals(R.id.loginSignUpFragment, openHub().destination())
    }
}
