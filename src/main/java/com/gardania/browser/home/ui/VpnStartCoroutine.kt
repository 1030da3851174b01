/*
 * Waits 500 ms, then uses VpnService.prepare to check for VPN permission. If prepare returns an
 * intent, the permission request goes through the activity's result launcher; otherwise the V2Ray
 * service starts directly.
 */
package com.gardania.browser.home.ui

import android.net.VpnService
import com.gardania.browser.v2ray.service.V2RayServiceManager
import kotlinx.coroutines.delay

suspend fun startVpnCoroutine(activity: SelectorActivity) {
    try {
        delay(500)
    } catch (e: Exception) {
        // If the delay is cancelled, it throws and the function returns before any VPN work.
        return
    }
    try {
        VpnService.prepare(activity)?.let { intent ->
            activity.activityResultLauncher.launch(intent)
        } ?: V2RayServiceManager.startVService(activity)
    } catch (e: Exception) {

    }
}
