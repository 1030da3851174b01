package com.gardania.browser.home.vm

import com.gardania.browser.network.BaseResponse

private suspend fun HomeViewModel2.payRequest(): BaseResponse<Any?> {
    // Sends the current payBean and wraps the raw result as success.
    val result = repo.pay(payBean)
    return BaseResponse.createSuccessResponse(result)
}
