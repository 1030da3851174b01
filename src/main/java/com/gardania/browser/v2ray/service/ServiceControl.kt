package com.gardania.browser.v2ray.service

import android.app.Service

/**
 * The running proxy service, as V2RayServiceManager drives it.
 */
interface ServiceControl {
    fun getService(): Service

    fun startService()

    fun stopService()

    fun vpnProtect(socket: Int): Boolean
}
