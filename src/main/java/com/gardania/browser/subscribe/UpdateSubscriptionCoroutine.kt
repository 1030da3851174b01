/*
 * Refreshes all subscriptions with retries, then hands off to server selection.
 * updateSubscriptionCoroutine first empties the DebugDialog logs. It then calls
 * updateConfigViaSubAll up to 11 times, and each round checks that the selected server still
 * decodes and builds its V2Ray config. A positive result reports NODE_UPDATE_SUCCESS, otherwise
 * failure is reported. In both cases selectServerCoroutine then runs on the main dispatcher.
 * UpdateSubscriptionCoroutine wraps this call as a suspend block that takes a CoroutineScope.
 */
package com.gardania.browser.subscribe

import com.mitabex.base.AppContext
import com.gardania.browser.mine.dialog.DebugDialog
import com.gardania.browser.v2ray.handler.AngConfigManager
import com.gardania.browser.v2ray.handler.MmkvManager
import com.gardania.browser.v2ray.handler.V2rayConfigManager
import com.gardania.browser.BuildConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun updateSubscriptionCoroutine(callback: SubscribeCallback?, testSpeed: Boolean) {
    try {
        DebugDialog.gResult.delete(0, DebugDialog.gResult.length)
        DebugDialog.tResult.delete(0, DebugDialog.tResult.length)
        DebugDialog.vResult.delete(0, DebugDialog.vResult.length)
    }catch (e:Throwable){
        // clearing the debug logs must not stop the update
    }
    try {
        run update@{
            var flag = false
            // i runs over 0..10, so there are at most 11 rounds. A round with result <= 0 waits 6
            // s even on the last one, so running out of rounds spends 66 s in delays.
            for (i in 0..10) {
                val result = AngConfigManager.updateConfigViaSubAll()
                DebugDialog.otherDebug.append("更新结果：${result}\n retry=${i}")
                val config = MmkvManager.getSelectServer()
                // A missing or undecodable selection ends the loop at once with flag still false,
                // which sends control to the failure path after the loop.
                if (config == null) {
                    if (i == 10) {
                        callback?.onResult(ResultCode.NODE_UPDATE_FAILED, null)
                    }
                    break
                } else {
                    val serverConfig = MmkvManager.decodeServerConfig(config)
                    if (serverConfig == null) {
                        if (i == 10) {
                            callback?.onResult(ResultCode.NODE_UPDATE_FAILED, null)
                        }
                        break
                    } else {
                        if (BuildConfig.DEBUG) {
                            serverConfig.toString()
                        }
                        val context = AppContext.getContext()
                        if (BuildConfig.DEBUG) {
                            context.toString()
                        }
                        // The config for the selected server is rebuilt on every round before the
                        // result is checked.
                        val retFile = V2rayConfigManager.getV2rayConfig(context, config)
                        if (BuildConfig.DEBUG) {
                            retFile.toString()
                            retFile.status
                        }
                    }
                }
                if (result <= 0) {
                    delay(6_000)
                    continue
                } else {
                    flag = true
                    callback?.onResult(ResultCode.NODE_UPDATE_SUCCESS, null)
                    break
                }
            }
            // SPEED_TEST_END goes to SubscribeManager.callback, not to the callback passed in.
            if (!flag) {
                callback?.onResult(ResultCode.NODE_UPDATE_FAILED, null)
                SubscribeManager.callback?.onResult(ResultCode.SPEED_TEST_END, null)
            }
        }
    } catch (e: Throwable) {
        if (BuildConfig.DEBUG) e.toString()
        callback?.onResult(ResultCode.NODE_UPDATE_FAILED, null)
        SubscribeManager.callback?.onResult(ResultCode.SPEED_TEST_END, null)
    }
    // This runs after both success and failure, so the passed callback can receive
    // NODE_UPDATE_FAILED and then COMPLETE_SUCCESS from the selection step.
    withContext(Dispatchers.Main) {
        selectServerCoroutine(callback, testSpeed)
    }
}

/**
 * updateSubscriptionCoroutine as a coroutine block, as SubscribeManager launches it.
 */
class UpdateSubscriptionCoroutine(
    private val callback: SubscribeCallback?,
    private val testSpeed: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is not used, and the update runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = updateSubscriptionCoroutine(callback, testSpeed)
}
