package com.gardania.browser.network.repository

import com.gardania.browser.network.api.PayApi
import retrofit2.d_2

/**
 * 支付 API
 */
internal object PayApiFactory : () -> PayApi {
    /**
     * Lets the object stand in wherever a () -> PayApi supplier is expected.
     */
    override fun invoke(): PayApi {
        return d_2.i(PayApi::class.java)
    }
}
