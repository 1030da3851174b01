/*
 * Asks the repository for the status of the order in orderData and wraps the result as a success.
 * orderData must already hold a tradeNo, as payResultHandler sets it, or !! throws.
 */
package com.gardania.browser.home.vm

import com.gardania.browser.network.BaseResponse

private suspend fun PayViewModel.payStatusRequest(): BaseResponse<Any?> {
    val result = repo.value.payStatus(orderData.value?.tradeNo!!)
    return BaseResponse.createSuccessResponse(result)
}

/** payStatusRequest as a request action, for the Java callers. */
class PayStatusRequest(private val viewModel: PayViewModel) : suspend () -> BaseResponse<Any?> {
    override suspend fun invoke() = viewModel.payStatusRequest()
}
