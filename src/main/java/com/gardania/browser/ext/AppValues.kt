/*
 * Each companion field is a function object fixed to one kind, and invoking it returns that kind's
 * value: a named MMKV store, a Gson, an IO coroutine scope, a payment adapter, or a VPN status
 * text. Kinds are matched only inside invoke, so each field's number must agree with its branch
 * there.
 */
package com.gardania.browser.ext

import com.gardania.browser.home.adapter.PayTypeAdapter
import com.gardania.browser.home.adapter.VipPriceAdapter
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app's lazy initializers and fixed texts, one per kind.
 */
class AppValues private constructor(private val kind: Int) : () -> Any {
    /**
     * Each call builds a new Gson, scope or adapter, so a caller needing one shared instance must
     * keep the first result.
     */
    override fun invoke(): Any = when (kind) {
        0 -> MMKV.mmkvWithID("mmkv_user_id")
        1 -> MMKV.mmkvWithID("SETTING")
        2 -> Gson()
        3 -> CoroutineScope(SupervisorJob() + Dispatchers.IO)
        4 -> "running"
        5 -> "stopped"
        6 -> "started"
        7 -> "start failed"
        9 -> PayTypeAdapter()
        10 -> VipPriceAdapter()
        else -> "stopped by the core"
    }

    companion object {
        @JvmField val userStore = AppValues(0)
        @JvmField val settingsStore = AppValues(1)
        @JvmField val gson = AppValues(2)
        @JvmField val ioScope = AppValues(3)
        @JvmField val vpnRunning = AppValues(4)
        @JvmField val vpnStopped = AppValues(5)
        @JvmField val vpnStarted = AppValues(6)
        @JvmField val vpnStartFailed = AppValues(7)
        /**
         * Kind 8 has no branch of its own and reaches the else text.
         */
        @JvmField val vpnStoppedByCore = AppValues(8)
        @JvmField val payTypeAdapter = AppValues(9)
        @JvmField val vipPriceAdapter = AppValues(10)
    }
}
