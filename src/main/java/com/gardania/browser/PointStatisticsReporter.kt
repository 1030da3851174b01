/*
 * Every two minutes, while the caller's Job is active, sends an app heartbeat for the current
 * session and a VPN heartbeat for the current point through RequestHandler, with no loading shown
 * and failures ignored; a null value skips its heartbeat.
 */
package com.gardania.browser

import com.mitabex.base.mvvm.RequestHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay

suspend fun AppViewModel.pointStatisticsReporter() { // 启动一个协程定时上传流量信息，本地统计
    try {
        while (true) {
            val job = currentCoroutineContext()[Job]

            // A missing Job counts as active.
            if (job?.isActive != false) {
                sessionLiveData.value?.let { session ->
                    RequestHandler(this) { apiRepository.appHeart(session) }.apply {
                        onFailure = { }
                        showLoading = false
                    }.start()
                }
                // 调用 API 上传流量信息
                pointLiveData.value?.let { point ->
                    RequestHandler(this) { apiRepository.vpnHeart(point) }.apply {
                        onFailure = { }
                        showLoading = false
                    }.start()
                }
                // 每2分钟调用一次本地统计
                delay(120000)
            } else {
                break
            }
        }
    } catch (e: Exception) {
        // Cancellation thrown from delay also lands here, ending the loop.
        e.printStackTrace()
    }
}
