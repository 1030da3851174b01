/*
 * Runs the payVip call through the view model's repository and returns its result wrapped by
 * BaseResponse.createSuccessResponse.
 */
package com.gardania.browser.home.vm

import com.gardania.browser.network.BaseResponse

class PayVipRequest(private val viewModel: PayViewModel) : suspend () -> BaseResponse<*> {
    override suspend fun invoke(): BaseResponse<*> {
        val resp = viewModel.repo.value.payVip()
        return BaseResponse.createSuccessResponse(resp)
    }
}
