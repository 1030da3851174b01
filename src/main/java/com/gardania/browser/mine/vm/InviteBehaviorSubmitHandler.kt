package com.gardania.browser.mine.vm

import com.gardania.browser.network.BaseResponse

class InviteBehaviorSubmitHandler(private val viewModel: MineTaskViewModel) : suspend (BaseResponse<*>) -> Unit {

    /**
     * The response is not read; every call sets behaviorSubmitResult to true.
     */
    override suspend operator fun invoke(response: BaseResponse<*>) {
        viewModel.behaviorSubmitResult.value = true
    }

}
