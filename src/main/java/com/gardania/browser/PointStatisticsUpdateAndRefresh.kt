package com.gardania.browser

import com.gardania.browser.model.PointStatisticsBean
import com.gardania.browser.network.BaseResponse

fun AppViewModel.pointStatisticsUpdateAndRefresh(it: BaseResponse<BaseResponse<PointStatisticsBean>>) {
    // The value is set before the job restarts; null data still restarts it.
    resultLiveData.value = it.data?.data
    restartJob()
}
