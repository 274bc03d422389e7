package com.tallevia.arac.kiralama

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.Transformation
import androidx.lifecycle.LiveData
import com.tallevia.arac.kiralama.stubserver.StubServer
import com.tallevia.arac.kiralama.ui.main.MainActivity
import org.junit.rules.ExternalResource
import com.orhanobut.dialogplus.R as DialogPlusR
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Starts the replacement backend for a test and points ApiClient at it. Frames are drawn only when
 * the test moves the clock (idleFor): the app's loaders spin forever, and Robolectric's default
 * vsync would move the clock by itself for as long as anything animates.
 */
class ServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        ShadowChoreographer.setPaused(true)
        server = StubServer().start()
        System.setProperty("tallevia.api.url", server.baseUrl)
    }

    override fun after() {
        server.stop()
        System.clearProperty("tallevia.api.url")
    }
}

/** Runs the main looper until the condition holds (network callbacks arrive on it). */
fun awaitMain(timeoutMs: Long = 10_000, what: String = "condition", condition: () -> Boolean) {
    val deadline = System.nanoTime() + timeoutMs * 1_000_000
    while (true) {
        idleMain()
        if (condition()) return
        check(System.nanoTime() < deadline) { "$what not met within $timeoutMs ms" }
        Thread.sleep(10)
    }
}

fun <T> LiveData<T>.awaitValue(timeoutMs: Long = 10_000): T {
    var result: T? = null
    awaitMain(timeoutMs, "LiveData value") { value?.also { result = it } != null }
    return result!!
}

/** Starts the app as the launcher does and lets the 1.5 s splash run out. */
fun launchMain(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
    return activity
}

/** Lets the main looper run for one frame's time (frames are drawn only when the clock moves). */
fun idleMain() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))

/**
 * Runs the DialogPlus sheets' slide animations to their end (they never end under Robolectric's
 * legacy graphics), so that a closed sheet leaves the window and an opened one is in place.
 */
fun settleSheets(activity: Activity) {
    idleMain()
    val content = activity.findViewById<ViewGroup>(android.R.id.content)
    (0 until content.childCount).mapNotNull {
        content.getChildAt(it).findViewById<View>(DialogPlusR.id.dialogplus_content_container)?.animation
    }.forEach { slide -> Transformation().let { slide.getTransformation(0, it); slide.getTransformation(Long.MAX_VALUE / 2, it) } }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    idleMain()
}
