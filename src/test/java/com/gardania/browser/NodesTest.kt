package com.gardania.browser

import android.Manifest.permission.BIND_JOB_SERVICE
import android.app.job.JobScheduler
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.gardania.browser.home.bean.SelectorUtils
import com.gardania.browser.home.ui.HomeFragment
import com.gardania.browser.login.LoginSessionManager
import com.gardania.browser.main.MainActivity
import com.gardania.browser.subscribe.ResultCode
import com.gardania.browser.subscribe.SubscribeCallback
import com.gardania.browser.subscribe.SubscribeManager
import com.gardania.browser.v2ray.dto.SubscriptionItem
import com.gardania.browser.v2ray.handler.MmkvManager
import com.gardania.browser.v2ray.service.SubscriptionUpdater
import com.gardania.browser.v2ray.service.V2RayServiceManager
import com.gardania.browser.v2ray.util.MessageUtil
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The node list: the subscription the guest login fetches from the backend stand-in, its nodes in
 * the node store and the country lists, the node picked for the user, and the hourly update.
 */
class NodesTest : AppTest() {
    private fun start(): HomeFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        awaitTrue(15000) { !MmkvManager.getSelectServer().isNullOrEmpty() }
        return main.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
    }

    @Test
    fun theGuestSubscriptionIsStoredGroupedAndPicked() {
        // As in a new process, no speed test ran in the last 10 seconds.
        SubscribeManager.lastSpeedTestTime = 0
        val home = start()
        awaitRequest("/sub/guest")
        awaitTrue { MmkvManager.decodeServerList().size == 5 }
        val nodes = MmkvManager.decodeServerList().map { MmkvManager.decodeServerConfig(it)!! }
        assertTrue(nodes.all { it.subscriptionId == "95b3ed4278974918a450ddf7aeb8f216" && it.server == "127.0.0.1" })
        assertEquals(backend.baseUrl() + "/sub/guest", MmkvManager.decodeSubscription("95b3ed4278974918a450ddf7aeb8f216")!!.url)
        // Grouped by country, in the app's language; the two US nodes share one group.
        assertEquals(listOf("UnitedStates", "Japan", "HongKong", "Singapore"), SelectorUtils.guestList.map { it.name })
        assertEquals(2, SelectorUtils.guestList[0].children.size)
        // The pick is one of them and Home shows its country.
        val picked = SelectorUtils.guestList.first { g -> g.children.any { it.guid == MmkvManager.getSelectServer() } }
        awaitTrue { home.binding.tvSelect.text == picked.name }
        // Every node answers at once on this machine, and each connect counts as measured.
        val guids = MmkvManager.decodeServerList()
        awaitTrue(15000) { guids.all { SelectorUtils.delayMap[it] != null } }
        assertTrue(guids.all { SelectorUtils.delayMap[it]!! > 0 })
    }

    @Test
    fun aGuestIsGivenAGuestNode() {
        // A device that once had VIP keeps the VIP subscription; this user is a guest.
        MmkvManager.encodeSubscription("95b3ed4278974918a450ddf7aeb8f218", SubscriptionItem(url = backend.baseUrl() + "/sub/guest"))
        // The application's start logs the guest in once; that login updates the nodes and picks one.
        app
        awaitTrue(15000) { !MmkvManager.getSelectServer().isNullOrEmpty() }
        assertTrue(SelectorUtils.vipList.isNotEmpty())
        assertFalse(SelectorUtils.isVip(MmkvManager.getSelectServer()))
        // A VIP node left selected is replaced at the next update, as the guest login runs it.
        val vipNode = SelectorUtils.vipList[0].guid
        MmkvManager.setSelectServer(vipNode)
        SubscribeManager.startUpdates(true, null, null)
        awaitTrue(15000) { MmkvManager.getSelectServer() != vipNode }
        assertFalse(SelectorUtils.isVip(MmkvManager.getSelectServer()))
        assertTrue(SelectorUtils.guestList.any { g -> g.children.any { it.guid == MmkvManager.getSelectServer() } })
    }

    @Test
    fun theHourlyUpdateIsEnqueuedOnce() {
        start()
        awaitRequest("/sub/guest")
        // Each guest login (the hourly worker's too) updates the nodes and schedules the work again.
        val fetches = backend.requests().count { it == "GET /sub/guest" }
        LoginSessionManager.requestGuestLogin(null)
        awaitTrue { backend.requests().count { it == "GET /sub/guest" } > fetches }
        val works = WorkManager.getInstance(app).getWorkInfosForUniqueWork("subscription_updater").get()
            .filter { it.state == WorkInfo.State.ENQUEUED }
        assertEquals(1, works.size)
        assertTrue(works[0].tags.contains(SubscriptionUpdater.UpdateTask::class.java.name))
        // It is scheduled as a job of WorkManager's job service, which the app declares.
        val jobs = app.getSystemService(JobScheduler::class.java)
        awaitTrue { jobs.allPendingJobs.isNotEmpty() }
        assertTrue(jobs.allPendingJobs.all { app.packageManager.getServiceInfo(it.service, 0).permission == BIND_JOB_SERVICE })
    }

    @Test
    fun anUpdateWhoseSelectedNodeIsGoneReportsTheNodeUpdateFailed() {
        start()
        // The app's own updates at start (one per guest login) end first, or their node pick
        // would replace the one taken away below.
        var fetches = -1
        awaitTrue(15000) {
            val now = backend.requests().count { it == "GET /sub/guest" }
            (now == fetches).also { fetches = now; Thread.sleep(500) }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The picked node is no longer in the node store, as when its subscription dropped it.
        MmkvManager.setSelectServer("gone")
        val results = CopyOnWriteArrayList<ResultCode>()
        SubscribeManager.startUpdates(false, object : SubscribeCallback {
            override fun onResult(result: ResultCode, data: Any?) { results.add(result) }
        }, null)
        awaitTrue(15000) { ResultCode.COMPLETE_SUCCESS in results }
        assertTrue(ResultCode.NODE_UPDATE_FAILED in results)
    }

    @Test
    fun delayTestsGoOnAfterANodeThatFailedFourTimesEarlierAnswers() {
        start()
        val (first, next) = AppViewModelHolder.getAppViewModel().serverCacheList.map { it.guid }
        fun asked(guid: String) = shadowOf(app).broadcastIntents
            .count { it.getIntExtra("key", 0) == V2RayServiceManager.MSG_MEASURE_CONFIG && it.getStringExtra("content") == guid }
        // Four failed tests of the first node move the tests on to the next; a later test fails
        // once more, then the node answers.
        repeat(5) {
            MessageUtil.sendMsg2UI(app, V2RayServiceManager.MSG_MEASURE_CONFIG_SUCCESS, Pair(first, -1L))
            idle(0)
        }
        val asks = asked(next)
        MessageUtil.sendMsg2UI(app, V2RayServiceManager.MSG_MEASURE_CONFIG_SUCCESS, Pair(first, 80L))
        idle(0)
        assertEquals(asks + 1, asked(next))
    }
}
