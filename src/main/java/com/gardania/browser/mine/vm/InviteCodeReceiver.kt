/*
 * Claims an invite reward through the repository and wraps the result in a success BaseResponse.
 */
package com.gardania.browser.mine.vm

import com.gardania.browser.mine.bean.InviteCodeBean
import com.gardania.browser.network.BaseResponse

class InviteCodeReceiver(private val bean: InviteCodeBean, private val viewModel: InviteViewModel) : suspend () -> BaseResponse<*> {
    override suspend operator fun invoke() =
        BaseResponse.createSuccessResponse(
            if (bean.type == 1) {
                viewModel.getRepository().inviteBehaviorReceive(bean.invite_log_id)
            } else {
                // A non-numeric id such as "abc" becomes 0.
                viewModel.getRepository().inviteReceiveReward(bean.invite_log_id.toIntOrNull() ?: 0)
            }
        )
}
