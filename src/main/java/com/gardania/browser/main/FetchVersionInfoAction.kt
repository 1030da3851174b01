/*
 * Wraps the repository's version info response in an outer success response, so callers get the
 * inner response as its data.
 */
package com.gardania.browser.main

import com.gardania.browser.network.BaseResponse
import com.gardania.browser.network.bean.VersionInfoBean

class FetchVersionInfoAction(
    private val viewModel: MainViewModel
) : suspend () -> BaseResponse<BaseResponse<VersionInfoBean>> {
    override suspend fun invoke() =
        BaseResponse.createSuccessResponse(viewModel.repo.value.getVersionInfo())
}
