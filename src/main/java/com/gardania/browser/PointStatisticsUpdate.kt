/*
 * Unwraps a response whose data is itself a response, and publishes the inner point statistics to
 * the view model's point LiveData, even when they are null.
 */
package com.gardania.browser

import com.gardania.browser.model.PointStatisticsBean
import com.gardania.browser.network.BaseResponse

class PointStatisticsUpdate(private val viewModel: AppViewModel) {
    suspend operator fun invoke(response: BaseResponse<*>) {
        (response.data as BaseResponse<PointStatisticsBean>?)?.data.also {
            viewModel.pointLiveData.value = it
        }
    }
}
