/*
 * A single-method callback that receives a ResultCode and an optional payload from subscription
 * fetching.
 */
package com.gardania.browser.subscribe

/**
 * 订阅更新回调接口：用于通知调用方订阅更新结果
 */
interface SubscribeCallback {
    fun onResult(result: ResultCode, data: Any?)
}
