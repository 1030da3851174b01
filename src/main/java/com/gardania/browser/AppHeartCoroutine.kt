/*
 * Sends the heartbeat statistics via apiRepository.appHeart and wraps the returned response inside
 * an outer success response.
 */
package com.gardania.browser

import com.gardania.browser.model.PointStatisticsBean
import com.gardania.browser.network.BaseResponse

/**
 * 应用心跳
 */
suspend fun AppViewModel.appHeartCoroutine(pointStatisticsBean: PointStatisticsBean): BaseResponse<BaseResponse<PointStatisticsBean>> {
    return BaseResponse.createSuccessResponse(apiRepository.appHeart(pointStatisticsBean))
}
