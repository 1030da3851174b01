/*
 * Exposes UserApi creation as a no-argument function object, handing each invocation to
 * ApiClient.create with the UserApi interface.
 */
package com.gardania.browser.network.repository

import com.gardania.browser.network.api.UserApi
import com.gardania.browser.network.ApiClient

/**
 * 用户 API
 */
internal object UserApiFactory : () -> UserApi {
    override fun invoke(): UserApi {
        return ApiClient.create(UserApi::class.java)
    }
}
