package com.gardania.browser.main

class InviteBindAction(
    private val viewModel: MainViewModel,
    private val inviteCode: String,
) {
    /**
     * Returns the repo reply as is, without the extra wrapper the fetch actions add.
     */
    suspend operator fun invoke() = viewModel.repo.value.inviteBind(inviteCode)
}
