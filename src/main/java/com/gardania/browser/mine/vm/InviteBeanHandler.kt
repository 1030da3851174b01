package com.gardania.browser.mine.vm

import com.mitabex.base.mvvm.RequestHandler
import com.gardania.browser.mine.bean.InviteBean
import com.gardania.browser.network.BaseResponse

class InviteBeanHandler(private val viewModel: InviteViewModel) : suspend (BaseResponse<*>) -> Unit {
    override suspend operator fun invoke(response: BaseResponse<*>) {
        // The rules are posted before the record request starts, so observers get them first.
        viewModel.inviteRuleResult.value = (response.data as BaseResponse<*>?)?.data as InviteBean?

        // 接着请求邀请记录
        RequestHandler(viewModel, InviteRecordFetcher(viewModel)).apply {
            // The record reply lands in inviteRewardResult as InviteUserInfo.
            onSuccess = InviteUserInfoHandler(this@InviteBeanHandler.viewModel)
            showLoading = true
        }.start()
    }
}
