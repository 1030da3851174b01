/*
 * Declares the Retrofit suspend endpoints for payment methods, VIP levels, order creation and
 * order status, each returning its payload inside BaseResponse. Order creation posts a ReqPayBean
 * body, while the status check is a GET keyed by a query value.
 */
package com.gardania.browser.network.api

import com.gardania.browser.home.bean.PayBean
import com.gardania.browser.home.bean.PayStatusBean
import com.gardania.browser.home.bean.PayTypeBean
import com.gardania.browser.home.bean.PayVipBean
import com.gardania.browser.home.bean.ReqPayBean
import com.gardania.browser.network.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PayApi {

    /**
     * 充值类型
     */
    @GET("/api/v1/pay/payTypeEum")
    suspend fun payType(): BaseResponse<PayTypeBean>

    /**
     * VIP等级列表
     */
    @GET("/api/v1/public/vipInfo")
    suspend fun payVip(): BaseResponse<PayVipBean>

    /**
     * 订单创建
     */
    @POST("/api/v1/pay/vipPay")
    suspend fun pay(@Body params: ReqPayBean): BaseResponse<PayBean>

    /**
     * 充值状态查询
     */
    @GET("/api/v1/pay/payStatus")
    suspend fun payStatus(@Query("out_trade_no") out_trade_no: String): BaseResponse<PayStatusBean>

}
