package com.gardania.browser.subscribe

import com.mitabex.base.BaseApplication
import com.gardania.browser.v2ray.service.V2RayServiceManager
import com.gardania.browser.web.WebFragment

/**
 * mode 0 starts the V2Ray service; mode 1 is the WebView proxy-override callback and does nothing.
 */
class TaskRunnable(val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                try {
                    V2RayServiceManager.startVService(BaseApplication.getContext())
                } catch (e: Exception) {
                }
            }
            1 -> {
                WebFragment.DEFAULT_INDEX
            }
        }
    }
}
