package com.gardania.browser

import com.gardania.browser.model.PointStatisticsBean
import com.gardania.browser.network.BaseResponse

/**
 * Ignores the response, so sessionLiveData stays unchanged.
 */
fun AppViewModel.pointStatisticsNoOp(it: BaseResponse<BaseResponse<PointStatisticsBean?>>) {
}
