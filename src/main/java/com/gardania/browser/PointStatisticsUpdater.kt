/*
 * Unwraps the nested response and publishes its inner data to sessionLiveData, null included.
 */
package com.gardania.browser

import com.gardania.browser.model.PointStatisticsBean
import com.gardania.browser.network.BaseResponse

fun AppViewModel.pointStatisticsUpdater(it: BaseResponse<BaseResponse<PointStatisticsBean>>) {
    sessionLiveData.value = it.data?.data
}
