/*
 * Exercises the main screen and the screens and popups around it: tabs and pager, the splash ad,
 * the update dialog, the VIP dialog, clipboard invite binding and session heartbeats. Helpers
 * drain started intents, find a popup attached straight under the window's decor view, wait for a
 * stored guest token before opening the main screen, and put text on the system clipboard. Each
 * test builds its own activity and compares backend request counts read before acting, because
 * requests made at app start land in the same counters.
 */
package com.gardania.browser

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import com.blankj.utilcode.util.Utils
import com.gardania.browser.home.ui.HomeAdDialog
import com.gardania.browser.home.ui.HomeFragment
import com.gardania.browser.main.MainActivity
import com.gardania.browser.main.SplashAdActivity
import com.gardania.browser.main.VersionDialog
import com.gardania.browser.mine.MineFragment
import com.gardania.browser.mine.dialog.InviteStatusDialog
import com.gardania.browser.mine.dialog.VIPDialog
import com.gardania.browser.navigation.ui.NavigationFragment
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.gardania.browser.web.WebActivity
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MainScreenTest : AppTest() {
    /**
     * Pulls started intents until the queue returns null, so a call also clears earlier starts and
     * the next call sees only new ones.
     */
    private fun startedIntents(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /**
     * Popups are views added directly under the decor view, so only its direct children are
     * searched; the first of type T is returned, or null when none is attached.
     */
    private inline fun <reified T : View> popup(activity: Activity): T? =
        (activity.window.decorView as ViewGroup).let { decor -> (0 until decor.childCount).map(decor::getChildAt) }
            .filterIsInstance<T>().firstOrNull()

    /**
     * The open main screen after the guest session is stored, so requests carry the guest token;
     * setup gives its window the focus, which runs the invite check.
     */
    private fun mainAfterGuestSession(): MainActivity {
        // Reading app first makes the application exist before the guest token is polled.
        app
        awaitTrue { MmkvUserManager.getGuestToken().isNotEmpty() }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Puts text on the clipboard the app reads (one application per process, as on a device). */
    private fun setClipboard(text: String) {
        Utils.init(app)
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("invite", text))
    }

    @Test
    fun tabsShowTheThreePagesHomeFirstAndOnlyTabClicksSwitch() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.binding.tabLayout
        val pager = main.binding.viewPager
        assertEquals(listOf("Navigation", "Home", "Mine"), (0 until tabs.tabCount).map { tabs.getTitleView(it).text.toString() })
        val pages = (0 until 3).map { (pager.adapter as FragmentPagerAdapter).getItem(it) }
        assertEquals(listOf(NavigationFragment::class, HomeFragment::class, MineFragment::class), pages.map { it::class })
        // Every page has a view, so all three fragments were created, not only the visible one.
        assertTrue(pages.all { it.view != null })
        // Home, at index 1, is the first page shown.
        assertEquals(1, pager.currentItem)
        (tabs.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        assertEquals(2, pager.currentItem)
        // A swipe towards the previous page leaves the pager where it is.
        val t = SystemClock.uptimeMillis()
        val y = pager.height / 2f
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, y, 0))
        // Ten moves of 60 px drag the finger from x=50 to x=650 within 100 ms, a swipe to the
        // right that on an ordinary pager would go back to page 1.
        for (i in 1..10) pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50f + i * 60, y, 0))
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 650f, y, 0))
        idle(1)
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun splashShowsTheOpenAdClosesAfterItsTimeAndAClickOpensTheTarget() {
        val splash = Robolectric.buildActivity(SplashAdActivity::class.java).setup().get()
        // The ad image loads asynchronously; two idle seconds later the splash must still be open.
        awaitTrue { splash.binding.ivContent.drawable != null }
        idle(2)
        assertFalse(splash.isFinishing)
        splash.binding.ivContent.performClick()
        // single() fails if the click started no activity or more than one.
        val opened = startedIntents().single()
        assertEquals(WebActivity::class.java.name, opened.component!!.className)
        assertEquals(backend.baseUrl() + "/site/splash", opened.getStringExtra("url"))
        // Four more seconds pass the ad's display time, after which the splash finishes itself.
        idle(4)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun versionDialogShowsTheUpdateAndItsButtonOpensTheLink() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The dialog appears only after the version request returns, so it is polled rather than
        // expected right after setup.
        awaitTrue { popup<VersionDialog>(main) != null }
        val dialog = popup<VersionDialog>(main)!!
        // The detail text names the new version and the version line shows the installed one with
        // a V prefix.
        assertTrue(dialog.findViewById<TextView>(R.id.tvDetail).text.contains("1.0.6.0"))
        assertEquals("V 1.0.5.7", dialog.findViewById<TextView>(R.id.tvVersion).text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.ivClose).visibility)
        // Drains intents started so far so that only the button's start is read next.
        startedIntents()
        dialog.findViewById<View>(R.id.btnOk).performClick()
        val opened = startedIntents().single()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(backend.baseUrl() + "/site/download", opened.dataString)
    }

    @Test
    fun aStartAfterTheVipRanOutShowsTheVipDialogAndBackReachesItUnderClosedPopups() {
        // Storing false makes setup show the VIP dialog at once and set the flag back to true.
        MmkvStore.getSettingsStore().putBoolean("vip_expiration_time", false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(popup<VIPDialog>(main) != null)
        assertTrue(MmkvStore.getSettingsStore().getBoolean("vip_expiration_time", false))
        // The update dialog and the home ad open above it; once they are closed, Back reaches it
        // (or first a popup that opened later), not the screen under it.
        awaitTrue { popup<VersionDialog>(main) != null && popup<HomeAdDialog>(main) != null }
        popup<VersionDialog>(main)!!.findViewById<View>(R.id.ivClose).performClick()
        popup<HomeAdDialog>(main)!!.dismiss()
        // Up to three Back presses, each of which may first close a popup that opened later; the
        // loop stops once the VIP dialog is gone.
        repeat(3) {
            idle(1)
            if (popup<VIPDialog>(main) == null) return@repeat
            main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        assertTrue(popup<VIPDialog>(main) == null)
        // Back was consumed by dialogs, so the activity itself does not finish.
        assertFalse(main.isFinishing)
    }

    @Test
    fun clipboardInviteCodeBindsOnceAndShowsTheBoundDialog() {
        // A second device registers as a guest; its invite code goes to the clipboard the way the
        // app reads it.
        val other = URL(backend.baseUrl() + "/api/v1/guest/auth").openConnection() as HttpURLConnection
        // The second guest registers through the same JSON endpoint with its own machine code.
        other.requestMethod = "POST"
        other.doOutput = true
        other.setRequestProperty("Content-Type", "application/json")
        other.outputStream.use { it.write("{\"mach_code\":\"other-device\"}".toByteArray()) }
        // Takes the word characters after invite_code; the !! fails the test if the reply has
        // none.
        val code = Regex("\"invite_code\":\"(\\w+)\"").find(other.inputStream.reader().readText())!!.groupValues[1]
        // The prefixed code is Base64 encoded, the form the app reads back from the clipboard.
        setClipboard(Base64.getEncoder().encodeToString("jdy_$code".toByteArray()))
        val bindsBefore = served("/api/v1/invite/bind")
        val main = mainAfterGuestSession()
        // Up to 15 seconds, since the check waits for the guest session and then for the bind
        // request.
        awaitTrue(15000) { popup<InviteStatusDialog>(main) != null }
        assertEquals(bindsBefore + 1, served("/api/v1/invite/bind"))
        assertTrue(MmkvUserManager.getIsBindInvite())
        // A second focus gain runs the check again; the count stays the same because the bind is
        // already stored.
        main.onWindowFocusChanged(true)
        idle(1)
        assertEquals(bindsBefore + 1, served("/api/v1/invite/bind"))
    }

    @Test
    fun inviteCheckSendsNothingForAnEmptyCodeOrABoundUser() {
        val bindsBefore = served("/api/v1/invite/bind")
        // The prefix with nothing after it gives an empty code, which must send no bind.
        setClipboard(Base64.getEncoder().encodeToString("jdy_".toByteArray()))
        mainAfterGuestSession()
        // Marking the user bound before the next clipboard change must make the second code be
        // ignored.
        MmkvUserManager.setBindInvite(true)
        // The clipboard change runs the check again.
        setClipboard(Base64.getEncoder().encodeToString("jdy_ABCDEF".toByteArray()))
        idle(1)
        // A short real sleep between the idles gives a stray bind request time to reach the
        // backend before the count is compared.
        Thread.sleep(500)
        idle(1)
        assertEquals(bindsBefore, served("/api/v1/invite/bind"))
    }

    @Test
    fun goingToTheFrontAndBackSendsSessionStartHeartbeatAndEnd() {
        // Counts per path are taken before launch so sent() reports only this test's requests.
        val before = listOf("startSession", "sessionHeartbeat", "endSession", "connectionHeartbeat")
            .associateWith { served("/api/v1/connection/$it") }
        fun sent(name: String) = served("/api/v1/connection/$name") - before.getValue(name)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        awaitTrue { sent("startSession") == 1 && sent("sessionHeartbeat") == 1 }
        // Advancing the main looper lets the next session heartbeat fall due.
        idle(120)
        awaitTrue { sent("sessionHeartbeat") == 2 }
        // The app session's heartbeat is not the VPN connection's.
        assertEquals(0, sent("connectionHeartbeat"))
        // Pausing and then stopping sends the screen to the background, which ends the session.
        controller.pause().stop()
        // The closed session holds no value, so no heartbeat follows it.
        awaitTrue { sent("endSession") == 1 && AppViewModelHolder.getAppViewModel().sessionLiveData.value == null }
    }
}
