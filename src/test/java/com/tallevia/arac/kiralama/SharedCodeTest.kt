/*
 * Tests of code that the screens share, run without showing a screen: the session cookie that
 * ApiClient keeps across log-ins, the date-text helpers, and closing the loader dialog when none
 * exists. ServerRule starts the stub server before each test, so the log-in calls reach it.
 */
package com.tallevia.arac.kiralama

import com.tallevia.arac.kiralama.data.remote.ApiClient
import com.tallevia.arac.kiralama.util.ProgressDiyalog
import com.tallevia.arac.kiralama.util.def
import com.tallevia.arac.kiralama.util.formatToViewDateForUpdateCredentials
import com.tallevia.arac.kiralama.util.serverTimeToShowFormat
import com.tallevia.arac.kiralama.util.shared
import com.tallevia.arac.kiralama.util.toPayFormat
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Locale

/** The shared code under the screens: the cookie store of data/remote and the helpers of util. */
@RunWith(RobolectricTestRunner::class)
class SharedCodeTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun aNewValueOfTheSessionCookieReplacesTheStoredOne() {
        val context = RuntimeEnvironment.getApplication()
        val api = ApiClient.getApiService(context)
        // Each of the two log-ins opens a new session on the server; only the newest session's
        // cookie may stay stored, so the set must hold exactly one entry.
        repeat(2) {
            val form = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("email", MEMBER_EMAIL).addFormDataPart("password", "Deniz2024").build()
            assertTrue(api.login(form).execute().body()!!.success)
        }
        // The newest session is taken as the last key of the server's sessions map.
        val newest = serverRule.server.sessions.keys.last()
        assertEquals(setOf("PHPSESSID=$newest; Path=/; HttpOnly"), shared.gStrSet(context, def.PREF_CCOKIES))
    }

    @Test
    fun dayMonthYearTextKeepsItsMonth() {
        // Input is day/month/year, and 14/05/2025 must keep month 05 in every format: 14.05.2025
        // for payment, 2025-05-14 00:00 for the server, and 25-05-14 from a parsed date for the
        // credentials screen.
        assertEquals("14.05.2025", "14/05/2025".toPayFormat())
        assertEquals("2025-05-14 00:00", "14/05/2025".serverTimeToShowFormat())
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse("2025-05-14 10:30")!!
        assertEquals("25-05-14", date.formatToViewDateForUpdateCredentials())
    }

    @Test
    fun closingTheLoaderBeforeAnyWasMadeDoesNothing() {
        // as in a new process, where no loader was made yet
        ProgressDiyalog::class.java.getDeclaredField("dialog").apply { isAccessible = true }.set(null, null)
        ProgressDiyalog.iptal()
    }
}
