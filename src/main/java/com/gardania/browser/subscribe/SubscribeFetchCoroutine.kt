/*
 * Fetches the subscription URLs and the unavailable-node map from SubscribeManager's API
 * repository, then handles the two responses in turn. A successful subscription response updates
 * the app start time from the server timestamp, stores each tier's URL under its own fixed key and
 * starts SubscribeManager.updateSubscription. The keys of the unavailable-node response are saved
 * to the settings store as a JSON list. Failed responses are reported through the optional
 * callback, and any thrown error is reported as NODE_UPDATE_FAILED.
 */
package com.gardania.browser.subscribe

import app.json.typetoken.GsonUtils
import com.gardania.browser.MmkvStore
import com.gardania.browser.MyApplication
import com.gardania.browser.v2ray.service.SubscriptionUpdater
import com.gardania.browser.BuildConfig
import kotlinx.coroutines.CoroutineScope

/**
 * 获取订阅地址与无效线路域名，并通过回调通知结果
 */
class SubscribeFetchCoroutine(
    val callback: SubscribeCallback?,
    val testSpeed: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets an instance be launched directly as a coroutine block; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            // 两个请求都完成后再依次处理结果
            val subscribeResponse = SubscribeManager.apiRepository.value.getSubscribeUrl()
            val unavailableResponse = SubscribeManager.apiRepository.value.unavailableNode()

            subscribeResponse.run {
                if (isSuccess) {
                    timestamp?.toLong()?.let {
                        // A timestamp of 0 or below is ignored, leaving appStartTimeSeconds and
                        // the next-day timer as they were.
                        if (it > 0) {
                            MyApplication.Companion.appStartTimeSeconds = it
                            SubscriptionUpdater.timerForNextDay(it)
                        }
                    }
                    val subscriptionUrl = data
                    // API_SUCCESS is sent before the URLs are saved and before updateSubscription,
                    // which also receives the callback.
                    callback?.onResult(ResultCode.API_SUCCESS, null)
                    subscriptionUrl?.guest_subscribe?.subscribe_url?.let {
                        SubscribeManager.saveSubscription("95b3ed4278974918a450ddf7aeb8f216", it)
                    }
                    subscriptionUrl?.trial_subscribe?.subscribe_url?.let {
                        SubscribeManager.saveSubscription("95b3ed4278974918a450ddf7aeb8f217", it)
                    }
                    subscriptionUrl?.vip_subscribe?.subscribe_url?.let {
                        SubscribeManager.saveSubscription("95b3ed4278974918a450ddf7aeb8f218", it)
                    }
                    SubscribeManager.updateSubscription(testSpeed, callback)
                } else {
                    callback?.onResult(ResultCode.API_FAILED, null)
                }
            }

            unavailableResponse.run {
                if (isSuccess) {
                    timestamp?.toLong()?.let {
                        if (it > 0) {
                            MyApplication.Companion.appStartTimeSeconds = it
                            SubscriptionUpdater.timerForNextDay(it)
                        }
                    }
                    val subscriptionUrl = data
                    val list = ArrayList<String>()
                    if (subscriptionUrl != null) {
                        // Only the map's keys are kept, each cast to String; a non-String key
                        // throws and ends up as NODE_UPDATE_FAILED, while a null map stores an
                        // empty list.
                        for (key in subscriptionUrl.keys) {
                            list.add(key as String)
                        }
                    }
                    MmkvStore.getSettingsStore().putString("domain_unavailable_key", GsonUtils.toJson(list))
                } else {
                    // This can follow an API_SUCCESS already sent for the subscription response,
                    // so the callback may receive two results from one run.
                    callback?.onResult(ResultCode.API_FAILED, null)
                }
            }

        } catch (e: Throwable) {
            (if (BuildConfig.DEBUG) "获取订阅数据发生异常${e.toString()}" else "")
            callback?.onResult(ResultCode.NODE_UPDATE_FAILED, null)
        }
    }
}
