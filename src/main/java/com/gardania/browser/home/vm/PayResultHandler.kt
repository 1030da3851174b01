/*
 * Unwraps a nested reply: the outer response's data is an inner BaseResponse whose data is cast to
 * PayBean and set on orderData. A null at either level sets null.
 */
package com.gardania.browser.home.vm

import com.gardania.browser.home.bean.PayBean
import com.gardania.browser.network.BaseResponse

private fun PayViewModel.payResultHandler(response: BaseResponse<Any?>) {
    val payResp = response.data as BaseResponse<*>?
    val payBean = payResp?.data as PayBean?
    orderData.value = payBean
}

/** payResultHandler as a success handler, for the Java callers. */
class PayResultHandler(private val viewModel: PayViewModel) : suspend (BaseResponse<Any?>) -> Unit {
    override suspend fun invoke(response: BaseResponse<Any?>) = viewModel.payResultHandler(response)
}
