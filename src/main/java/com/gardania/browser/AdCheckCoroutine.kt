/*
 * Sends the ad check report via apiRepository, wrapping its response inside an outer success
 * response.
 */
package com.gardania.browser

import com.gardania.browser.model.ADCheckBean
import com.gardania.browser.network.BaseResponse

/**
 * 广告验证上报
 */
suspend fun AppViewModel.adCheckCoroutine(adCheckBean: ADCheckBean): BaseResponse<BaseResponse<Any>> {
    return BaseResponse.createSuccessResponse(apiRepository.checkReport(adCheckBean))
}
