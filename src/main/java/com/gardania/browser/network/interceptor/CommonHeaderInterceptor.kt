/*
 * Stamps every outgoing request with a fixed set of client headers, built from the build config,
 * the companion's mutable fields, the stored login info and token, and the current language. It
 * then forwards the request and, for any non-successful response, appends the URL, status code and
 * message to the shared debug text buffer in DebugDialog.
 */
package com.gardania.browser.network.interceptor

import com.gardania.browser.BuildConfig
import com.gardania.browser.MmkvStore
import com.gardania.browser.mine.dialog.DebugDialog
import util.LocaleUtil
import okhttp3.Interceptor
import com.gardania.browser.ext.AppHelper

class CommonHeaderInterceptor : Interceptor {

    companion object {
        /**
         * Both fields are set from outside; while either is null its header (MachCode or
         * GuestToken) is sent as an empty string.
         */
        var matchCode: String? = null
        var guestToken: String? = null
    }

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val originalRequest = chain.request()

        // 新增公用 header
        val newRequest = originalRequest.newBuilder()
            .addHeader("Platform", "1")
            .addHeader("Version", BuildConfig.VERSION_NAME)
            .addHeader("MachCode", matchCode ?: "")
            .addHeader("GuestToken", guestToken ?: "")
            .addHeader("UserId", (AppHelper.getLoginInfo())?.userId ?: "") // 获取登录后的userId
            .addHeader(
                "Token",
                MmkvStore.getUserStore().getString("user_token", "") ?: ""
            )
            .addHeader("Lang", LocaleUtil.getLanguage())
            .addHeader("ClientCode", "SAMPLEFREE")
            .addHeader("ChannelCode", "SPFREE05")
            .addHeader("PackageName", "com.sample")
            .build()
        val response = chain.proceed(newRequest)
        // An exception thrown while writing to the debug buffer is caught, so the response is
        // still returned to the caller.
        try {
            if (!response.isSuccessful) {
                val buffer = DebugDialog.httpDebug
                // 日志过长时丢弃前半部分
                if (buffer.length > 102400) {
                    // Trims the oldest 51200 characters once the buffer passes 102400, so a
                    // 102500-character log drops to 51300 before the new line is appended.
                    buffer.delete(0, 51200)
                }
                buffer.append(newRequest.url.toString() + " " + response.code + " " + response.message + " \n")
            }
        } catch (e: Exception) {
        }
        return response
    }
}
