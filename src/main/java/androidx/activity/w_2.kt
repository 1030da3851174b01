package androidx.activity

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
class w_2 private constructor(private val kind: Int) : () -> Any {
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
        @JvmField val w = w_2(0)
        @JvmField val v = w_2(1)
        @JvmField val x = w_2(2)
        @JvmField val k = w_2(3)
        @JvmField val m = w_2(4)
        @JvmField val n = w_2(5)
        @JvmField val o = w_2(6)
        @JvmField val p = w_2(7)
        @JvmField val q = w_2(8)
        @JvmField val y = w_2(9)
        @JvmField val z = w_2(10)
    }
}
