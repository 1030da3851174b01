package com.gardania.browser.home.vm

import com.gardania.browser.network.BaseResponse

suspend fun HomeViewModel.trialVipRequest(): BaseResponse<Any> {
    // The reply is returned as it is, so a refused trial fails the check and its message is shown.
    return apiRepository.trialVip()
}
