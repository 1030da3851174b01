/*
 * Returns the repository's inviteReward response directly, adding no extra success wrapper around
 * it.
 */
package com.gardania.browser.mine.vm

import com.gardania.browser.network.BaseResponse

class InviteRewardFetcher(private val viewModel: MineDetailViewModel) : suspend () -> BaseResponse<*> {
    override suspend operator fun invoke() = viewModel.repository.value.inviteReward()
}
