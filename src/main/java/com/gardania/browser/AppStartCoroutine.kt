package com.gardania.browser

import com.gardania.browser.network.BaseResponse

/**
 * 应用启动
 */
suspend fun AppViewModel.appStartCoroutine() =
    BaseResponse.createSuccessResponse(apiRepository.appStart())
