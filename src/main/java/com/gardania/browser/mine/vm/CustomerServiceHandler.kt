/*
 * Posts the CustomerServiceBean found two response levels deep to result; a null at either level
 * posts null instead.
 */
package com.gardania.browser.mine.vm

import com.gardania.browser.mine.bean.CustomerServiceBean
import com.gardania.browser.network.BaseResponse

class CustomerServiceHandler(private val viewModel: MineInfoViewModel) : suspend (BaseResponse<*>) -> Unit {
    override suspend operator fun invoke(response: BaseResponse<*>) {
        viewModel.result.value = (response.data as BaseResponse<*>?)?.data as CustomerServiceBean?
    }
}
