/*
 * Unwraps a QR-code response two levels deep and publishes the inner string to qrCodeResult. A
 * null at either level gives null.
 */
package com.gardania.browser.mine.vm

import com.gardania.browser.network.BaseResponse

class InviteQRCodeResponseHandler(private val viewModel: MineTaskViewModel) : suspend (BaseResponse<*>) -> Unit {

    override suspend operator fun invoke(response: BaseResponse<*>) {
        // The response wraps the original server response
        viewModel.qrCodeResult.value = (response.data as BaseResponse<*>?)?.data as String?
    }

}
