/*
 * Publishes a bind-invite response to the view model and records locally that an invite was bound.
 */
package com.gardania.browser.mine.vm

import com.gardania.browser.network.BaseResponse
import com.gardania.browser.v2ray.handler.MmkvUserManager

class BindInviteResponseHandler(private val viewModel: MineTaskViewModel) : suspend (BaseResponse<*>) -> Unit {

    override suspend operator fun invoke(response: BaseResponse<*>) {
        // The data is published whether or not the call succeeded.
        viewModel.rewardResult.value = response.data
        // The local bind flag is set only on success, so a failed bind can be tried again.
        if (response.isSuccess){
            MmkvUserManager.setBindInvite(true)
        }
    }

}
