/*
 * Discards an ad check response; no view model state changes.
 */
package com.gardania.browser

import com.gardania.browser.network.BaseResponse

fun AppViewModel.adCheckNoOp(it: BaseResponse<BaseResponse<Any?>>) {
}
