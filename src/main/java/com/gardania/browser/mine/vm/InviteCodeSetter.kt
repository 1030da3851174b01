/*
 * Posts the InviteCodeBean passed in at construction to rewardReceivedResult; the response
 * argument itself is never read.
 */
package com.gardania.browser.mine.vm

import com.gardania.browser.mine.bean.InviteCodeBean
import com.gardania.browser.network.BaseResponse

class InviteCodeSetter(private val bean: InviteCodeBean, private val viewModel: InviteViewModel) : suspend (BaseResponse<*>) -> Unit {
    override suspend operator fun invoke(response: BaseResponse<*>) {
        viewModel.rewardReceivedResult.value = bean
    }
}
