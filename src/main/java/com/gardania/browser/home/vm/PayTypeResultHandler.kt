/*
 * Unwraps a response whose data is itself a BaseResponse and stores the inner PayTypeBean, or
 * null, in the view model's payData.
 */
package com.gardania.browser.home.vm

import com.gardania.browser.home.bean.PayTypeBean
import com.gardania.browser.network.BaseResponse

class PayTypeResultHandler(private val viewModel: PayViewModel) : suspend (BaseResponse<*>) -> Unit {
    override suspend fun invoke(result: BaseResponse<*>) {
        val data = result.data
        viewModel.payData.value = (data as BaseResponse<PayTypeBean>?)?.data as PayTypeBean?
    }
}
