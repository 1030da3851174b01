/*
 * Posts the response data to result unchanged, with no nested unwrapping or cast.
 */
package com.gardania.browser.mine.vm

import com.gardania.browser.network.BaseResponse

class RewardHandler(private val viewModel: MineDetailViewModel) : suspend (BaseResponse<*>) -> Unit {
    override suspend operator fun invoke(response: BaseResponse<*>) {
        viewModel.result.value = response.data
    }
}
