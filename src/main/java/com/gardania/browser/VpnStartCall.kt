/*
 * Passes the stored statistics bean to the repository's vpnStart call and wraps whatever it
 * returns in a success response; any exception propagates.
 */
package com.gardania.browser

import com.gardania.browser.model.PointStatisticsBean
import com.gardania.browser.network.BaseResponse

class VpnStartCall(
    private val viewModel: AppViewModel,
    private val bean: PointStatisticsBean
) {
    suspend operator fun invoke(): BaseResponse<*> {
        return BaseResponse.createSuccessResponse(viewModel.apiRepository.vpnStart(bean))
    }
}
