package com.gardania.browser.navigation.vm

import com.gardania.browser.network.BaseResponse

class NavAdRepoLambda(
    private val viewModel: NavigationViewModel
) {
    /**
     * Wraps getNavAd() in a success response, giving the nested BaseResponse type that
     * ProcessNavAdLambda reads.
     */
    suspend operator fun invoke() = BaseResponse.createSuccessResponse(
        viewModel.primaryItems.getNavAd()
    )
}
