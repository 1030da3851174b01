/*
 * Unwraps a nested statistics response, publishes its inner data, then restarts the view model's
 * job.
 */
package com.gardania.browser

import com.gardania.browser.model.PointStatisticsBean
import com.gardania.browser.network.BaseResponse

/**
 * Publishes to sessionLiveData, null included, before restartJob.
 */
fun AppViewModel.pointStatisticsUpdateAndRefresh(it: BaseResponse<BaseResponse<PointStatisticsBean>>) {
    sessionLiveData.value = it.data?.data
    restartJob()
}

class PointStatisticsUpdateAndRefresh(private val viewModel: AppViewModel) {
    suspend operator fun invoke(response: BaseResponse<*>) {
        (response.data as BaseResponse<PointStatisticsBean>?)?.data.also {
            viewModel.pointLiveData.value = it
        }
        viewModel.restartJob()
    }
}
