/*
 * Drives the login, guest registration and VIP countdown flows under Robolectric against the
 * backend from AppTest, with request counts read per path through served. Helpers register an
 * account with a raw HTTP call, open the login screen with both fields filled, and read the latest
 * toast. Each test then clicks views and polls with awaitTrue and idle until the stored session, a
 * toast or a request count settles. The tests share app-wide stores (AppHelper, MmkvStore) and the
 * backend's counters, so counts are read before acting and compared as differences.
 */
package com.gardania.browser

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import com.gardania.browser.home.ui.HomeFragment
import com.gardania.browser.login.LoginActivity
import com.gardania.browser.main.MainActivity
import com.gardania.browser.mine.MineFragment
import java.net.HttpURLConnection
import java.net.URL
import com.gardania.browser.ext.AppHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {
    /** An account registered at the stand-in the way ApiRepository.register sends it. */
    private fun register(account: String, password: String) {
        val conn = URL(backend.baseUrl() + "/api/v1/user/register").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.outputStream.use {
            // Account and password go into the JSON unescaped, so callers must pass plain words
            // without quotes or backslashes; re_password repeats the password.
            it.write("{\"user_account\":\"$account\",\"password\":\"$password\",\"re_password\":\"$password\"}".toByteArray())
        }
        // A reply without code 20000 fails the test here, so a later login failure cannot come
        // from a missing account.
        assertTrue(conn.inputStream.reader().readText().contains("\"code\":20000"))
    }

    private fun loginScreen(account: String, password: String): LoginActivity {
        // setup() runs create, start and resume, so the binding is inflated before the fields are
        // written.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.accountInput.setText(account)
        login.binding.passwordInput.setText(password)
        return login
    }

    /** The text of the latest toast, plain or styled by the app's toast helper. */
    private fun latestToast(): String? = toast() ?: ShadowToast.getTextOfLatestToast()

    @Test
    fun successfulGuestRegistrationStartsNoOther() {
        // Read first so that only the registrations caused by this launch are measured.
        val before = served("/api/v1/guest/auth")
        // The Home tab observes the registration result; the app start and the front each register.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits for both registrations and the stored guest record, then idles and sleeps a real
        // second so that a third, unwanted registration would have time to reach the backend.
        awaitTrue { served("/api/v1/guest/auth") - before >= 2 && AppHelper.getGuestRegister() != null }
        idle(1)
        Thread.sleep(1000)
        idle(1)
        // Exactly two: one more would mean observing the registration result started another
        // registration.
        assertEquals(before + 2, served("/api/v1/guest/auth"))
    }

    @Test
    fun loginIsRefusedWithoutTheAgreementAndOnAServerError() {
        register("login-wrong", "right")
        val before = served("/api/v1/user/auth")
        val login = loginScreen("login-wrong", "wrong")
        // Without the agreement ticked, the click only shows the agreement toast; the unchanged
        // count after idling shows no auth request was sent.
        login.binding.tvSubmitLogin.performClick()
        assertEquals(login.getString(R.string.login_agreement), latestToast())
        idle(1)
        assertEquals(before, served("/api/v1/user/auth"))
        // Clicking the agreement row ticks it; the second submit reaches the server, whose error
        // message becomes the toast.
        login.binding.clAgreement.performClick()
        login.binding.tvSubmitLogin.performClick()
        awaitTrue { latestToast() == "wrong password" }
        // A refused login stores no session and leaves the screen open.
        assertFalse(AppHelper.isLogin())
        assertFalse(login.isFinishing)
    }

    @Test
    fun loginStoresTheSessionFetchesUserInfoAndCloses() {
        register("login-ok", "secret")
        val login = loginScreen("login-ok", "secret")
        // The start's node list fetch, which carries no token header, ends before the login.
        awaitRequest("/sub/guest")
        login.binding.clAgreement.performClick()
        login.binding.tvSubmitLogin.performClick()
        // The screen finishing marks that the login reply was handled.
        awaitTrue { login.isFinishing }
        assertEquals("Login successful", latestToast())
        assertTrue(AppHelper.isLogin())
        assertEquals("login-ok", AppHelper.getLoginInfo()!!.userAccount)
        // The stored user token is checked only by its u- prefix, since its value comes from the
        // backend.
        assertTrue(MmkvStore.getUserStore().getString("user_token", "")!!.startsWith("u-"))
        awaitTrue { AppHelper.getUserInfo()?.user_account == "login-ok" }
        // The user-info fetch is the latest request seen, so its Token header must equal the
        // stored token.
        assertEquals(MmkvStore.getUserStore().getString("user_token", ""), backend.lastHeaders()["Token"])
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val text = loginScreen("", "").binding.tvAgreement
        // Sorted by start offset so the two links are compared in the order they appear in the
        // text.
        val spans = (text.text as Spanned).let { s -> s.getSpans(0, s.length, ClickableSpan::class.java).sortedBy(s::getSpanStart) }
        val opened = spans.map {
            it.onClick(text)
            // Each click starts one activity, read back at once so each span maps to its own
            // intent.
            shadowOf(app).nextStartedActivity
        }
        assertEquals(listOf(Intent.ACTION_VIEW, Intent.ACTION_VIEW), opened.map { it.action })
        assertEquals(
            listOf("https://files.example/html/link1.html", "https://files.example/html/link2.html"),
            opened.map { it.dataString }
        )
    }

    @Test
    fun vipCountdownShowsOnHomeAndMineAndResetsAtZero() {
        val registered = served("/api/v1/guest/auth")
        val subscribed = served("/api/v1/subscribe/subscribe")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Both start registrations are through (each restarts the countdown from the guest's expiry).
        awaitTrue { served("/api/v1/guest/auth") - registered >= 2 && served("/api/v1/subscribe/subscribe") - subscribed >= 2 }
        val pages = main.binding.viewPager.adapter as FragmentPagerAdapter
        val home = (pages.getItem(1) as HomeFragment).binding.root.findViewById<TextView>(R.id.tvCollection)
        val mine = (pages.getItem(2) as MineFragment).binding.tvVipTime
        // An expiry two seconds after the app start time, so after idling both tabs show 00:00:02
        // remaining.
        AppViewModelHolder.getAppViewModel().startCountdown(MyApplication.appStartTimeSeconds + 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("00:00:02", home.text.toString())
        assertEquals("Member time left: 00:00:02", mine.text.toString())
        // Home's text empties when the countdown reaches zero; Mine then falls back to its
        // free-user line and the expiry flag is written as false.
        awaitTrue { home.text.isEmpty() }
        assertEquals("VIP nodes are faster", mine.text.toString())
        assertFalse(MmkvStore.getSettingsStore().getBoolean("vip_expiration_time", true))
        // At zero the login state is checked again: a guest registers anew.
        awaitTrue { served("/api/v1/guest/auth") - registered == 3 }
    }
}
