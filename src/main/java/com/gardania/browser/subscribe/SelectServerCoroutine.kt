/*
 * Picks the active server after a subscription refresh, so the user is left with a usable
 * selection. It refreshes the server cache and moves a guest-only user off VIP auto mode or off a
 * VIP server. When no permitted server is selected, it stores a random node guid from the VIP list
 * or the guest list. The callback then gets COMPLETE_SUCCESS, followed by an optional speed test
 * of all nodes. Any throwable instead sends NODE_UPDATE_FAILED and SPEED_TEST_END.
 */
package com.gardania.browser.subscribe

import android.os.Handler
import android.os.Looper
import com.mitabex.base.AppContext
import com.gardania.browser.AppViewModelHolder
import com.gardania.browser.home.bean.SelectorUtils
import com.gardania.browser.v2ray.handler.MmkvManager
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.gardania.browser.v2ray.service.V2RayServiceManager
import com.gardania.browser.BuildConfig
import kotlin.random.Random

fun selectServerCoroutine(callback: SubscribeCallback?, testSpeed: Boolean) {
    try {
        // set when a guest-only user had a VIP server or VIP auto mode, which is reset to the default
        var guestReset = false
        AppViewModelHolder.getAppViewModel().updateServerCache()
        if (SelectorUtils.onlyCanUseGuest() && (MmkvUserManager.getServerAuto() == "vip"
                    || SelectorUtils.isVip(MmkvManager.getSelectServer()))
        ) {
            MmkvUserManager.setServerAuto("default")
            guestReset = true
        }
        val selectServer = MmkvManager.getSelectServer()
        val temp = SelectorUtils.findCurrentPointNameWithPerm()
        // A new pick is made when no server is stored or findCurrentPointNameWithPerm finds none
        // for the current permissions.
        if (selectServer == null || temp == null) {
            var selected = ""
            // Any other auto mode leaves selected empty, so an empty guid is stored.
            if (MmkvUserManager.getServerAuto() == "default"
                || MmkvUserManager.getServerAuto() == "vip"
                || MmkvUserManager.getServerAuto() == "hand"
            ) {
                // A guest-only user is given a guest node.
                selected = if (!SelectorUtils.onlyCanUseGuest() && SelectorUtils.vipList.isNotEmpty()) {
                    val r = Random.nextInt(SelectorUtils.vipList.size)
                    SelectorUtils.vipList[r].guid ?: ""
                } else {
                    // An empty guest list makes Random.nextInt throw, which lands in the catch
                    // block and reports failure.
                    val r = Random.nextInt(SelectorUtils.guestList.size)
                    SelectorUtils.guestList[r].guid ?: ""
                }
            }
            MmkvManager.setSelectServer(selected)
            // Only a user who was reset and has the VPN running is restarted. The service stops,
            // and TaskRunnable(0) is posted on the main looper 500 ms later.
            if (guestReset && AppViewModelHolder.getAppViewModel().vpnRunningLiveData.value == true) {
                V2RayServiceManager.stopVService(AppContext.getContext())
                Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(0), 500)
            }
        }
        callback?.onResult(ResultCode.COMPLETE_SUCCESS, null)
        if (testSpeed) {
            SubscribeManager.speedTestAll(null)
        }
    } catch (e: Throwable) {
        if (BuildConfig.DEBUG) e.toString()
        callback?.onResult(ResultCode.NODE_UPDATE_FAILED, null)
        callback?.onResult(ResultCode.SPEED_TEST_END, null)
    }
}
