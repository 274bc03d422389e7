/*
 * Builds the main screen: it applies the theme and layout, logs one analytics event, forces light
 * mode, shows a splash overlay, links the bottom navigation bar to the navigation graph and starts
 * OneSignal push messaging. The splash runs two things side by side. A rotation restarts itself
 * each time it ends, and a 1500 ms countdown stops the rotation and hides the overlay.
 * setContentView must run before splashScreen and the navigation setup, since both look up views
 * in that layout.
 */
package com.tallevia.arac.kiralama.ui.main

import android.os.Bundle
import android.os.CountDownTimer
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMActivity
import com.tallevia.arac.kiralama.util.Constants
import com.tallevia.arac.kiralama.util.gone
import com.tallevia.arac.kiralama.util.visible
import com.tallevia.arac.kiralama.util.RememberMe
import com.onesignal.OneSignal

class MainActivity : BaseVMActivity<MainActivityViewModel>() {
    override fun getViewModel(): Class<MainActivityViewModel> =
        MainActivityViewModel::class.java

    val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppTheme)
        setContentView(R.layout.main_activity)

        // The shared analytics handle is assigned before the next line uses it.
        Constants.analytics = Firebase.analytics
        Constants.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, null)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        splashScreen()

        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_search, R.id.navigation_refund, R.id.navigation_support, R.id.navigation_account
            )
        )
        // The four IDs above count as top-level, so none of them shows an up arrow. The bar is
        // then hidden, and the !! throws if the theme gives no action bar.
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)
        supportActionBar!!.hide()

        // Verbose Logging set to help debug issues
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)

        // OneSignal Initialization
        OneSignal.initWithContext(this)
        // The SDK gets a context before its app ID, the order the library expects.
        OneSignal.setAppId(ONESIGNAL_APP_ID)
    }

    private fun isUserLogin() {
        val memberId = RememberMe.getMemeberId(this)
        if (memberId.isNotEmpty()) {
            finish()
        }
    }

    private fun splashScreen() {

        val loading: ImageView = findViewById(R.id.loading)
        val splashScreen: LinearLayout = findViewById(R.id.splash_screen)
        splashScreen.visible()

        // One full turn about the view's center, given as half its own width and half its own
        // height.
        val rotate = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotate.fillAfter = true
        rotate.duration = 1500
        rotate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Restarting on each end keeps the indicator spinning until onFinish clears it.
                loading.startAnimation(rotate)
            }
        })

        // Runs 1500 ms with a tick every 1000 ms, but the ticks do nothing. The spinner makes
        // about one turn before the overlay is hidden.
        object : CountDownTimer(1500, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                loading.clearAnimation()
                splashScreen.gone()

            }
        }.start()

        loading.startAnimation(rotate)
    }
}
