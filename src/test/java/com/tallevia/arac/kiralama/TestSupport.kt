package com.tallevia.arac.kiralama

import android.os.Looper
import androidx.lifecycle.LiveData
import com.tallevia.arac.kiralama.stubserver.StubServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** Starts the replacement backend for a test and points ApiClient at it. */
class ServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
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
        shadowOf(Looper.getMainLooper()).idle()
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
