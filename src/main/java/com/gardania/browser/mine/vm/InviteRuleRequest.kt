/*
 * Fetches the invite rules through the view model's ApiRepository and wraps the server response as
 * the data of a success response.
 */
package com.gardania.browser.mine.vm

import com.gardania.browser.network.BaseResponse
import com.gardania.browser.network.repository.ApiRepository

class InviteRuleRequest(private val viewModel: MineTaskViewModel) : suspend () -> BaseResponse<*> {

    override suspend operator fun invoke(): BaseResponse<*> {
        val apiRepository = viewModel.repository.value as ApiRepository
        val response: BaseResponse<*> = apiRepository.inviteRule()
        // The handler for this request must read the server response back out of data.
        return BaseResponse.createSuccessResponse(response)
    }
}
