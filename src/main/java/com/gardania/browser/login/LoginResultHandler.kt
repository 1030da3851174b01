/*
 * Consumes the nested login response and publishes its payload to loginState only when the inner
 * response reports success.
 */
package com.gardania.browser.login

import com.gardania.browser.login.bean.LoginInfoBean
import com.gardania.browser.network.BaseResponse

class LoginResultHandler(private val viewModel: LoginViewModel) : suspend (BaseResponse<BaseResponse<LoginInfoBean>>) -> Unit {
    override suspend operator fun invoke(response: BaseResponse<BaseResponse<LoginInfoBean>>) {
        // A null inner response counts as failure, so loginState keeps its old value.
        if (response.data?.isSuccess ?: false) {
            viewModel.loginState.value = response.data?.data
        }
    }
}
