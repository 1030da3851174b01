/*
 * Submits taskKey through the repository's inviteBehaviorSubmit and wraps whatever it returns in a
 * success BaseResponse.
 */
package com.gardania.browser.mine.vm

import com.gardania.browser.network.BaseResponse

class InviteBehaviorSubmitter(private val viewModel: MineTaskViewModel, private val taskKey: String) : suspend () -> BaseResponse<*> {
    override suspend operator fun invoke() =
        BaseResponse.createSuccessResponse(viewModel.repository.value.inviteBehaviorSubmit(taskKey))
}
