package com.gardania.browser.mine.vm

import com.gardania.browser.mine.bean.InviteBehaviorBean
import com.gardania.browser.network.BaseResponse

class InviteBehaviorHandler(private val viewModel: InviteViewModel) : suspend (BaseResponse<*>) -> Unit {
    override suspend operator fun invoke(response: BaseResponse<*>) {
        // The bean sits two levels deep; a null at either level posts null to inviteBehaviorResult.
        viewModel.inviteBehaviorResult.value = (response.data as BaseResponse<*>?)?.data as InviteBehaviorBean?
    }
}
