/*
 * Wraps the repository login call as a suspend function for request runners, always returning the
 * repository's response nested inside a success response, whatever the inner result is.
 */
package com.gardania.browser.login

import com.gardania.browser.login.bean.LoginInfoBean
import com.gardania.browser.network.BaseResponse
import com.gardania.browser.network.bean.ReqUserInfoBean

/**
 * The outer response is always a success, so callers must check the inner one to know if login
 * worked.
 */
class LoginRequest(private val viewModel: LoginViewModel, private val userInfoBean: ReqUserInfoBean) : suspend () -> BaseResponse<BaseResponse<LoginInfoBean>> {
    override suspend operator fun invoke(): BaseResponse<BaseResponse<LoginInfoBean>> {
        val loginResponse = viewModel.repo.value.login(userInfoBean)
        return BaseResponse.createSuccessResponse(loginResponse)
    }
}
