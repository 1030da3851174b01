/*
 * Publishes an invite binding response's data to the view model's LiveData and records the binding
 * in MmkvUserManager only when the response reports success.
 */
package com.gardania.browser.main

import com.gardania.browser.network.BaseResponse
import com.gardania.browser.v2ray.handler.MmkvUserManager

class InviteBindResultHandler(
    private val viewModel: MainViewModel,
) : suspend (BaseResponse<Any>) -> Unit {
    override suspend fun invoke(baseResp: BaseResponse<Any>) {
        viewModel.inviteBindLiveData.value = baseResp.data
        if (baseResp.isSuccess) MmkvUserManager.setBindInvite(true)
    }
}
