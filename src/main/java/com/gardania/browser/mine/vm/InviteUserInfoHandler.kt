/*
 * Posts the InviteUserInfo found two response levels deep to inviteRewardResult; a null at either
 * level posts null instead.
 */
package com.gardania.browser.mine.vm

import com.gardania.browser.mine.bean.InviteUserInfo
import com.gardania.browser.network.BaseResponse

class InviteUserInfoHandler(private val viewModel: InviteViewModel) : suspend (BaseResponse<*>) -> Unit {
    override suspend operator fun invoke(response: BaseResponse<*>) {
        viewModel.inviteRewardResult.value = (response.data as BaseResponse<*>?)?.data as InviteUserInfo?
    }
}
