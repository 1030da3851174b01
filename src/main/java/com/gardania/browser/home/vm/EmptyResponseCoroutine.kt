/*
 * Suspending error handler that ignores the given response and does nothing.
 */
package com.gardania.browser.home.vm

import com.gardania.browser.network.BaseResponse

class EmptyResponseCoroutine : suspend (BaseResponse<*>) -> Unit {
    override suspend operator fun invoke(error: BaseResponse<*>) {
    }
}
