/*
 * Measures one cached server's TCP ping, stores the delay on the item, in SelectorUtils.delayMap
 * and via MmkvManager, and reports it through the callback. Calls share an AtomicInteger, and the
 * call that brings it to the size of serversCopy sends SPEED_TEST_END, so each item must increment
 * it once, skipped ones included. The class wraps the call as a suspend block.
 */
package com.gardania.browser

import com.gardania.browser.home.bean.SelectorUtils
import com.gardania.browser.subscribe.ResultCode
import com.gardania.browser.subscribe.SubscribeCallback
import com.gardania.browser.v2ray.dto.ServersCache
import com.gardania.browser.v2ray.handler.MmkvManager
import com.gardania.browser.v2ray.handler.SpeedtestManager
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope

suspend fun serverSpeedTestTask(
    item: ServersCache,
    testNum: AtomicInteger,
    serversCopy: MutableList<ServersCache>,
    callback: SubscribeCallback?,
    isOnlyGuest:Boolean
) {

    if (BuildConfig.DEBUG) {
        item.guid
    }

    val server = item.profile.server
    val serverPort = item.profile.serverPort
    // 先判断参数是否有效，如果无效，直接跳过
    if (server == null || serverPort == null || (isOnlyGuest&&item.profile.subscriptionId!="95b3ed4278974918a450ddf7aeb8f216")) {

        if (BuildConfig.DEBUG) {
            item.guid
        }

        // 如果无效，也要增加计数，避免进度跳不到100%
        val finished = testNum.incrementAndGet()
        if (BuildConfig.DEBUG) {
            testNum.toString()
            serversCopy.size
        }
        // incrementAndGet hands each call a distinct total, so only one call matches the size, for
        // example the tenth of ten.
        if (finished == serversCopy.size) {
            callback?.let {
                testNum.toString()
                it.onResult(ResultCode.SPEED_TEST_END, null)
            }
        }
        return
    }

    val time = SpeedtestManager.tcping(server, serverPort.toInt())
    item.delay=time
    SelectorUtils.delayMap[item.guid]=time
    MmkvManager.encodeServerTestDelayMillis(item.guid, time)
    // The result goes out before the increment, so the end signal follows the last result.
    callback?.let { it.onResult(ResultCode.SPEED_TEST_RESULT, item) }
    if (BuildConfig.DEBUG) {
        item.guid
    }
    val finished = testNum.incrementAndGet()
    if (BuildConfig.DEBUG) {
        testNum.toString()
        serversCopy.size
    }
    if (finished == serversCopy.size) {
        callback?.let {
            testNum.toString()
            it.onResult(ResultCode.SPEED_TEST_END, null)
        }
    }
}

/**
 * serverSpeedTestTask as a coroutine block, as SubscribeManager launches it.
 */
class ServerSpeedTestTask(
    private val item: ServersCache,
    private val testNum: AtomicInteger,
    private val serversCopy: MutableList<ServersCache>,
    private val callback: SubscribeCallback?,
    private val isOnlyGuest: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        serverSpeedTestTask(item, testNum, serversCopy, callback, isOnlyGuest)
}
