/*
 * Unwraps a nested reply: the outer response's data is an inner BaseResponse whose data is cast to
 * PayStatusBean and stored in statusData. A null at either level stores null.
 */
package com.gardania.browser.home.vm

import com.gardania.browser.home.bean.PayStatusBean
import com.gardania.browser.network.BaseResponse

private fun PayViewModel.payStatusHandler(response: BaseResponse<Any?>) {
    val payResp = response.data as BaseResponse<*>?
    val statusBean = payResp?.data as PayStatusBean?
    statusData.value = statusBean
}

/** payStatusHandler as a success handler, for the Java callers. */
class PayStatusHandler(private val viewModel: PayViewModel) : suspend (BaseResponse<Any?>) -> Unit {
    override suspend fun invoke(response: BaseResponse<Any?>) = viewModel.payStatusHandler(response)
}
