/*
 * Checks the home tab against the local backend: the popup ad, the stored site tiles, adding a
 * site with its own node and page title, selecting a site's node on tap, and the sign-in prompt.
 * homeTab starts MainActivity through startHomeTab and keeps it in main, which popup and
 * openedInBrowser then read. popup finds the newest attached dialog of a type, and openedInBrowser
 * drains started intents up to the browser's and returns its url extra.
 */
package com.gardania.browser

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.gardania.browser.home.bean.HomeAppModel
import com.gardania.browser.home.dialog.SignInDialog
import com.gardania.browser.home.ui.HomeAdDialog
import com.gardania.browser.home.ui.HomeAddSiteDialog
import com.gardania.browser.home.ui.HomeFragment
import com.gardania.browser.home.ui.SelectNodeActivity
import com.gardania.browser.home.vm.HomeViewModel
import com.gardania.browser.home.bean.SelectorUtils
import com.gardania.browser.main.MainActivity
import com.gardania.browser.v2ray.handler.MmkvManager
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.gardania.browser.web.WebActivity
import com.google.gson.Gson
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class HomeTest : AppTest() {
    private lateinit var main: MainActivity

    private fun homeTab(): HomeFragment = startHomeTab().also { main = it.requireActivity() as MainActivity }

    private inline fun <reified T : View> popup(activity: Activity = main): T? =
        (activity.window.decorView as ViewGroup).children.filterIsInstance<T>().lastOrNull()

    /**
     * Returns null when no browser intent was started, because generateSequence stops at the first
     * null intent.
     */
    private fun openedInBrowser(): String? = generateSequence { shadowOf(main).nextStartedActivity }
        .firstOrNull { it.component?.className == WebActivity::class.java.name }?.getStringExtra("url")

    /**
     * Tile labels come in screen order; the add tile's label is empty.
     */
    private fun names(list: ViewGroup) = list.children.map { it.findViewById<TextView>(R.id.tvAddApp).text.toString() }.toList()

    @Test
    fun homePopupAdShowsAndATapOpensItInTheBrowser() {
        homeTab()
        // The ad dialog appears only after the home data loads, so the test polls for it.
        awaitTrue { popup<HomeAdDialog>() != null }
        popup<HomeAdDialog>()!!.popupImplView.performClick()
        // One tap on the ad both dismisses it and opens its link in the browser.
        assertNull(popup<HomeAdDialog>())
        assertEquals(backend.baseUrl() + "/site/welcome", openedInBrowser())
    }

    @Test
    fun storedSitesAreListedAndATapOpensTheSiteInTheBrowser() {
        val list = homeTab().binding.recyclerView
        // First start stores the two default sites; the last tile adds a site.
        awaitTrue { list.childCount == 3 }
        assertEquals(listOf("Youtube", "FaceBook", ""), names(list))
        list.getChildAt(0).performClick()
        assertEquals("https://www.youtube.com", openedInBrowser())
    }

    @Test
    fun addedSiteIsSavedWithItsNodeAndPageTitleAndShown() {
        // A returning user with one site: a guest sees two sites at most.
        MmkvUserManager.setStarted(true)
        // The stored list is a JSON array of strings, each the JSON of one HomeAppModel.
        MmkvUserManager.setHomeApps(JsonArray().apply { add(Gson().toJson(HomeAppModel("Youtube", "", "https://www.youtube.com", "default"))) }.toString())
        val list = homeTab().binding.recyclerView
        // Two tiles: the stored site and the add tile, because the default sites are not added for
        // a user already marked as started.
        awaitTrue { list.childCount == 2 }
        fun dialog(url: String): HomeAddSiteDialog {
            // The add tile is the last child, so each call opens a fresh dialog from there.
            list.getChildAt(list.childCount - 1).performClick()
            return popup<HomeAddSiteDialog>()!!.also { it.popupImplView.findViewById<TextView>(R.id.url_input).text = url }
        }
        fun HomeAddSiteDialog.add() = popupImplView.findViewById<View>(R.id.add_button).performClick()
        // An empty address closes the dialog and adds nothing.
        dialog("").add()
        assertNull(popup<HomeAddSiteDialog>())
        val url = backend.baseUrl() + "/site/my-notes"
        val adding = dialog(url)
        adding.popupImplView.findViewById<View>(R.id.node_selector).performClick()
        // Choosing a node leaves the dialog open and starts SelectNodeActivity, which is built
        // from that same intent so it sees the add-site extra.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(SelectNodeActivity::class.java.name, opened.component!!.className)
        val nodes = Robolectric.buildActivity(SelectNodeActivity::class.java, opened).setup().get()
        assertEquals(true, nodes.isAddSite)
        nodes.binding.guestRecycler.getChildAt(0).performClick() // the free nodes' auto row
        // Tapping a row finishes the node screen and hands its node back to the waiting dialog;
        // the auto row gives guest.
        awaitTrue { nodes.isFinishing && adding.point == "guest" }
        adding.add()
        awaitTrue { toast() == "Added to favorites" }
        // The new site goes second, after the stored one and before the add tile, and is named
        // from the page title.
        awaitTrue { list.childCount == 3 && names(list)[1] == "My Notes" }
        assertEquals(HomeAppModel("My Notes", "http://127.0.0.1/favicon.ico", url, "guest"),
            HomeViewModel.parseHomeApps(MmkvUserManager.getHomeApps())[1])
        dialog(url).add()
        awaitTrue { toast() == "Already in favorites" }
    }

    @Test
    fun aSiteSavedWithItsOwnNodeSelectsThatNodeWhenTapped() {
        val home = homeTab()
        // The test allows up to 15 seconds for the app to pick a server, because the test then
        // chooses a different node.
        awaitTrue(15000) { !MmkvManager.getSelectServer().isNullOrEmpty() }
        // Any guest node other than the current one is taken, so that a change of selection can be
        // seen.
        val node = SelectorUtils.guestList.flatMap { it.children }.first { it.guid != MmkvManager.getSelectServer() }.guid
        // Setting the live data directly shows the site without storing it.
        home.viewModel.homeAppsLiveData.value = mutableListOf(HomeAppModel("My Notes", "", backend.baseUrl() + "/site/my-notes", node))
        val list = home.binding.recyclerView
        awaitTrue { names(list).firstOrNull() == "My Notes" }
        list.getChildAt(0).performClick()
        assertEquals(node, MmkvManager.getSelectServer())
    }

    @Test
    fun aSiteAddedBeforeTheListIsLoadedKeepsTheStoredSites() {
        MmkvUserManager.setHomeApps(JsonArray().apply { add(Gson().toJson(HomeAppModel("Youtube", "", "https://www.youtube.com", "default"))) }.toString())
        // A new view model has not loaded the list, yet addHomeApp still appends after the stored
        // site instead of replacing it.
        HomeViewModel().addHomeApp("https://example.org", "Example", "", "default")
        assertEquals(listOf("https://www.youtube.com", "https://example.org"),
            HomeViewModel.parseHomeApps(MmkvUserManager.getHomeApps()).map { it.click })
    }

    @Test
    fun signInPromptShowsWhenTheHomeAdHasNoPopupAndTodayIsOpen() {
        val home = homeTab()
        awaitTrue { popup<HomeAdDialog>() != null }
        // The stand-in always has a popup ad; an answer without one lets the prompt show.
        home.viewModel.popupLiveData.value = mutableListOf()
        assertEquals("Sign in today for free time", popup<SignInDialog>()!!.popupImplView.findViewById<TextView>(R.id.tvTitle).text)
    }
}
