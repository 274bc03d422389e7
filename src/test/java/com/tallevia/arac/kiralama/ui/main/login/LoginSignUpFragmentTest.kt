/*
 * Covers the account tab's guest flows against the stub server: sign-up, activation by an emailed
 * code, log-in, refused input and password reset. Each test launches MainActivity and selects the
 * account tab, which for a guest shows loginSignUpFragment. Fields are filled through the views,
 * and buttons are clicked only after the main looper is idle. Outcomes are read from toasts, the
 * nav controller's current destination, RememberMe's stored member id and the server's outbox of
 * sent mails. A successful activation or log-in finishes the activity and starts MainActivity
 * again, so later steps launch a fresh one.
 */
package com.tallevia.arac.kiralama.ui.main.login

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.ServerRule
import com.tallevia.arac.kiralama.awaitMain
import com.tallevia.arac.kiralama.idleMain
import com.tallevia.arac.kiralama.launchMain
import com.tallevia.arac.kiralama.ui.main.MainActivity
import com.tallevia.arac.kiralama.util.RememberMe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import android.content.pm.ApplicationInfo
import com.tallevia.arac.kiralama.stubserver.Reply

@RunWith(RobolectricTestRunner::class)
class LoginSignUpFragmentTest {
    @get:Rule
    val serverRule = ServerRule()

    /**
     * The generic failure toast that every server-side refusal in these tests is expected to show.
     */
    private val failed = "Bir hata oluştu lütfen tekrar deneyin."

    /** Starts the app and opens the account tab; a guest lands on the log-in screen. */
    private fun openAccountTab(): MainActivity {
        val activity = launchMain()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_account
        idleMain()
        return activity
    }

    /**
     * Current destination id of the main nav graph; the !! fails the test if there is none.
     */
    private fun MainActivity.destination() = findNavController(R.id.nav_host_fragment_activity_main).currentDestination!!.id

    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun MainActivity.click(id: Int) {
        idleMain() // the screens collect their click flows on the main looper
        findViewById<View>(id).performClick()
    }

    /**
     * Matches the latest toast exactly, so its wording and spacing must be identical, including
     * the leading space of the activation toast.
     */
    private fun awaitToast(text: String) = awaitMain(what = "toast '$text'") { ShadowToast.getTextOfLatestToast() == text }

    private fun signUp(activity: MainActivity, email: String) {
        activity.click(R.id.signup_cardview_button)
        // Tapping the sign-up card swaps the visible form, so the log-in email field must be
        // hidden afterwards.
        awaitMain { activity.findViewById<View>(R.id.account_signup_view).isShown }
        assertTrue(!activity.findViewById<View>(R.id.login_email).isShown)
        activity.type(R.id.signup_name, "Ali")
        activity.type(R.id.signup_surname, "Demir")
        activity.type(R.id.signup_mail, email)
        activity.type(R.id.signup_password, "Sifre123")
        // setText with filter false sets the choice without opening the suggestion list.
        activity.findViewById<AutoCompleteTextView>(R.id.sex_picker_menu).setText("Erkek", false)
        activity.type(R.id.signup_cep_telefonu, "+905321112233")
        activity.findViewById<CheckBox>(R.id.signup_tou_checkbox).isChecked = true
        activity.click(R.id.signup_signup_button)
    }

    private fun logIn(activity: MainActivity, email: String, password: String) {
        activity.type(R.id.login_email, email)
        activity.type(R.id.login_password, password)
        activity.click(R.id.login_login_button)
    }

    @Test
    fun signUpActivateLogInThenTheAccountTabOpensTheHub() {
        val activity = openAccountTab()
        assertEquals(R.id.loginSignUpFragment, activity.destination())
        signUp(activity, "ali.demir@example.com")
        awaitMain(what = "activation screen") { activity.findViewById<View>(R.id.verification_code)?.isShown == true }

        val mail = serverRule.server.outbox.single { it.to == "ali.demir@example.com" }
        // The activation code is the first standalone six-digit number in the mail body.
        val code = Regex("\\b\\d{6}\\b").find(mail.body)!!.value
        activity.type(R.id.verification_code, code)
        activity.click(R.id.verification_verify_button)
        awaitToast(" Aktivasyon başarılı")
        // Activation finishes this activity and starts MainActivity again.
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val again = openAccountTab()
        assertEquals(R.id.loginSignUpFragment, again.destination())
        logIn(again, "ali.demir@example.com", "Sifre123")
        // Log-in counts as done once RememberMe holds a member id.
        awaitMain(what = "member stored") { RememberMe.getMemeberId(again).isNotEmpty() }
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        // the password went to the server and to the preferences, but neither to the log nor to backups
        assertTrue(ShadowLog.getLogs().none { it.msg.contains("Sifre123") })
        // Masks the manifest flags: backups must be turned off for the app.
        assertEquals(0, again.applicationInfo.flags and ApplicationInfo.FLAG_ALLOW_BACKUP)

        val member = openAccountTab()
        // Now that a member is stored, the account tab opens its own destination with a log-out
        // button instead of the log-in screen.
        assertEquals(R.id.navigation_account, member.destination())
        assertTrue(member.findViewById<View>(R.id.logout_button).isShown)
    }

    @Test
    fun aWrongPasswordIsRefused() {
        val activity = openAccountTab()
        logIn(activity, "deniz.kaya@example.com", "yanlis")
        awaitToast(failed)
        // The refusal stores no member id.
        assertEquals("", RememberMe.getMemeberId(activity))
        assertEquals(R.id.loginSignUpFragment, activity.destination())
    }

    @Test
    fun emptyFieldsAreNotSent() {
        val activity = openAccountTab()
        // An empty log-in form is rejected on the device with the field check toast.
        activity.click(R.id.login_login_button)
        awaitToast("Lutfen alani kontrol ediniz")
        // Clears the recorded toasts so the next wait cannot be met by the first toast.
        ShadowToast.reset()
        activity.click(R.id.signup_cardview_button)
        activity.click(R.id.signup_signup_button)
        awaitToast("Lutfen alani kontrol ediniz")
        // An empty outbox shows that no sign-up reached the server's mail step.
        assertTrue(serverRule.server.outbox.isEmpty())
    }

    @Test
    fun aSignUpAnsweredWithAnErrorPageIsRefused() {
        // The sign-up endpoint answers with an HTML error page and status 502 instead of JSON; the
        // app must show the failure toast and stay on log-in.
        serverRule.server.route("uyeKayit") { Reply("<html><body>502 Bad Gateway</body></html>", 502) }
        val activity = openAccountTab()
        signUp(activity, "ali.demir@example.com")
        awaitToast(failed)
        assertEquals(R.id.loginSignUpFragment, activity.destination())
    }

    @Test
    fun aTakenEmailIsRefused() {
        val activity = openAccountTab()
        // This email is already registered on the stub server, so sign-up is refused and no
        // activation mail goes out.
        signUp(activity, "deniz.kaya@example.com")
        awaitToast(failed)
        assertEquals(R.id.loginSignUpFragment, activity.destination())
        assertTrue(serverRule.server.outbox.isEmpty())
    }

    @Test
    fun logInBeforeActivationAsksForTheCodeAndAWrongCodeIsRefused() {
        signUp(openAccountTab(), "ece.sari@example.com")
        // Waiting for the activation mail ensures the sign-up request has completed before the
        // next launch.
        awaitMain { serverRule.server.outbox.isNotEmpty() }

        val activity = openAccountTab()
        logIn(activity, "ece.sari@example.com", "Sifre123")
        awaitMain(what = "activation screen") { activity.findViewById<View>(R.id.verification_code)?.isShown == true }
        // RememberMe records that this account still needs its code.
        assertTrue(RememberMe.isActivationCodeRequired(activity))
        activity.type(R.id.verification_code, "000000")
        activity.click(R.id.verification_verify_button)
        // A code other than the mailed one is refused, and the screen stays on activation.
        awaitToast("Aktivasyon kodu hatalı.")
        assertEquals(R.id.accountActivisonFragment, activity.destination())
    }

    @Test
    fun forgotPasswordForAKnownAndAnUnknownEmail() {
        val activity = openAccountTab()
        activity.click(R.id.login_forgot_password)
        awaitMain { activity.findViewById<View>(R.id.account_reset_password_view).isShown }
        // The reset form replaces the log-in form.
        assertTrue(!activity.findViewById<View>(R.id.account_login_view).isShown)

        activity.type(R.id.login_reset_password_email, "deniz.kaya@example.com")
        activity.click(R.id.login_password_reset_button)
        awaitToast("Yeni şifreniz e-posta adresinize gönderildi.")
        // A known email receives exactly one mail.
        assertEquals("deniz.kaya@example.com", serverRule.server.outbox.single().to)

        activity.type(R.id.login_reset_password_email, "kimse@example.com")
        activity.click(R.id.login_password_reset_button)
        awaitToast("Bu e-posta adresine kayıtlı üyelik bulunamadı.")
        // An unknown email adds no mail, so the outbox still holds one.
        assertEquals(1, serverRule.server.outbox.size)
    }
}
