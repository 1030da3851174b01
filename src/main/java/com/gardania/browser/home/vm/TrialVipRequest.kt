package com.gardania.browser.home.vm

import com.gardania.browser.network.BaseResponse

private suspend fun HomeViewModel.trialVipRequest(): BaseResponse<Any?> {
    val result = apiRepository.trialVip()
    // The repository result is wrapped as success without being inspected.
    return BaseResponse.createSuccessResponse(result)
}
