/*
 * Posts the response data as the sign list; null data posts null, and data of another type makes
 * the cast throw.
 */
package com.gardania.browser.home.vm

import com.gardania.browser.network.BaseResponse
import com.gardania.browser.network.bean.RespSignList

class PostResponseCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(it: BaseResponse<*>) {
        viewModel.signListLiveData.postValue(it.data as RespSignList?)
    }
}
