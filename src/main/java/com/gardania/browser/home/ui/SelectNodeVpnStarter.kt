/*
 * Reports a point statistic for the node selection mode, waits 500 ms, then starts the VPN
 * service, asking for VPN permission first when the system requires it.
 */
package com.gardania.browser.home.ui

import com.gardania.browser.AppViewModelHolder

import android.net.VpnService

import com.gardania.browser.MyApplication
import com.gardania.browser.model.PointStatisticsBean
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.gardania.browser.v2ray.service.V2RayServiceManager

import kotlinx.coroutines.delay

class SelectNodeVpnStarter(private val activity: SelectNodeActivity) {
    suspend operator fun invoke() {
        try {
            // Reports 2 when the server auto setting equals "hand", and 1 for any other value.
            if (MmkvUserManager.getServerAuto() == "hand") AppViewModelHolder.getAppViewModel().reportPointStatistics(
                PointStatisticsBean(2)) else AppViewModelHolder.getAppViewModel()
                .reportPointStatistics(PointStatisticsBean(1))
            delay(500)
        } catch (_: Exception) {
            // If the report or the delay throws, the VPN start is skipped entirely.
            return
        }

        try {
            // prepare returns null when the app already holds VPN consent; otherwise the returned
            // intent must be shown to the user first, and its result arrives through
            // requestVpnPermission.
            val intent = VpnService.prepare(activity)
            if (intent == null) {
                V2RayServiceManager.startVService(activity)
            } else {
                activity.requestVpnPermission.launch(intent)
            }
        } catch (_: Exception) {
        }
    }
}
