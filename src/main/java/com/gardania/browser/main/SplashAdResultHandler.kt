/*
 * Walks every ad group in the nested response and posts each group's first ad of type 1 to the
 * view model's splash LiveData.
 */
package com.gardania.browser.main

import com.gardania.browser.network.BaseResponse
import com.gardania.browser.network.bean.RespAd

class SplashAdResultHandler(
    private val viewModel: MainViewModel
) : suspend (BaseResponse<BaseResponse<RespAd>>) -> Unit {
    override suspend fun invoke(baseResp: BaseResponse<BaseResponse<RespAd>>) {
        // If either data level or the list is null, nothing is posted.
        baseResp.data?.data?.list?.forEach { group ->
            for (ad in group.children) {
                if (ad.ad_type == 1) { // 启屏广告
                    viewModel.splashAdLiveData.postValue(ad)
                    // The break exits only the inner loop, so each group can post one ad, and
                    // observers see the latest posted value.
                    break
                }
            }
        }
    }
}
