package com.gardania.browser.home.vm

import com.gardania.browser.network.BaseResponse

private suspend fun PayViewModel.payTypeRequest(): BaseResponse<Any?> {
    // The repository result is wrapped as success without being inspected.
    val result = repo.value.payType()
    return BaseResponse.createSuccessResponse(result)
}

/** payTypeRequest as a request action, for the Java callers. */
class PayTypeRequest(private val viewModel: PayViewModel) : suspend () -> BaseResponse<Any?> {
    override suspend fun invoke() = viewModel.payTypeRequest()
}
