package com.gardania.browser.home.ui

import androidx.fragment.app.FragmentActivity
import com.gardania.browser.v2ray.service.V2RayServiceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Delay and start V2RayService
 */
suspend fun startVServiceDelayed(activity: FragmentActivity) {
    // Waits 500 ms first; if that wait is cancelled, the service is never started.
    try {
        delay(500)
    } catch (e: Exception) {
        return
    }
    try {
        V2RayServiceManager.startVService(activity)
    } catch (e: Exception) {
        // do nothing
    }
}

/** startVServiceDelayed as a coroutine block, for the Java callers. */
class VServiceDelayStarter(private val activity: FragmentActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = startVServiceDelayed(activity)
}
