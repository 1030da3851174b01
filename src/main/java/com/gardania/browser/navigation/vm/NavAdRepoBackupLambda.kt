/*
 * Fetches navigation ads through NavigationAltViewModel's apiRepository and wraps the result in a
 * success BaseResponse.
 */
package com.gardania.browser.navigation.vm

import com.gardania.browser.network.BaseResponse
import com.gardania.browser.network.bean.RespAd

class NavAdRepoBackupLambda(
    private val viewModel: NavigationAltViewModel
) : suspend () -> BaseResponse<BaseResponse<RespAd>> {
    override suspend operator fun invoke() =
        BaseResponse.createSuccessResponse(viewModel.apiRepository.getNavAd())
}
