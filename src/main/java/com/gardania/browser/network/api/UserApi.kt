/*
 * Declares the Retrofit suspend endpoints for customer service details, account registration,
 * login and the user profile, each wrapped in BaseResponse. Register and login post the same
 * ReqUserInfoBean body; register returns only a string payload, while login returns a
 * LoginInfoBean.
 */
package com.gardania.browser.network.api

import com.gardania.browser.login.bean.LoginInfoBean
import com.gardania.browser.mine.bean.CustomerServiceBean
import com.gardania.browser.mine.bean.UserInfoBean
import com.gardania.browser.network.BaseResponse
import com.gardania.browser.network.bean.ReqUserInfoBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserApi {

    /**
     * 客服信息
     */
    @GET("/api/v1/public/customerService")
    suspend fun customerService(): BaseResponse<CustomerServiceBean>

    /**
     * 注册
     */
    @POST("/api/v1/user/register")
    suspend fun register(@Body params: ReqUserInfoBean): BaseResponse<String>

    /**
     * 登录
     */
    @POST("/api/v1/user/auth")
    suspend fun login(@Body params: ReqUserInfoBean): BaseResponse<LoginInfoBean>

    /**
     * 用户信息
     */
    @GET("/api/v1/user/userInfo")
    suspend fun userInfo(): BaseResponse<UserInfoBean>


}
