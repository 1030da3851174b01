/*
 * Exposes PayApi creation as a no-argument function object, handing each invocation to
 * ApiClient.create with the PayApi interface.
 */
package com.gardania.browser.network.repository

import com.gardania.browser.network.api.PayApi
import com.gardania.browser.network.ApiClient

/**
 * 支付 API
 */
internal object PayApiFactory : () -> PayApi {
    override fun invoke(): PayApi {
        return ApiClient.create(PayApi::class.java)
    }
}
