package com.gardania.browser.mine.vm

import com.gardania.browser.network.BaseResponse

class BindInviteSuccessAction(private val viewModel: MineTaskViewModel) : suspend (BaseResponse<*>) -> Unit {

    /**
     * The response is not read; every call sets errorResult to true.
     */
    override suspend operator fun invoke(response: BaseResponse<*>) {
        viewModel.errorResult.value = true
    }

}
