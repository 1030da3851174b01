/*
 * Sends the invite-bind call for one invite code through the view model's ApiRepository and
 * returns the raw server response without wrapping it.
 */
package com.gardania.browser.mine.vm

import com.gardania.browser.network.BaseResponse
import com.gardania.browser.network.repository.ApiRepository

class BindInviteRequest(private val viewModel: MineTaskViewModel, private val inviteCode : String) : suspend () -> BaseResponse<*> {

    override suspend operator fun invoke(): BaseResponse<*> {
        // The cast throws if the repository value is null or is not an ApiRepository.
        val apiRepository = viewModel.repository.value as ApiRepository
        return apiRepository.inviteBind(inviteCode = inviteCode)
    }
}
