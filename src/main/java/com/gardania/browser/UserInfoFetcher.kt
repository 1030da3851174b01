/*
 * Wraps the response of apiRepository.userInfo() in a success BaseResponse.
 */
package com.gardania.browser

import com.gardania.browser.network.BaseResponse

suspend fun AppViewModel.userInfoFetcher() =
    BaseResponse.createSuccessResponse(apiRepository.userInfo())
