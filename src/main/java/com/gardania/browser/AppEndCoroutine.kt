package com.gardania.browser

import com.gardania.browser.network.BaseResponse

/**
 * 应用结束
 */
suspend fun AppViewModel.appEndCoroutine(): BaseResponse<BaseResponse<Any?>> {
    // Nests the repository result as data inside an outer response.
    return BaseResponse.createSuccessResponse(apiRepository.appEnd())
}
