/*
 * Returns the repository's sign list response as is, with no extra wrapping.
 */
package com.gardania.browser.home.vm

import com.gardania.browser.network.BaseResponse

class FetchSignListCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(): BaseResponse<*> {
        viewModel.apiRepository.let { return it.getSignList() }
    }
}
