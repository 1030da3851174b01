package com.gardania.browser.v2ray.util

import android.content.Context
import android.content.Intent
import java.io.Serializable

/**
 * Messages between the app and the proxy service go as broadcasts limited to this app's package:
 * extra "key" is the message id, extra "content" its payload.
 */
object MessageUtil {
    const val ACTION_SERVICE = "com.gardania.browser.v2ray.action.service"
    const val ACTION_ACTIVITY = "com.gardania.browser.v2ray.action.activity"

    fun sendMsg2Service(ctx: Context, what: Int, content: Serializable) {
        sendMsg(ctx, ACTION_SERVICE, what, content)
    }

    /**
     * Delay tests are answered by the service side too (key 7 with the guid to test).
     */
    fun sendMsg2TestService(ctx: Context, what: Int, content: Serializable) {
        sendMsg(ctx, ACTION_SERVICE, what, content)
    }

    fun sendMsg2UI(ctx: Context, what: Int, content: Serializable) {
        sendMsg(ctx, ACTION_ACTIVITY, what, content)
    }

    private fun sendMsg(ctx: Context, action: String, what: Int, content: Serializable) {
        val intent = Intent(action)
        intent.`package` = ctx.packageName
        intent.putExtra("key", what)
        intent.putExtra("content", content)
        ctx.sendBroadcast(intent)
    }
}
