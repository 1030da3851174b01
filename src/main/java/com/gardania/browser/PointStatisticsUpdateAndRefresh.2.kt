package com.gardania.browser

import com.gardania.browser.model.PointStatisticsBean
import com.gardania.browser.network.BaseResponse

class PointStatisticsUpdateAndRefresh(private val viewModel: AppViewModel) : suspend (BaseResponse<*>) -> Unit {
    /**
     * Same data path as PointStatisticsUpdate, with restartJob called after the value is written.
     */
    override suspend fun invoke(response: BaseResponse<*>) {
        (response.data as BaseResponse<PointStatisticsBean>?)?.data.also {
            viewModel.pointLiveData.value = it
        }
        // Runs after pointLiveData is set, even when the value set was null.
        viewModel.restartJob()
    }
}
