/*
 * Accepts any response and does nothing with it, then returns.
 */
package com.gardania.browser

import com.gardania.browser.network.BaseResponse

class NoOpResponseHandler {
    suspend operator fun invoke(response: BaseResponse<*>) { }
}
