package com.gardania.browser.network.repository

import com.gardania.browser.network.api.MainApi
import retrofit2.d_2

/**
 * 业务 API
 */
internal object MainApiFactory : () -> MainApi {
    /**
     * Lets the object stand in wherever a () -> MainApi supplier is expected.
     */
    override fun invoke(): MainApi {
        return d_2.i(MainApi::class.java)
    }
}
