/*
 * Exposes InviteApi creation as a no-argument function object, handing each invocation to
 * ApiClient.create with the InviteApi interface.
 */
package com.gardania.browser.network.repository

import com.gardania.browser.mine.InviteApi
import com.gardania.browser.network.ApiClient

/**
 * 邀请 API
 */
internal object InviteApiFactory : () -> InviteApi {
    override fun invoke(): InviteApi {
        return ApiClient.create(InviteApi::class.java)
    }
}
