/*
 * Requests invite records from the view model's repository and wraps them in a success
 * BaseResponse.
 */
package com.gardania.browser.mine.vm

import com.gardania.browser.network.BaseResponse

class InviteRecordFetcher(private val viewModel: InviteViewModel) : suspend () -> BaseResponse<*> {
    override suspend operator fun invoke() =
        BaseResponse.createSuccessResponse(viewModel.getRepository().inviteRecord())
}
