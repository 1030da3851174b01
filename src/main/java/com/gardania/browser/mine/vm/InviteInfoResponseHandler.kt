/*
 * Unwraps an invite-info response two levels deep and publishes the inner data as an InviteBean to
 * taskResult. A null at either level gives null.
 */
package com.gardania.browser.mine.vm

import com.gardania.browser.mine.bean.InviteBean
import com.gardania.browser.network.BaseResponse

class InviteInfoResponseHandler(private val viewModel: MineTaskViewModel) : suspend (BaseResponse<*>) -> Unit {

    /**
     * A non-null inner value that is not an InviteBean makes the cast throw.
     */
    override suspend operator fun invoke(response: BaseResponse<*>) {
        // The response wraps the original server response
        viewModel.taskResult.value = (response.data as BaseResponse<*>?)?.data as InviteBean?
    }

}
