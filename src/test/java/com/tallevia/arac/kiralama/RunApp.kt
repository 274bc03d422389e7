/*
 * Runs the app once outside the test suite and records what it shows. AppMain runs RunApp through
 * JUnit. RunApp starts the StubServer, points the app at it through the tallevia.api.url property,
 * launches MainActivity and captures three screens. capture draws the window into a bitmap and
 * writes it as a PNG beside a text dump of the visible view tree, which dump walks depth-first.
 * The server is stopped in finally, so it stops even when a step throws.
 */
package com.tallevia.arac.kiralama

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tallevia.arac.kiralama.stubserver.StubServer
import com.tallevia.arac.kiralama.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start of the program (not a test: surefire runs only *Test classes): the replacement
 * backend in-process, then MainActivity under Robolectric; screenshots and view-tree dumps of what
 * it shows go to target/app-run/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {
    /**
     * The output folder can be set with the app.run.dir system property; the default is relative
     * to the working directory.
     */
    private val outDir = File(System.getProperty("app.run.dir", "target/app-run"))

    private fun capture(activity: Activity, name: String) {
        val decor = activity.window.decorView
        // The bitmap takes the decor view's current size, so the activity must already be laid
        // out; a width or height of 0 makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The first drawing is thrown away: after one second of looper time the bitmap is erased
        // to transparent and the view drawn again, so the file holds the state after that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        decor.draw(Canvas(bitmap.apply { eraseColor(0) }))
        outDir.mkdirs()
        FileOutputStream(File(outDir, "$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The dump goes next to the picture, with the same name and a .txt ending.
        File(outDir, "$name.txt").writeText(dump(decor, 0))
        println("app-run: wrote ${File(outDir, "$name.png").path}")
    }

    private fun dump(v: View, depth: Int): String {
        // An invisible or gone view is left out together with all its children.
        if (v.visibility != View.VISIBLE) return ""
        val sb = StringBuilder("  ".repeat(depth)).append(v.javaClass.simpleName)
        // getResourceEntryName throws for an id that has no resource entry, and runCatching then
        // leaves the name out.
        if (v.id != View.NO_ID) runCatching { sb.append(" #").append(v.resources.getResourceEntryName(v.id)) }
        if (v is TextView && v.text.isNotEmpty()) sb.append(" \"").append(v.text).append('"')
        // Positions are relative to the window, so a line reads like Button #apply "OK" [24,500
        // 312x48], indented two spaces for each level of depth.
        val loc = IntArray(2).also { v.getLocationInWindow(it) }
        sb.append(" [${loc[0]},${loc[1]} ${v.width}x${v.height}]\n")
        if (v is ViewGroup) for (i in 0 until v.childCount) sb.append(dump(v.getChildAt(i), depth + 1))
        return sb.toString()
    }

    @Test
    fun run() {
        // as in the tests (ServerRule): frames only when the clock moves, which the loaders need
        ShadowChoreographer.setPaused(true)
        val server = StubServer().start()
        // The property is set after the server starts and before the activity is built, so the
        // app's API client gets the server's address.
        System.setProperty("tallevia.api.url", server.baseUrl)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // After 100 ms of looper time the splash is captured; two more seconds take it past
            // its end before the search tab is captured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            capture(activity, "01-splash")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            capture(activity, "02-search")
            val nav = activity.findViewById<BottomNavigationView>(R.id.nav_view)
            // The tab is switched in code rather than by a tap, and capture's one second of looper
            // time lets the support screen appear before the picture is taken.
            nav.selectedItemId = R.id.navigation_support
            capture(activity, "03-support")
        } finally {
            server.stop()
        }
    }
}

object AppMain {
    @JvmStatic
    fun main(args: Array<String>) {
        // as surefire's <systemPropertyVariables>: Retrofit and OkHttp take their Android paths
        // (callbacks on the main looper); `java -Djava.vm.name=...` is ignored by HotSpot.
        System.setProperty("java.vm.name", "Dalvik")
        // runClasses runs RunApp's run method under Robolectric as any test would, and each
        // failure's stack trace goes to stderr.
        val result = JUnitCore.runClasses(RunApp::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        println("app-run: " + if (result.wasSuccessful()) "ok" else "FAILED")
        // The exit code is 0 only when the run succeeded, so a calling script can check it.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
