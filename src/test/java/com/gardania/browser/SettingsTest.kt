/*
 * Covers the settings screens after guest registration: SettingActivity's rows, logout, the
 * language screen, and the search screen with its debug dialog. guest() waits until the guest
 * token is both stored and held by CommonHeaderInterceptor, so later requests carry it. popup and
 * row idle the main looper first, so pending clicks, dialogs and recycler layout have run before
 * views are looked up. The rows are used by position, from 0 for search to 4 for the version
 * check.
 */
package com.gardania.browser

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.gardania.browser.main.VersionDialog
import com.gardania.browser.mine.dialog.CustomServiceDialog
import com.gardania.browser.mine.dialog.DebugDialog
import com.gardania.browser.mine.ui.SettingActivity
import com.gardania.browser.mine.ui.SettingLanguageActivity
import com.gardania.browser.mine.ui.SettingSearchActivity
import com.gardania.browser.network.interceptor.CommonHeaderInterceptor
import com.gardania.browser.network.repository.ApiRepository
import com.gardania.browser.v2ray.handler.MmkvUserManager
import java.io.File
import kotlinx.coroutines.runBlocking
import com.gardania.browser.ext.AppHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SettingsTest : AppTest() {
    private fun guest() {
        app
        awaitRequest("/api/v1/guest/auth")
        // Both halves are needed: a stored token the interceptor has not picked up yet would leave
        // the header missing.
        awaitTrue { MmkvUserManager.getGuestToken().isNotEmpty() && CommonHeaderInterceptor.guestToken == MmkvUserManager.getGuestToken() }
    }

    private inline fun <reified T : View> Activity.popup(): T? {
        shadowOf(Looper.getMainLooper()).idle()
        // The most recently added view of type T wins. With none present this returns null, which
        // the debug test checks for.
        return (window.decorView as ViewGroup).children.filterIsInstance<T>().lastOrNull()
    }

    private fun SettingActivity.row(position: Int): View {
        shadowOf(Looper.getMainLooper()).idle()
        // A position without a bound view holder fails here at !!.
        return binding.recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun settingRowsOpenSearchLanguageHelpClearAndTheVersionCheck() {
        guest()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Only a guest is registered, so the logout button stays hidden.
        assertEquals(View.GONE, settings.binding.tvLogout.visibility)
        assertEquals("English", settings.row(1).findViewById<TextView>(R.id.tvValue).text)
        settings.row(0).performClick()
        assertEquals(SettingSearchActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        settings.row(1).performClick()
        assertEquals(SettingLanguageActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        settings.row(2).performClick()
        settings.popup<CustomServiceDialog>()!!.dismiss()
        // A file written into cacheDir lets the test see that the clear row empties the cache.
        val cached = File(settings.cacheDir, "page.tmp").apply { writeText("x") }
        settings.row(3).performClick()
        assertFalse(cached.exists())
        shadowOf(Looper.getMainLooper()).idle()
        // The toast appears after one more main looper pass.
        assertEquals("Cleared", ShadowToast.getLatestToast().view.findViewById<TextView>(R.id.toast_text).text)
        // The stand-in's latest version is newer than this build, so the update dialog opens.
        settings.row(4).performClick()
        awaitRequest("/api/v1/public/versionUpdate")
        awaitTrue { settings.popup<VersionDialog>() != null }
    }

    @Test
    fun logoutClearsTheLoginAndRegistersAgainAsGuest() {
        // An account login followed by the guest registration gives logout both a user token to
        // clear and a guest token to keep.
        accountLogin("logout-user")
        guest()
        val guestToken = MmkvUserManager.getGuestToken()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, settings.binding.tvLogout.visibility)
        val auths = backend.requests().count { it == "POST /api/v1/guest/auth" }
        // The language is changed before logout to show that logout keeps it.
        MmkvUserManager.setLanguage("zh-TW")
        settings.binding.tvLogout.performClick()
        assertFalse(AppHelper.isLogin())
        assertEquals("", MmkvStore.getUserStore().getString("user_token", ""))
        assertTrue(settings.isFinishing)
        awaitTrue { backend.requests().count { it == "POST /api/v1/guest/auth" } > auths && AppHelper.getGuestRegister() != null }
        assertEquals(guestToken, MmkvUserManager.getGuestToken())
        assertEquals("zh-TW", MmkvUserManager.getLanguage())
        // The guest auth sent after logout carries an empty Token header.
        assertEquals("", backend.lastHeaders()["Token"])
    }

    @Test
    fun languageChoiceIsStoredAppliedToTheContextAndSentAsTheLangHeader() {
        guest()
        val controller = Robolectric.buildActivity(SettingLanguageActivity::class.java).setup()
        // The second row of the list is the zh-TW language.
        controller.get().binding.ll.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("zh-TW", MmkvUserManager.getLanguage())
        // The locale is applied to the application's resources, not only to this activity.
        assertEquals("zh-TW", app.resources.configuration.locales[0].toLanguageTag())
        // The screen restarts in the new language, its row marked.
        val again = Robolectric.buildActivity(SettingLanguageActivity::class.java).setup().get()
        assertEquals("zh-TW", again.resources.configuration.locales[0].toLanguageTag())
        assertEquals(View.VISIBLE, again.binding.ll.getChildAt(1).findViewById<View>(R.id.ivSelect).visibility)
        assertEquals(View.GONE, again.binding.ll.getChildAt(2).findViewById<View>(R.id.ivSelect).visibility)
        // A fresh request shows that the stored language reaches the Lang header.
        runBlocking { ApiRepository().getVersionInfo() }
        assertEquals("zh-TW", backend.lastHeaders()["Lang"])
    }

    @Test
    fun googleRowIsStoredForTheBrowserAndQuickTapsOpenTheDebugDialog() {
        guest()
        // Starting from "0" shows that the Google row stores "1".
        MmkvUserManager.setSearchHost("0")
        val search = Robolectric.buildActivity(SettingSearchActivity::class.java).setup().get()
        val google = search.binding.ll.getChildAt(0)
        google.performClick()
        assertEquals("1", MmkvUserManager.getSearchHost())
        // The first tap plus these four makes five taps, which must not open the debug dialog. The
        // sixth tap opens it.
        repeat(4) { google.performClick() }
        assertEquals(null, search.popup<DebugDialog>())
        google.performClick()
        val debug = search.popup<DebugDialog>()!!.popupImplView
        val text = debug.findViewById<TextView>(R.id.tvDesc).text.toString()
        // The debug text lists each header as a ("Name", value) pair.
        assertTrue(text.contains("(\"GuestToken\", ${MmkvUserManager.getGuestToken()})"))
        assertTrue(text.contains("(\"MachCode\", ${MmkvUserManager.getAndroidId()})"))
        assertTrue(text.contains("(\"Lang\", en-US)"))
        assertTrue(text.contains("(\"host\", ${backend.baseUrl()}"))
        debug.findViewById<View>(R.id.tcCopy).performClick()
        val clipboard = search.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button puts exactly the shown text on the clipboard.
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
