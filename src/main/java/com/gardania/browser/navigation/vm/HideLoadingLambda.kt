package com.gardania.browser.navigation.vm

import com.gardania.browser.network.BaseResponse
import com.gardania.browser.network.bean.RespAd

class HideLoadingLambda(
    private val viewModel: NavigationViewModel
) : suspend (BaseResponse<BaseResponse<RespAd>>?) -> Unit {
    /**
     * Always clears dataLoaded whatever the response holds; the response is not read.
     */
    override suspend operator fun invoke(response: BaseResponse<BaseResponse<RespAd>>?) {
        viewModel.dataLoaded.value = false
    }
}
