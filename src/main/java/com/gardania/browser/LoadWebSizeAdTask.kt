/*
 * Requests the web ad content and, on success, posts the children of the first list entry to the
 * shared view model's contentLiveData. A positive server timestamp also resets the app start time
 * and the next-day subscription timer.
 */
package com.gardania.browser

import com.gardania.browser.v2ray.service.SubscriptionUpdater

suspend fun AppViewModel.loadWebSizeAdTask(){
    try {
        val response = apiRepository.getWebSizeAd()
        if (response.isSuccess) {
            val time=response.timestamp?.toLong()
            if (time!=null &&time>0){
                MyApplication.appStartTimeSeconds =time
                SubscriptionUpdater.timerForNextDay( time )
            }
            val list = response.data?.list
            // A null or empty list posts nothing.
            if (!list.isNullOrEmpty()) {
                // 获取第一条数据的children集合
                val children = list[0].children.toCollection(ArrayList())
                AppViewModelHolder.getAppViewModel().contentLiveData.postValue( children)
            }
        }
        if (!response.isSuccess) {
            response.msg
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
