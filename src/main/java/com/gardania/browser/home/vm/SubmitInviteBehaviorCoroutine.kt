/*
 * Submits invite behavior for the given task key through the repository and wraps the result in a
 * success response.
 */
package com.gardania.browser.home.vm

import com.gardania.browser.network.BaseResponse

class SubmitInviteBehaviorCoroutine(private val viewModel: HomeViewModel, private val taskKey: String) : suspend () -> BaseResponse<*> {
    override suspend operator fun invoke(): BaseResponse<*> {
        viewModel.apiRepository.let { return BaseResponse.createSuccessResponse(it.inviteBehaviorSubmit(taskKey)) }
    }
}
