package com.gardania.browser.navigation.vm

import com.gardania.browser.network.BaseResponse

class NavAdRepoBackupLambda(
    private val viewModel: NavigationAltViewModel
) {
    /**
     * Same wrapping as NavAdRepoLambda, for NavigationAltViewModel.
     */
    suspend operator fun invoke() =
        BaseResponse.createSuccessResponse(viewModel.primaryItems.getNavAd())
}
