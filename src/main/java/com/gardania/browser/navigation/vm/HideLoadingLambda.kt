package com.gardania.browser.navigation.vm

import com.gardania.browser.network.BaseResponse

class HideLoadingLambda(
    private val viewModel: NavigationViewModel
) {
    /**
     * Always clears historyItems whatever the response holds; the response is not read.
     */
    operator fun invoke(response: BaseResponse<*>) {
        viewModel.historyItems.value = false
    }
}
