/*
 * Fetches the public config and then a domain list from apiRepository. The config is kept in the
 * view model, saved as JSON and announced through configLoadedLiveData, while the domain list goes
 * to DynamicDomainManager. Any successful response with a positive timestamp also resets the app
 * start time and the next-day subscription timer.
 */
package com.gardania.browser

import com.gardania.browser.network.DynamicDomainManager
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.gardania.browser.v2ray.service.SubscriptionUpdater
import com.gardania.browser.v2ray.util.JsonUtil

suspend fun AppViewModel.initConfigLoader(){
    try {
        val response = apiRepository.getPublicConfig()
        if (response.isSuccess) {
            val time=response.timestamp?.toLong()
            if (time!=null &&time>0) {
                MyApplication.appStartTimeSeconds =time
                SubscriptionUpdater.timerForNextDay( time )
            }
            publicConfig = response.data
            MmkvUserManager.setPublicConfig(JsonUtil.toJson(publicConfig))
            configLoadedLiveData.postValue(true)
        }
        if (!response.isSuccess) {
            response.msg
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // This is a separate try block, so an exception from the config request does not skip this
    // one.
    try {
        val response = apiRepository.getArray()
        if (response.isSuccess) {
            val time=response.timestamp?.toLong()
            if (time!=null &&time>0){
                MyApplication.appStartTimeSeconds =time
                SubscriptionUpdater.timerForNextDay( time )
            }
            response.data?.let {
                DynamicDomainManager.updateDomain(it)
            }
        }
        if (!response.isSuccess) {
            response.msg
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
