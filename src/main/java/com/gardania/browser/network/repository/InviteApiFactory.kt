package com.gardania.browser.network.repository

import com.gardania.browser.mine.InviteApi
import retrofit2.d_2

/**
 * 邀请 API
 */
internal object InviteApiFactory : () -> InviteApi {
    /**
     * Lets the object stand in wherever a () -> InviteApi supplier is expected.
     */
    override fun invoke(): InviteApi {
        return d_2.i(InviteApi::class.java)
    }
}
