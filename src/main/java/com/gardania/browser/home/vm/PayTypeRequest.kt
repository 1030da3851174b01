package com.gardania.browser.home.vm

import com.gardania.browser.network.BaseResponse

private suspend fun HomeViewModel2.payTypeRequest(): BaseResponse<Any?> {
    // The repository result is wrapped as success without being inspected.
    val result = repo.payType()
    return BaseResponse.createSuccessResponse(result)
}
