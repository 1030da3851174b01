/*
 * Passes the invite code to the repository's invite binding call and returns its response
 * unchanged.
 */
package com.gardania.browser.main

import com.gardania.browser.network.BaseResponse

class InviteBindAction(
    private val viewModel: MainViewModel,
    private val inviteCode: String,
) : suspend () -> BaseResponse<Any> {
    override suspend fun invoke() = viewModel.repo.value.inviteBind(inviteCode)
}
