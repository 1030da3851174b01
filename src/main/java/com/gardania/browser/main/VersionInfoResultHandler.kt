/*
 * Posts the inner version info from the nested response to the view model, or null when either
 * level has no data.
 */
package com.gardania.browser.main

import com.gardania.browser.network.BaseResponse
import com.gardania.browser.network.bean.VersionInfoBean

class VersionInfoResultHandler(
    private val viewModel: MainViewModel
) : suspend (BaseResponse<BaseResponse<VersionInfoBean>>) -> Unit {
    override suspend fun invoke(baseResp: BaseResponse<BaseResponse<VersionInfoBean>>) {
        viewModel.versionInfoLiveData.postValue(baseResp.data?.data)
    }
}
