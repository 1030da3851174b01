/*
 * Passes the stored statistics bean to the repository's vpnHeart call and wraps whatever it
 * returns in a success response; any exception propagates to callers.
 */
package com.gardania.browser

import com.gardania.browser.model.PointStatisticsBean
import com.gardania.browser.network.BaseResponse

class VpnHeartCall(
    private val viewModel: AppViewModel,
    private val statisticsBean: PointStatisticsBean
) {
    suspend operator fun invoke() : BaseResponse<*> {
        return BaseResponse.createSuccessResponse(viewModel.apiRepository.vpnHeart(statisticsBean))
    }
}
