package com.gardania.browser.mine

import com.gardania.browser.mine.bean.InviteBean
import com.gardania.browser.mine.bean.InviteBehaviorBean
import com.gardania.browser.mine.bean.InviteRewardBean
import com.gardania.browser.mine.bean.InviteUserInfo
import com.gardania.browser.mine.bean.ReqInviteBean
import com.gardania.browser.network.BaseResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 邀请模块接口
 */
interface InviteApi {

    /**
     * 邀请规则
     */
    @GET("/api/v1/invite/detail")
    suspend fun inviteRule(): BaseResponse<InviteBean>

    /**
     * 我的奖励
     */
    @GET("/api/v1/user/rewardLogs")
    suspend fun inviteReward(): BaseResponse<InviteRewardBean>

    /**
     * 邀请记录
     */
    @GET("/api/v1/invite/inviteInfo")
    suspend fun inviteRecord(): BaseResponse<InviteUserInfo>

    /**
     * 邀请行为
     */
    @GET("/api/v1/rewardTask/list")
    suspend fun inviteBehaviorTask(): BaseResponse<InviteBehaviorBean>

    /**
     * 绑定邀请
     */
    @POST("/api/v1/invite/bind")
    suspend fun inviteBind(@Body req: ReqInviteBean): BaseResponse<Any>

    /**
     * 提交行为任务
     */
    @POST("/api/v1/rewardTask/submitTask")
    suspend fun inviteBehaviorSubmit(@Body req: ReqInviteBean): BaseResponse<Any>

    /**
     * 领取行为任务
     */
    @POST("/api/v1/rewardTask/receive")
    suspend fun inviteBehaviorReceive(@Body req: ReqInviteBean): BaseResponse<Any>

    /**
     * 领取邀请奖励
     */
    @POST("/api/v1/invite/receive")
    suspend fun inviteReceiveReward(@Body req: ReqInviteBean): BaseResponse<Any>

    /**
     * 生成二维码
     */
    @GET("/api/v1/public/qrBase64Generate")
    suspend fun inviteQRCode(@Query("data") data: String): BaseResponse<String>

}
