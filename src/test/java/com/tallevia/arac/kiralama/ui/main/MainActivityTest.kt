/*
 * Robolectric tests of the main activity's start and its support tab, each against a fresh stub
 * server from ServerRule. The first test steps the looper through the splash and checks the bottom
 * navigation, the start destination and the first analytics event. The second switches to the
 * support tab and calls the web view's page-finished callback itself to see the loader close.
 */
package com.tallevia.arac.kiralama.ui.main

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.ServerRule
import com.tallevia.arac.kiralama.idleMain
import com.tallevia.arac.kiralama.launchMain
import com.tallevia.arac.kiralama.util.Constants
import com.tallevia.arac.kiralama.util.ProgressDiyalog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun startShowsSplashThenSearchTabWithFourTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // One frame after setup the splash is still shown; after 1500 ms more of looper time it
        // must be gone.
        idleMain()
        val splash = activity.findViewById<View>(R.id.splash_screen)
        assertEquals(View.VISIBLE, splash.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(View.GONE, splash.visibility)

        val nav = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        // The tabs must come in exactly this order: search, refund, support, account.
        assertEquals(
            listOf(R.id.navigation_search, R.id.navigation_refund, R.id.navigation_support, R.id.navigation_account),
            (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId }
        )
        val navController = activity.findNavController(R.id.nav_host_fragment_activity_main)
        assertEquals(R.id.navigation_search, navController.currentDestination!!.id)
        assertTrue(activity.findViewById<View>(R.id.search_arac_ara).isShown)
        // Only the first recorded analytics event is checked; any later events are not compared.
        assertEquals("select_content", Constants.analytics.events.first().name)
    }

    @Test
    fun supportTabShowsTheSupportPage() {
        val activity = launchMain()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_support
        // The pending fragment transactions are run at once, so the support fragment's view exists
        // before the web view is looked up.
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.executePendingTransactions()
        idleMain()
        val webView = activity.findViewById<WebView>(R.id.web_view)
        val url = "https://www.support.example/destek?device=android"
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The loader is shown while the page loads; Robolectric's web view loads nothing, so the
        // test calls onPageFinished itself to end the load.
        assertTrue(ProgressDiyalog.dialog.isShowing)
        // the page finishes loading: the loader closes
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        idleMain()
        assertFalse(ProgressDiyalog.dialog.isShowing)
        assertTrue(webView.isShown)
    }
}
