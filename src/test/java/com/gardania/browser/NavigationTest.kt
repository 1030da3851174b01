package com.gardania.browser

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.gardania.browser.main.MainActivity
import com.gardania.browser.navigation.ui.NavigationFragment
import com.gardania.browser.navigation.ui.NavigationMoreActivity
import com.gardania.browser.navigation.ui.NavigationMoreAdsFragment
import com.gardania.browser.navigation.ui.NavigationMoreInstallFragment
import com.gardania.browser.navigation.ui.NavigationMoreTabsFragment
import com.gardania.browser.network.DynamicDomainManager
import com.gardania.browser.network.bean.RespArray
import com.gardania.browser.web.WebActivity
import dialog.LoadingDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class NavigationTest : AppTest() {
    private fun texts(recycler: RecyclerView, id: Int) = (0 until recycler.childCount).map {
        val row = recycler.getChildAt(it)
        (if (id == 0) row else row.findViewById<TextView>(id)).let { v -> (v as TextView).text.toString() }
    }

    private fun startedFrom(activity: android.app.Activity, click: View): Intent {
        click.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    private fun mainOnNavigationTab(): Pair<MainActivity, NavigationFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        return main to main.supportFragmentManager.fragments.filterIsInstance<NavigationFragment>().single()
    }

    private fun withDeadDomain(block: () -> Unit) {
        awaitRequest("/files/array.json")
        val good = backend.baseUrl()
        awaitTrue { DynamicDomainManager.domainList == listOf(good) }
        DynamicDomainManager.updateDomain(RespArray(arrayListOf("http://127.0.0.2:" + good.substringAfterLast(':'))))
        DynamicDomainManager.setDomainIndex(0)
        try {
            block()
        } finally {
            DynamicDomainManager.updateDomain(RespArray(arrayListOf(good)))
            DynamicDomainManager.setDomainIndex(0)
        }
    }

    @Test
    fun navigationTabShowsTheAdsOnceAndOpensTheirTargets() {
        app
        val (main, fragment) = mainOnNavigationTab()
        val b = fragment.binding
        awaitTrue { b.recycler1.childCount > 0 && b.recycler2.childCount > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("Search", "Mail", "Translate"), texts(b.recycler1, R.id.tvName))
        assertEquals(listOf("tools", "reading"), texts(b.recycler2, R.id.tvName))
        assertEquals(1, b.banner.adapter.realCount)
        // One NAVIGATE_HOT_LIST reply reached the tab: the grid's data was set once (LiveData
        // counts its values from -1).
        val version = LiveData::class.java.getDeclaredField("mVersion").apply { isAccessible = true }
        assertEquals(0, version.get(fragment.viewModel.selectedItem))

        val site = startedFrom(main, b.recycler1.getChildAt(1))
        assertEquals(WebActivity::class.java.name, site.component!!.className)
        assertEquals(backend.baseUrl() + "/site/mail", site.getStringExtra("url"))
        val bannerPage = (b.banner.viewPager2.getChildAt(0) as RecyclerView).getChildAt(0)
        assertEquals(backend.baseUrl() + "/site/nav-banner", startedFrom(main, bannerPage).getStringExtra("url"))
        val tile = startedFrom(main, b.recycler2.getChildAt(1))
        assertEquals(NavigationMoreActivity::class.java.name, tile.component!!.className)
        assertEquals(1, tile.getIntExtra("index", -1))
        assertEquals("READING", tile.getStringExtra("childPath"))
        assertEquals(0, startedFrom(main, b.llHotArrow).getIntExtra("index", -1))
        assertEquals(1, startedFrom(main, b.llWebArrow).getIntExtra("index", -1))
    }

    @Test
    fun moreScreenShowsThreePagesAtTheTappedCategory() {
        app
        val more = Robolectric.buildActivity(NavigationMoreActivity::class.java,
            Intent().putExtra("index", 1).putExtra("childPath", "READING")).setup().get()
        val b = more.binding
        awaitTrue { b.viewPager.adapter != null }
        assertTrue(ShadowDialog.getLatestDialog() is LoadingDialog)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, b.viewPager.currentItem)
        val strip = b.slidingTabLayout.getChildAt(0) as LinearLayout
        fun highlighted() = (0 until strip.childCount).filter {
            ((strip.getChildAt(it) as ViewGroup).getChildAt(0).background as ColorDrawable).color ==
                more.getColor(R.color.btn_bg_gradient_end)
        }
        assertEquals(listOf(1), highlighted())

        val pages = more.supportFragmentManager.fragments
        val tabs = pages.filterIsInstance<NavigationMoreTabsFragment>().single().binding
        assertEquals(listOf("tools", "reading"), texts(tabs.tabRecycler, 0))
        assertTrue(tabs.tabRecycler.getChildAt(1).isSelected)
        assertEquals(listOf("Library", "Dictionary"), texts(tabs.recycler, R.id.tvTitle))
        tabs.tabRecycler.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Calculator", "Converter"), texts(tabs.recycler, R.id.tvTitle))
        assertTrue(tabs.tabRecycler.getChildAt(0).isSelected)

        strip.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, b.viewPager.currentItem)
        assertEquals(listOf(0), highlighted())
        val ads = pages.filterIsInstance<NavigationMoreAdsFragment>().single().binding.recycler
        assertEquals(listOf("Search", "Mail", "Translate"), texts(ads, R.id.tvTitle))
        val install = pages.filterIsInstance<NavigationMoreInstallFragment>().single().binding.recycler
        assertEquals(listOf("Notes", "Calendar"), texts(install, R.id.tvTitle))
        val app = startedFrom(more, install.getChildAt(0).findViewById(R.id.tvInstall))
        assertEquals(backend.baseUrl() + "/site/notes", app.getStringExtra("url"))
    }

    @Test
    fun failedRequestLeavesTheTabEmptyUntilResumeAndTheMoreScreenWithoutPages() {
        app
        val main = Robolectric.buildActivity(MainActivity::class.java)
        lateinit var fragment: NavigationFragment
        withDeadDomain {
            main.setup()
            fragment = main.get().supportFragmentManager.fragments.filterIsInstance<NavigationFragment>().single()
            val more = Robolectric.buildActivity(NavigationMoreActivity::class.java).setup().get()
            awaitTrue { ShadowDialog.getLatestDialog()?.isShowing == false }
            assertNull(more.binding.viewPager.adapter)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(0, fragment.binding.recycler1.adapter!!.itemCount)
            assertEquals(0, fragment.binding.recycler2.adapter!!.itemCount)
        }
        main.pause().resume()
        awaitTrue { fragment.binding.recycler1.adapter!!.itemCount == 3 && fragment.binding.recycler2.adapter!!.itemCount == 2 }
    }
}
