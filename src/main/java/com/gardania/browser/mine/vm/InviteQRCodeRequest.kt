/*
 * Fetches the invite QR code for a given URL and wraps the server response in a success response
 * before returning it.
 */
package com.gardania.browser.mine.vm

import com.gardania.browser.network.BaseResponse
import com.gardania.browser.network.repository.ApiRepository

class InviteQRCodeRequest(private val viewModel: MineTaskViewModel, private val url : String) : suspend () -> BaseResponse<*> {

    override suspend operator fun invoke(): BaseResponse<*> {
        val apiRepository = viewModel.repository.value as ApiRepository
        val response: BaseResponse<*> = apiRepository.inviteQRCode(url = url)
        // InviteQRCodeResponseHandler reads data as a BaseResponse, so this wrapping and that
        // unwrapping must stay paired.
        return BaseResponse.createSuccessResponse(response)
    }
}
