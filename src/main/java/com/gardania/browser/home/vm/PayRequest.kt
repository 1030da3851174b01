package com.gardania.browser.home.vm

import com.gardania.browser.network.BaseResponse

private suspend fun PayViewModel.payRequest(): BaseResponse<Any?> {
    // Sends the current payBean and wraps the raw result as success.
    val result = repo.value.pay(payBean)
    return BaseResponse.createSuccessResponse(result)
}

/** payRequest as a request action, for the Java callers. */
class PayRequest(private val viewModel: PayViewModel) : suspend () -> BaseResponse<Any?> {
    override suspend fun invoke() = viewModel.payRequest()
}
