package com.gardania.browser

import android.os.Looper
import android.widget.TextView
import androidx.work.impl.WorkManagerImpl
import backend.BackendServer
import com.gardania.browser.home.ui.HomeFragment
import com.gardania.browser.main.MainActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.time.Duration
import java.util.Base64
import java.util.concurrent.TimeUnit
import org.junit.Before
import com.gardania.browser.ext.AppHelper
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/**
 * Starts each test as the app starts: the backend stand-in runs on this machine and the app's own
 * domain setting points at it before MyApplication is created (lazily, from the manifest).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class AppTest {
    companion object {
        val backend: BackendServer by lazy { BackendServer.start() }

        /** Waits until the backend has answered a request for path, running the main looper meanwhile. */
        fun awaitRequest(path: String, timeoutMs: Long = 5000) {
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (backend.requests().any { it.endsWith(" $path") }) return
                Thread.sleep(20)
            }
            throw AssertionError("no request for $path; got ${backend.requests()}")
        }

        /** Logs the account in over HTTP and stores the login where the app reads it; returns the login data. */
        fun accountLogin(account: String): JsonObject {
            val conn = URL(backend.baseUrl() + "/api/v1/user/auth").openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.outputStream.use { it.write("{\"user_account\":\"$account\",\"password\":\"pw\"}".toByteArray()) }
            val login = JsonParser.parseString(conn.inputStream.reader().readText()).asJsonObject["data"] as JsonObject
            MmkvStore.getUserStore().putBoolean("is_login", true)
            MmkvStore.getUserStore().putString("user_token", login["token"].asString)
            return login
        }

        /** Starts the main screen once the guest is stored, takes what it opened on top (the splash) and returns its Home tab. */
        fun startHomeTab(): HomeFragment {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            awaitTrue { AppHelper.getGuestRegister() != null }
            while (shadowOf(main).nextStartedActivity != null) Unit
            return main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        }

        /** Requests for path the backend has answered so far (all tests share it). */
        fun served(path: String) = backend.requests().count { it.endsWith(" $path") }

        /** The text of the latest toast styled by the app's toast helper. */
        fun toast(): String? =
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(es.dmoral.toasty.R.id.toast_text)?.text?.toString()

        fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

        /** Runs the main looper until the condition holds. */
        fun awaitTrue(timeoutMs: Long = 5000, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (!condition()) {
                if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
                shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
        }
    }

    @Before
    fun pointAppAtBackend() {
        // WorkManager's singleton outlives each test's Application: cleared, so MyApplication initializes its own.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        // What the previous test's app still had in flight ends before the stores are emptied.
        var seen = -1
        for (i in 1..10) {
            if (backend.requests().size == seen) break
            seen = backend.requests().size
            Thread.sleep(300)
        }
        MMKV.resetAll()
        MMKV.initialize(Files.createTempDirectory("mmkv").toString())
        val domains = "[\"${backend.baseUrl()}\"]"
        MMKV.mmkvWithID("SETTING").putString("my_domain", Base64.getEncoder().encodeToString(domains.toByteArray()))
    }

    val app: MyApplication
        get() = RuntimeEnvironment.getApplication() as MyApplication
}
