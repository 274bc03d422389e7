/*
 * Shared scaffolding for the Robolectric tests. ServerRule owns the StubServer for one test. The
 * other functions drive the paused main looper, so network callbacks, loaders and sheet animations
 * move only when a test lets time pass. awaitMain is the base for awaitValue and for the tests'
 * waits: it moves the looper one 17 ms frame at a time until a condition holds. launchMain,
 * settleSheets and highlightsOfRows build on these steps to bring screens into a state the tests
 * can read.
 */
package com.tallevia.arac.kiralama

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.Transformation
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
        // The choreographer is paused before the server and any activity start, so no frame runs
        // by itself.
        ShadowChoreographer.setPaused(true)
        server = StubServer().start()
        System.setProperty("tallevia.api.url", server.baseUrl)
    }

    override fun after() {
        server.stop()
        // Clearing the property keeps a later test from reaching the address of a stopped server.
        System.clearProperty("tallevia.api.url")
    }

    /** Stops the server, as when the network is gone: the app's calls fail to connect. */
    fun goOffline() = server.stop()
}

/**
 * Runs [block] and gives what the app threw meanwhile on the main thread outside any call of the
 * test's own: a coroutine's crash reaches the thread's uncaught-exception handler, not the test.
 */
fun crashesDuring(block: () -> Unit): List<Throwable> {
    val crashes = mutableListOf<Throwable>()
    // The previous default handler is restored in finally, so it comes back even when block
    // throws; such a throw passes on and the crash list is not returned.
    val before = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
    try {
        block()
    } finally {
        Thread.setDefaultUncaughtExceptionHandler(before)
    }
    return crashes
}

/** Runs the main looper until the condition holds (network callbacks arrive on it). */
fun awaitMain(timeoutMs: Long = 10_000, what: String = "condition", condition: () -> Boolean) {
    // Each pass sleeps 10 ms of real time and moves the looper 17 ms, so a 10 000 ms timeout
    // allows at most about 1 000 passes.
    val deadline = System.nanoTime() + timeoutMs * 1_000_000
    while (true) {
        idleMain()
        // The condition is tested before the deadline, so a condition that becomes true on the
        // last pass still counts; on timeout the message names what.
        if (condition()) return
        check(System.nanoTime() < deadline) { "$what not met within $timeoutMs ms" }
        Thread.sleep(10)
    }
}

fun <T> LiveData<T>.awaitValue(timeoutMs: Long = 10_000): T {
    var result: T? = null
    // A null value counts as not yet set, so LiveData that holds null waits until the timeout.
    awaitMain(timeoutMs, "LiveData value") { value?.also { result = it } != null }
    return result!!
}

/** Starts the app as the launcher does and lets the 1.5 s splash run out. */
fun launchMain(): MainActivity {
    // setup takes the activity through create, start and resume; 1600 ms of looper time then
    // carries it past the 1.5 s splash with 100 ms to spare.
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
    // The half second then lets the work queued after the slides' end run on the looper.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    idleMain()
}

/**
 * Scrolls a list of cell_hour rows from its top to its end, half a page at a time (so that its rows
 * are used again for others on the way), and gives for each row's text whether it was shown
 * highlighted in [color], each time it was shown.
 */
fun highlightsOfRows(list: RecyclerView, color: Int): Map<String, Set<Boolean>> {
    val seen = mutableMapOf<String, MutableSet<Boolean>>()
    list.scrollToPosition(0)
    // Forty half-page steps cover a list of up to about twenty pages; once the end is reached
    // scrollBy moves nothing, so later steps only read the last rows again.
    repeat(40) {
        idleMain()
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i).findViewById<View>(R.id.clock_holder)
            // A background that is not a ColorDrawable counts as not highlighted; a row shown both
            // ways collects both true and false, which lets a test see a reused row whose
            // highlight changed.
            seen.getOrPut(row.findViewById<TextView>(R.id.hour_text).text.toString()) { mutableSetOf() } +=
                (row.background as? ColorDrawable)?.color == color
        }
        list.scrollBy(0, list.height / 2)
    }
    return seen
}
