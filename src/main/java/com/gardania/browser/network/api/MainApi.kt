/*
 * Declares the Retrofit suspend endpoints for guest registration, trial VIP, sign-in tasks, public
 * configuration, subscription URLs, node status, ads, version checks, session and VPN statistics,
 * and RSS articles. Every call returns its payload wrapped in BaseResponse, so callers test the
 * code and chain onSuccess or onFailure. Paths begin with a slash, which Retrofit resolves against
 * the host of the base URL, replacing any path the base URL has.
 */
package com.gardania.browser.network.api

import com.gardania.browser.model.ADCheckBean
import com.gardania.browser.model.PointStatisticsBean
import com.gardania.browser.network.BaseResponse
import com.gardania.browser.network.bean.ReqGuestRegister
import com.gardania.browser.network.bean.RespAd
import com.gardania.browser.network.bean.RespArray
import com.gardania.browser.network.bean.RespFeed
import com.gardania.browser.network.bean.RespGuestRegister
import com.gardania.browser.network.bean.RespPublicConfig
import com.gardania.browser.network.bean.RespSignList
import com.gardania.browser.network.bean.RespSubscriptionUrl
import com.gardania.browser.network.bean.VersionInfoBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MainApi {
    /**
     * 获取 array.json
     */
    @GET("/files/array.json")
    suspend fun guestArray(): BaseResponse<RespArray>

    /**
     * 游客注册
     */
    @POST("/api/v1/guest/auth")
    suspend fun guestRegister(@Body params: ReqGuestRegister): BaseResponse<RespGuestRegister>

    /**
     * 游客试用VIP
     */
    @POST("/api/v1/guest/trialVip")
    suspend fun trialVip(): BaseResponse<Any>

    /**
     * 签到列表
     */
    @GET("/api/v1/activity/signTaskList")
    suspend fun getSignList(): BaseResponse<RespSignList>

    /**
     * 签到
     */
    @POST("/api/v1/activity/sign")
    suspend fun signIn(): BaseResponse<Any>

    /**
     * 普通配置项
     */
    @GET("/api/v1/public/config")
    suspend fun publicConfig(): BaseResponse<RespPublicConfig>

    /**
     * 获取用户订阅地址
     */
    @GET("/api/v1/subscribe/subscribe")
    suspend fun getSubscribeUrl(): BaseResponse<RespSubscriptionUrl>

    /**
     * 获取节点状态
     */
    @GET("/api/v1/subscribe/subNodeStatus")
    suspend fun unavailableNode(): BaseResponse<Map<String, Boolean>>

    /**
     * 通过 type 名称获取广告
     */
    @GET("/api/v1/ad/adInfo")
    suspend fun getAd(@Query("ad_type") adType: String): BaseResponse<RespAd>

    /**
     * 上报广告点击
     */
    @POST("/api/v1/ad/clickReport")
    suspend fun checkReport(@Body params: ADCheckBean): BaseResponse<Any>

    /**
     * 获取版本更新信息
     */
    @GET("/api/v1/public/versionUpdate")
    suspend fun getVersionInfo(): BaseResponse<VersionInfoBean>

    /*统计*/
    /**
     * 记录app打开
     */
    @POST("/api/v1/connection/startSession")
    suspend fun appStart(): BaseResponse<PointStatisticsBean>

    /**
     * 记录app心跳
     */
    @POST("/api/v1/connection/sessionHeartbeat")
    suspend fun appHeart(@Body params: PointStatisticsBean): BaseResponse<PointStatisticsBean>

    /**
     * 记录app关闭
     */
    @POST("/api/v1/connection/endSession")
    suspend fun appEnd(): BaseResponse<PointStatisticsBean>

    /**
     * 记录VPN打开
     */
    @POST("/api/v1/connection/startConnection")
    suspend fun vpnStart(@Body params: PointStatisticsBean): BaseResponse<PointStatisticsBean>

    /**
     * 记录VPN心跳
     */
    @POST("/api/v1/connection/connectionHeartbeat")
    suspend fun vpnHeart(@Body params: PointStatisticsBean): BaseResponse<PointStatisticsBean>

    /**
     * 记录VPN关闭
     */
    @POST("/api/v1/connection/endConnection")
    suspend fun vpnEnd(@Body params: PointStatisticsBean): BaseResponse<PointStatisticsBean>

    /**
     * 获取 RSS 文章
     */
    @GET("/api/v1/public/rssArticle")
    suspend fun getFeed(): BaseResponse<RespFeed>
}
