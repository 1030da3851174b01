/*
 * Wraps a server reply as a code, message, payload and timestamp, and lets callers chain onSuccess
 * and onFailure so that only one of the two blocks runs for a given code. A successful reply with
 * a positive timestamp also sets the application start time and the next-day subscription timer
 * before the success block receives the data.
 */
package com.gardania.browser.network

import com.gardania.browser.MyApplication
import com.gardania.browser.v2ray.service.SubscriptionUpdater

class BaseResponse<T> {
    var code = -1
    var msg: String? = null

    var data: T? = null
    var timestamp: Long? = null

    companion object {
        fun <T> createSuccessResponse(data: T?): BaseResponse<T> {
            val response = BaseResponse<T>()
            response.code = 20000
            response.data = data
            // A timestamp of 0 is not positive, so onSuccess skips the clock and timer update for
            // responses built locally here.
            response.timestamp = 0L
            return response
        }

        fun <T> createFailureResponse(data: T, info: String): BaseResponse<T> {
            val response = BaseResponse<T>()
            response.code = -1
            response.data = data
            response.msg = info
            return response
        }
    }

    /**
     * Both 20000 and 20001 count as success; every other code, including the default -1, goes to
     * onFailure.
     */
    val isSuccess: Boolean get() = (code == 20000 || code == 20001)

    fun onSuccess(block: (T?, Long?) -> Unit): BaseResponse<T> {
        if (isSuccess) {

            timestamp?.let {
                if (it > 0) {
                    MyApplication.appStartTimeSeconds = it
                    SubscriptionUpdater.timerForNextDay(it)
                }

            }

            block.invoke(data, timestamp)
        }
        return this
    }

    fun onFailure(block: (String?) -> Unit): BaseResponse<T> {
        if (isSuccess.not()) {
            block.invoke(msg)
        }
        return this
    }
}
