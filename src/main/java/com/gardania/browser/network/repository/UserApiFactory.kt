package com.gardania.browser.network.repository

import com.gardania.browser.network.api.UserApi
import retrofit2.d_2

/**
 * 用户 API
 */
internal object UserApiFactory : () -> UserApi {
    /**
     * Lets the object stand in wherever a () -> UserApi supplier is expected.
     */
    override fun invoke(): UserApi {
        return d_2.i(UserApi::class.java)
    }
}
