/*
 * Error callback that ignores the error and posts null as the sign list.
 */
package com.gardania.browser.home.vm

import com.gardania.browser.network.BaseResponse

class ClearResponseCallback(private val viewModel: HomeViewModel) : Function1<BaseResponse<*>?, Unit> {
    override fun invoke(error: BaseResponse<*>?) {
        viewModel.signListLiveData.postValue(null)
    }
}
