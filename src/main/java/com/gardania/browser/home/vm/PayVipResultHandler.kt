/*
 * Unwraps a response whose data is itself a BaseResponse and stores the inner PayVipBean, or null,
 * in the view model's userData.
 */
package com.gardania.browser.home.vm

import com.gardania.browser.home.bean.PayVipBean
import com.gardania.browser.network.BaseResponse

class PayVipResultHandler(private val viewModel: PayViewModel) : suspend (BaseResponse<*>) -> Unit {
    override suspend fun invoke(result: BaseResponse<*>) {
        val data = result.data
        viewModel.userData.value = (data as BaseResponse<PayVipBean>?)?.data as PayVipBean?
    }
}
