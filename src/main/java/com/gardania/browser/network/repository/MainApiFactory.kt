/*
 * Exposes MainApi creation as a no-argument function object, handing each invocation to
 * ApiClient.create with the MainApi interface.
 */
package com.gardania.browser.network.repository

import com.gardania.browser.network.api.MainApi
import com.gardania.browser.network.ApiClient

/**
 * 业务 API
 */
internal object MainApiFactory : () -> MainApi {
    override fun invoke(): MainApi {
        return ApiClient.create(MainApi::class.java)
    }
}
