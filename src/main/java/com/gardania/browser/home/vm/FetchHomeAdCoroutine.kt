/*
 * Wraps the repository's home ad result in a success response, so its data is that result.
 */
package com.gardania.browser.home.vm

import com.gardania.browser.network.BaseResponse

class FetchHomeAdCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(): BaseResponse<*> {
        viewModel.apiRepository.let { return BaseResponse.createSuccessResponse(it.getHomeAd()) }
    }
}
