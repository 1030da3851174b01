/*
 * Waits one second and, while a server's failure count stays under four, asks the test service to
 * measure that server again; the class wraps this as a suspend block.
 */
package com.gardania.browser

import com.gardania.browser.v2ray.service.V2RayServiceManager
import com.gardania.browser.v2ray.util.MessageUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun AppViewModel.delayedTestMessageTask(resultPair: Pair<String, Long>){
    delay(1000)
    // A missing entry counts as zero failures, so counts 0 to 3 retry and 4 or more stop.
    if ( (failCountMap[resultPair.first] ?: 0) <4) {
        if (BuildConfig.DEBUG) {
            "Server ${resultPair.first} test delay ${resultPair.second}" +
                    "失败次数${failCountMap.get(resultPair.first)}"
        }
        MessageUtil.sendMsg2TestService(getAppInstance(), V2RayServiceManager.MSG_MEASURE_CONFIG, resultPair.first)
    }
}

/**
 * delayedTestMessageTask as a coroutine block, as AppViewModel launches it.
 */
class DelayedTestMessageTask(
    private val viewModel: AppViewModel,
    private val resultPair: Pair<String, Long>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.delayedTestMessageTask(resultPair)
}
