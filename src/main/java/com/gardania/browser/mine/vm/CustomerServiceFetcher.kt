/*
 * Fetches customer-service data from the view model's repository and wraps it in a success
 * BaseResponse.
 */
package com.gardania.browser.mine.vm

import com.gardania.browser.network.BaseResponse

class CustomerServiceFetcher(private val viewModel: MineInfoViewModel) : suspend () -> BaseResponse<*> {
    override suspend operator fun invoke() =
        BaseResponse.createSuccessResponse(viewModel.repository.value.customerService())
}
