/*
 * Drives the in-app browser (WebActivity) against the local backend: opening it from the home
 * screen, turning typed text into an address or a search, managing tabs through the preview,
 * running the menu's actions, and reacting to page progress and VPN messages. The private helpers
 * act as a user would: type fills the address box and fires Go, menu opens the menu popup and taps
 * one item, and preview opens the tab list and waits for every card. Results are read from shadow
 * WebViews, started intents, toasts and the backend's request log. The main looper is idled after
 * each step so that posted work has run.
 */
package com.gardania.browser

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardania.browser.home.ui.HomeFragment
import com.gardania.browser.home.vm.HomeViewModel
import com.gardania.browser.main.MainActivity
import com.gardania.browser.mine.avatar.AvatarDialog
import com.gardania.browser.mine.dialog.CustomServiceDialog
import com.gardania.browser.mine.ui.SettingActivity
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.gardania.browser.v2ray.service.V2RayServiceManager
import com.gardania.browser.v2ray.util.MessageUtil
import com.gardania.browser.web.WebActivity
import com.gardania.browser.web.WebMenuDialog
import com.gardania.browser.web.WebTabPreviewFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

class BrowserTest : AppTest() {
    /**
     * setup() runs create, start, resume and visible, so the activity is fully shown when the
     * controller returns.
     */
    private fun open(url: String): ActivityController<WebActivity> =
        Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("url", url)).setup()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The URL loaded by the WebView of the page the pager shows. */
    private fun WebActivity.shownUrl(): String? {
        // The short idle lets the pager bind the current page and start its WebView loading before
        // the URL is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The pager keeps its pages in a RecyclerView that is its first child, so the current page
        // is looked up by adapter position; null means no page is bound, as when there are no
        // tabs.
        val pages = binding.viewPager.getChildAt(0) as RecyclerView
        val page = pages.findViewHolderForAdapterPosition(binding.viewPager.currentItem)?.itemView ?: return null
        return shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
    }

    private fun WebActivity.type(text: String) {
        binding.editUrl.setText(text)
        binding.editUrl.onEditorAction(EditorInfo.IME_ACTION_GO)
        idle()
    }

    /**
     * Popups are found among the decor view's direct children, and the last match is the one
     * attached most recently; null when none is attached.
     */
    private inline fun <reified T : View> WebActivity.popup(): T? =
        (window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) }.filterIsInstance<T>().lastOrNull() }

    private fun WebActivity.menu(item: Int) {
        binding.flMenu.performClick()
        popup<WebMenuDialog>()!!.findViewById<View>(item).performClick()
        idle()
    }

    private fun WebActivity.preview(): RecyclerView {
        binding.flTab.performClick()
        idle()
        val preview = supportFragmentManager.fragments.filterIsInstance<WebTabPreviewFragment>().single()
        // Waiting until the list has as many children as tabFragments makes every card reachable
        // through getChildAt.
        return preview.requireView().findViewById<RecyclerView>(R.id.recyclerViewTabs).also { awaitTrue { it.childCount == tabFragments.size } }
    }

    @Test
    fun homeTileAndSearchBoxOpenTheBrowser() {
        app
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        awaitTrue { home.binding.recyclerView.childCount == 3 }
        // The splash screen and the browser are the activities the main screen starts.
        fun browserIntent() = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == WebActivity::class.java.name }
        home.binding.recyclerView.getChildAt(0).performClick()
        // browserIntent() takes started intents in order and skips any not aimed at WebActivity,
        // such as the splash; it throws if none was started. The browser is then built from the
        // intent that the tile started.
        val site = Robolectric.buildActivity(WebActivity::class.java, browserIntent()).setup().get()
        // A tile opens its site directly: the page is loaded and the recommended panel is hidden.
        assertEquals("https://www.youtube.com", site.shownUrl())
        assertEquals(View.VISIBLE, site.binding.viewPager.visibility)
        assertEquals(View.INVISIBLE, site.binding.webRecommend.visibility)

        home.binding.etSearch.performClick()
        val box = Robolectric.buildActivity(WebActivity::class.java, browserIntent()).setup().get()
        // The search box opens the browser with no address, so the recommended panel shows and no
        // page is loaded.
        assertEquals(View.VISIBLE, box.binding.webRecommend.visibility)
        assertNull(box.shownUrl())
        // An address is opened, not searched.
        box.type("www.example.com")
        assertEquals("https://www.example.com", box.shownUrl())
        assertEquals(View.VISIBLE, box.binding.viewPager.visibility)
    }

    @Test
    fun searchUsesTheStoredEngineFromKeyboardAndButton() {
        app
        val task = "/api/v1/rewardTask/submitTask"
        // reported is read before the browser opens, so every report made during this test counts
        // against it.
        val reported = served(task)
        val web = open("").get()
        web.type("red cats")
        // With the fresh store's default engine the query goes to Google, with its space encoded
        // as %20.
        assertEquals("https://www.google.com/search?q=red%20cats", web.shownUrl())

        MmkvUserManager.setSearchHost("0")
        web.binding.editUrl.setText("dogs")
        web.binding.textSearch.performClick()
        assertEquals("https://www.baidu.com/s?ie=utf-8&f=8&wd=dogs", web.shownUrl())
        // DAY_SEARCH_KEYWORD is reported for the button only.
        awaitTrue { served(task) == reported + 1 }
        // After the first report arrives, the sleep and the further idling give any second report
        // time to reach the backend, so an extra report from the keyboard search would be counted.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(reported + 1, served(task))
        // The backend knows the task, so no error toast shows.
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun tabsOpenSwitchAndCloseAndButtonsDoNoHarmWithoutTabs() {
        app
        val first = backend.baseUrl() + "/site/mail"
        val second = backend.baseUrl() + "/site/forum"
        val web = open(first).get()
        assertEquals("1", web.binding.tvTab.text.toString())
        web.preview()
        web.supportFragmentManager.fragments.filterIsInstance<WebTabPreviewFragment>().single()
            .requireView().findViewById<View>(R.id.add).performClick()
        idle()
        assertEquals("2", web.binding.tvTab.text.toString())
        assertEquals(1, web.binding.viewPager.currentItem)
        web.type(second)
        assertEquals(second, web.shownUrl())

        var cards = web.preview()
        assertEquals(2, cards.adapter!!.itemCount)
        assertTrue(cards.getChildAt(1).findViewById<View>(R.id.shape).isSelected)
        // Tapping a card switches the pager to that tab and removes the preview fragment.
        cards.getChildAt(0).performClick()
        idle()
        assertEquals(first, web.shownUrl())
        assertTrue(web.supportFragmentManager.fragments.none { it is WebTabPreviewFragment })

        cards = web.preview()
        val closing = cards.getChildAt(0).findViewById<View>(R.id.btnClose)
        closing.performClick()
        idle()
        // The same close button is tapped again after its card is gone; the counter staying at 1
        // shows that the second tap closes no further tab.
        closing.performClick()
        assertEquals("1", web.binding.tvTab.text.toString())
        assertEquals(second, web.shownUrl())
        cards.getChildAt(0).findViewById<View>(R.id.btnClose).performClick()
        idle()
        assertEquals("0", web.binding.tvTab.text.toString())
        // With every tab closed there is no current tab fragment, the state the following buttons
        // must survive.
        assertNull(web.currentTabFragment)

        web.binding.flBack.performClick()
        web.binding.flForward.performClick()
        web.menu(R.id.menuRefresh)
        web.menu(R.id.menuFav)
        // Back, forward, refresh and favourite with no tab neither crash nor finish the activity.
        assertFalse(web.isFinishing)
        web.type("www.example.com")
        assertEquals("1", web.binding.tvTab.text.toString())
        assertEquals("https://www.example.com", web.shownUrl())
    }

    @Test
    fun menuActions() {
        app
        val url = backend.baseUrl() + "/site/mail"
        val controller = open(url)
        val web = controller.get()
        web.menu(R.id.menuFav)
        assertEquals(app.getString(R.string.fav_success), toast())
        // The stored list is polled until it contains the favicon.ico address, since the saved
        // entry may not yet be written when the toast shows.
        awaitTrue { MmkvUserManager.getHomeApps().contains("favicon.ico") }
        val saved = HomeViewModel.parseHomeApps(MmkvUserManager.getHomeApps()).single { it.click == url }
        assertEquals("Mail", saved.name)
        assertEquals("http://127.0.0.1/favicon.ico", saved.icon)
        web.menu(R.id.menuFav)
        assertEquals(app.getString(R.string.fav_already), toast())

        web.menu(R.id.menuRefresh)
        // reloadInvocations counts reload() calls on the current tab's WebView; exactly one shows
        // that refresh reloads once.
        assertEquals(1, shadowOf(web.currentTabFragment!!.binding.webView).reloadInvocations)
        val asked = served("/api/v1/public/customerService")
        web.menu(R.id.menuService)
        assertNotNull(web.popup<CustomServiceDialog>())
        awaitTrue { served("/api/v1/public/customerService") == asked + 1 }
        web.popup<CustomServiceDialog>()!!.dismiss()
        web.menu(R.id.menuAvatar)
        assertNotNull(web.popup<AvatarDialog>())
        web.popup<AvatarDialog>()!!.dismiss()
        web.menu(R.id.menuSetting)
        assertEquals(SettingActivity::class.java.name, shadowOf(web).nextStartedActivity.component!!.className)
        web.menu(R.id.menuClear)
        assertEquals(app.getString(R.string.clear_success), toast())
        assertNull(web.popup<WebMenuDialog>())

        // Exit: the running VPN is told to stop; the app would end 500 ms later (exitProcess,
        // which would end this JVM), so the activity is destroyed before that time passes.
        MessageUtil.sendMsg2UI(app, V2RayServiceManager.MSG_STATE_START_SUCCESS, "")
        idle()
        web.menu(R.id.menuExit)
        val stop = shadowOf(app).broadcastIntents.last()
        assertEquals(V2RayServiceManager.MSG_STATE_STOP, stop.getIntExtra("key", 0))
        assertFalse(web.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun recommendedSitesProgressAndReloadWhenTheVpnConnects() {
        app
        val web = open("").get()
        // The recommended sites come from the backend, so the list is polled until all three rows
        // are bound.
        awaitTrue { web.binding.recyclerView.childCount == 3 }
        val names = (0 until 3).map { web.binding.recyclerView.getChildAt(it).findViewById<TextView>(R.id.siteName).text.toString() }
        assertEquals(listOf("Encyclopedia", "Forum", "Shop"), names)
        web.binding.recyclerView.getChildAt(1).performClick()
        idle()
        assertEquals(backend.baseUrl() + "/site/forum", web.shownUrl())

        val tab = web.currentTabFragment!!
        val webView = tab.binding.webView
        // The progress callbacks are called directly on the shadow's chrome client: below 100 the
        // bar shows the value, and at 100 it hides.
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 40)
        assertEquals(View.VISIBLE, tab.binding.progressBar.visibility)
        assertEquals(40, tab.binding.progressBar.progress)
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 100)
        assertEquals(View.GONE, tab.binding.progressBar.visibility)

        // The page has not finished: the VPN coming up reloads it; a finished page is not reloaded.
        MessageUtil.sendMsg2UI(app, V2RayServiceManager.MSG_STATE_START_SUCCESS, "")
        idle()
        assertEquals(1, shadowOf(webView).reloadInvocations)
        // performSuccessfulPageLoadClientCallbacks runs the WebViewClient's page-started and
        // page-finished callbacks, so the page counts as finished.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
        web.type(backend.baseUrl() + "/site/shop")
        MessageUtil.sendMsg2UI(app, V2RayServiceManager.MSG_STATE_START_SUCCESS, "")
        idle()
        // The count is read from the same WebView and stays at 1, so the second VPN message caused
        // no reload.
        assertEquals(1, shadowOf(webView).reloadInvocations)
    }
}
