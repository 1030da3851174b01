/*
 * Calls apiRepository.appEnd and wraps its response, nested, inside an outer success response.
 */
package com.gardania.browser

import com.gardania.browser.model.PointStatisticsBean
import com.gardania.browser.network.BaseResponse

/**
 * 应用结束
 */
suspend fun AppViewModel.appEndCoroutine(): BaseResponse<BaseResponse<PointStatisticsBean>> {
    return BaseResponse.createSuccessResponse(apiRepository.appEnd())
}
