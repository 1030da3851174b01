package com.gardania.browser

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.gardania.browser.home.bean.SelectorUtils
import com.gardania.browser.home.ui.HomeFragment
import com.gardania.browser.home.ui.PayActivity
import com.gardania.browser.home.ui.SelectorActivity
import com.gardania.browser.main.MainActivity
import com.gardania.browser.v2ray.dto.SubscriptionItem
import com.gardania.browser.v2ray.handler.MmkvManager
import com.gardania.browser.v2ray.service.V2RayProxyOnlyService
import com.gardania.browser.web.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast

/**
 * The VPN from the Home tab's switch: the consent the code asks for, the proxy service it starts
 * (run here with Robolectric.buildService, as the system would run it), the state coming back by
 * the service's broadcasts, and the connection statistics sent to the backend stand-in.
 */
class VpnTest : AppTest() {
    private lateinit var main: ActivityController<MainActivity>
    private var service: ServiceController<V2RayProxyOnlyService>? = null
    private lateinit var serviceIntent: Intent

    /** The Home tab once the start has stored the stand-in's nodes and selected one. */
    private fun home(): HomeFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        awaitTrue(15000) { !MmkvManager.getSelectServer().isNullOrEmpty() }
        return main.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
    }

    /** Grants the VPN consent asked for and runs the service the app started. */
    private fun grantAndRunService(activity: Activity) {
        val consent = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        serviceIntent = shadowOf(app).nextStartedService
        assertEquals(V2RayProxyOnlyService::class.java.name, serviceIntent.component?.className)
        service = Robolectric.buildService(V2RayProxyOnlyService::class.java, serviceIntent).create().startCommand(0, 1)
    }

    private fun connect(home: HomeFragment) {
        home.binding.btnConnect.performClick()
        grantAndRunService(main.get())
        awaitTrue { home.binding.tvPointUpgrade.text == "Connected" }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun stopTheService() {
        service?.destroy()
        idle()
    }

    @Test
    fun switchOnConnectsTheSelectedNode() {
        val home = home()
        connect(home)
        assertTrue(home.binding.btnConnect.isChecked)
        assertEquals(true, AppViewModelHolder.getAppViewModel().vpnRunningLiveData.value)
        // The backend's answer to startConnection: an automatic pick (type 1), then its heartbeat.
        val vm = AppViewModelHolder.getAppViewModel()
        awaitTrue { !vm.pointLiveData.value?.connection_token.isNullOrEmpty() }
        assertEquals(1, vm.pointLiveData.value!!.connection_type)
        awaitTrue {
            backend.requests().dropWhile { it != "POST /api/v1/connection/startConnection" }
                .contains("POST /api/v1/connection/connectionHeartbeat")
        }
    }

    @Test
    fun switchOffStopsTheServiceAndEndsTheConnection() {
        val home = home()
        connect(home)
        val vm = AppViewModelHolder.getAppViewModel()
        awaitTrue { !vm.pointLiveData.value?.connection_token.isNullOrEmpty() }
        home.binding.btnConnect.performClick()
        idle()
        assertTrue(shadowOf(service!!.get()).isStoppedBySelf)
        service!!.destroy()
        service = null
        awaitTrue { home.binding.tvPointUpgrade.text == "Not connected" }
        assertFalse(home.binding.btnConnect.isChecked)
        assertEquals(false, vm.vpnRunningLiveData.value)
        awaitRequest("/api/v1/connection/endConnection")
    }

    @Test
    fun aFailedConnectLeavesTheSwitchOffAndIsNotRetried() {
        val home = home()
        awaitTrue { SelectorUtils.guestList.isNotEmpty() }
        SelectorUtils.vipList.clear()
        SelectorUtils.guestList.clear()
        val starts = served("/api/v1/connection/startConnection")
        home.binding.btnConnect.performClick()
        awaitTrue { served("/api/v1/connection/startConnection") == starts + 1 }
        idle()
        assertFalse(home.binding.btnConnect.isChecked)
        idle(7)
        Thread.sleep(1000)
        assertEquals(starts + 1, served("/api/v1/connection/startConnection"))
    }

    @Test
    fun aConnectionStartedElsewhereTurnsTheSwitchOnAndStartsNothingMore() {
        val home = home()
        val starts = served("/api/v1/connection/startConnection")
        service = Robolectric.buildService(V2RayProxyOnlyService::class.java).create().startCommand(0, 1)
        awaitTrue { home.binding.btnConnect.isChecked }
        Thread.sleep(1000)
        idle()
        assertEquals(starts, served("/api/v1/connection/startConnection"))
    }

    @Test
    fun leavingStopsARunningVpn() {
        connect(home())
        val vm = AppViewModelHolder.getAppViewModel()
        // The browser menu's exit.
        val web = Robolectric.buildActivity(WebActivity::class.java).setup()
        web.get().binding.flMenu.performClick()
        idle()
        web.get().window.decorView.findViewById<View>(R.id.menuExit).performClick()
        idle()
        assertTrue(shadowOf(service!!.get()).isStoppedBySelf)
        // Destroyed before the exit's wait is over, so the test's process is not ended.
        web.destroy()
        service!!.destroy()
        awaitTrue { vm.vpnRunningLiveData.value == false }
        // Leaving the main screen.
        service = Robolectric.buildService(V2RayProxyOnlyService::class.java, serviceIntent).create().startCommand(0, 1)
        awaitTrue { vm.vpnRunningLiveData.value == true }
        main.pause().stop().destroy()
        idle()
        assertTrue(shadowOf(service!!.get()).isStoppedBySelf)
    }

    @Test
    fun theSwitchAndTheNodeListKeepTheirChecks() {
        // A device that once had VIP keeps the VIP subscription; this user is a guest.
        MmkvManager.encodeSubscription("95b3ed4278974918a450ddf7aeb8f218", SubscriptionItem(url = backend.baseUrl() + "/sub/guest"))
        val home = home()
        awaitTrue { SelectorUtils.vipList.isNotEmpty() }
        val selected = MmkvManager.getSelectServer()

        // No node selected: the switch says so and stays off.
        MmkvManager.setSelectServer("")
        home.binding.btnConnect.performClick()
        assertEquals("No node selected", ShadowToast.getTextOfLatestToast())
        assertFalse(home.binding.btnConnect.isChecked)
        assertNull(shadowOf(app).nextStartedService)
        MmkvManager.setSelectServer(selected!!)

        home.binding.tvSelect.performClick()
        val selector = Robolectric.buildActivity(SelectorActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        // A VIP node opens the purchase screen and is not selected.
        (selector.binding.vipServer.getChildAt(1).findViewById<ViewGroup>(R.id.child)).getChildAt(0).performClick()
        assertEquals(PayActivity::class.java.name, shadowOf(selector).nextStartedActivity.component?.className)
        assertEquals(selected, MmkvManager.getSelectServer())
        // A guest node is stored and connected as a manual pick (type 2).
        val guest = SelectorUtils.guestList.first { it.guid != selected }
        val row = selector.binding.guestServer.getChildAt(SelectorUtils.guestList.indexOf(guest) + 1)
        row.findViewById<ViewGroup>(R.id.child).getChildAt(0).performClick()
        assertEquals(guest.children[0].guid, MmkvManager.getSelectServer())
        val vm = AppViewModelHolder.getAppViewModel()
        awaitTrue { !vm.pointLiveData.value?.connection_token.isNullOrEmpty() }
        assertEquals(2, vm.pointLiveData.value!!.connection_type)
    }
}
