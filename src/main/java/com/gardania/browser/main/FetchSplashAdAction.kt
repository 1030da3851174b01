package com.gardania.browser.main

import com.gardania.browser.network.BaseResponse

class FetchSplashAdAction(
    private val viewModel: MainViewModel
) {
    /**
     * Wraps the repo reply again, so the handler unwraps data twice.
     */
    suspend operator fun invoke() =
        BaseResponse.createSuccessResponse(viewModel.repo.value.getSplashAd())
}
