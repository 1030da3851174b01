/*
 * Exposes the app's remote endpoints as suspend functions, one per call. Each function moves its
 * work onto Dispatchers.IO with withContext and returns the service's BaseResponse unchanged. Four
 * service objects, for the main, user, pay and invite endpoints, are built lazily on first use and
 * kept for the life of the repository instance, so separate ApiRepository instances do not share
 * them. Some methods add fixed arguments before delegating: each ad method passes its own
 * placement key to the single getAd endpoint, and the invite methods wrap their one argument in a
 * ReqInviteBean. No method catches errors, so any failure reaches the calling coroutine.
 */
package com.gardania.browser.network.repository

import com.gardania.browser.home.bean.PayBean
import com.gardania.browser.home.bean.PayStatusBean
import com.gardania.browser.home.bean.PayTypeBean
import com.gardania.browser.home.bean.PayVipBean
import com.gardania.browser.home.bean.ReqPayBean
import com.gardania.browser.login.bean.LoginInfoBean
import com.gardania.browser.mine.InviteApi
import com.gardania.browser.mine.bean.CustomerServiceBean
import com.gardania.browser.mine.bean.InviteBean
import com.gardania.browser.mine.bean.InviteBehaviorBean
import com.gardania.browser.mine.bean.InviteRewardBean
import com.gardania.browser.mine.bean.InviteUserInfo
import com.gardania.browser.mine.bean.ReqInviteBean
import com.gardania.browser.mine.bean.UserInfoBean
import com.gardania.browser.model.ADCheckBean
import com.gardania.browser.model.PointStatisticsBean
import com.gardania.browser.network.BaseResponse
import com.gardania.browser.network.api.MainApi
import com.gardania.browser.network.api.PayApi
import com.gardania.browser.network.api.UserApi
import com.gardania.browser.network.bean.ReqGuestRegister
import com.gardania.browser.network.bean.ReqUserInfoBean
import com.gardania.browser.network.bean.RespAd
import com.gardania.browser.network.bean.RespArray
import com.gardania.browser.network.bean.RespFeed
import com.gardania.browser.network.bean.RespGuestRegister
import com.gardania.browser.network.bean.RespPublicConfig
import com.gardania.browser.network.bean.RespSignList
import com.gardania.browser.network.bean.RespSubscriptionUrl
import com.gardania.browser.network.bean.VersionInfoBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state besides the lazily created services, and every method suspends, so callers must
 * invoke them from a coroutine.
 */
class ApiRepository {

    /**
     * The by lazy delegate runs the factory once, on the first call that touches mainApi, and
     * synchronizes that first run so concurrent coroutines on IO threads receive the same object.
     */
    private val mainApi: MainApi by lazy { MainApiFactory() }
    /**
     * Used only by login, register, userInfo and customerService, so it is not created until one
     * of those runs.
     */
    private val userApi: UserApi by lazy { UserApiFactory() }
    /**
     * Created on the first payment call, after which payVip, pay, payStatus and payType all share
     * this instance.
     */
    private val payApi: PayApi by lazy { PayApiFactory() }
    /**
     * Backs every invite method at the end of the class.
     */
    private val inviteApi: InviteApi by lazy { InviteApiFactory() }

    //register auto
    suspend fun guestRegister(androidId: String): BaseResponse<RespGuestRegister> =
        withContext(Dispatchers.IO) { mainApi.guestRegister(ReqGuestRegister(androidId)) }

    //login
    suspend fun login(user: ReqUserInfoBean): BaseResponse<LoginInfoBean> =
        withContext(Dispatchers.IO) { userApi.login(user) }

    //register
    suspend fun register(user: ReqUserInfoBean): BaseResponse<String> =
        withContext(Dispatchers.IO) { userApi.register(user) }

    //user info
    suspend fun userInfo(): BaseResponse<UserInfoBean> = withContext(Dispatchers.IO) { userApi.userInfo() }

    //customerService
    suspend fun customerService(): BaseResponse<CustomerServiceBean> = withContext(Dispatchers.IO) { userApi.customerService() }

    //public config
    suspend fun getPublicConfig(): BaseResponse<RespPublicConfig> = withContext(Dispatchers.IO) { mainApi.publicConfig() }

    /**
     * Like the other wrappers, withContext suspends the caller until the IO-thread call returns
     * and hands back its result as it is; an exception thrown by mainApi is rethrown in the
     * caller.
     */
    suspend fun getArray(): BaseResponse<RespArray> = withContext(Dispatchers.IO) { mainApi.guestArray() }

    //获取广告-首页
    suspend fun getHomeAd(): BaseResponse<RespAd> = withContext(Dispatchers.IO) { mainApi.getAd("HOME_MAIN_AD") }

    //获取广告-导航
    suspend fun getNavAd(): BaseResponse<RespAd> = withContext(Dispatchers.IO) { mainApi.getAd("NAVIGATE_HOT_LIST") }

    //获取广告-激励
    suspend fun getRwdAd(): BaseResponse<RespAd> = withContext(Dispatchers.IO) { mainApi.getAd("REWARDED_ADS") }

    //获取广告-启动页
    suspend fun getSplashAd(): BaseResponse<RespAd> = withContext(Dispatchers.IO) { mainApi.getAd("HOME_OPEN_VIEW") }

    //获取广告-搜索页
    suspend fun getWebSizeAd(): BaseResponse<RespAd> = withContext(Dispatchers.IO) { mainApi.getAd("SEARCH_RECOM_LIST") }

    //获取订阅地址
    suspend fun getSubscribeUrl(): BaseResponse<RespSubscriptionUrl> = withContext(Dispatchers.IO) { mainApi.getSubscribeUrl() }

    //获取资讯列表
    suspend fun getFeed(): BaseResponse<RespFeed> = withContext(Dispatchers.IO) { mainApi.getFeed() }

    //获取签到信息
    suspend fun getSignList(): BaseResponse<RespSignList> = withContext(Dispatchers.IO) { mainApi.getSignList() }

    //获取版本信息
    suspend fun getVersionInfo(): BaseResponse<VersionInfoBean> = withContext(Dispatchers.IO) { mainApi.getVersionInfo() }

    //vip trial
    suspend fun trialVip(): BaseResponse<Any> = withContext(Dispatchers.IO) { mainApi.trialVip() }

    //end(vpn app)
    suspend fun appEnd(): BaseResponse<PointStatisticsBean> = withContext(Dispatchers.IO) { mainApi.appEnd() }

    //heart(vpn app)
    suspend fun appHeart(reqPointStatisticsBean: PointStatisticsBean): BaseResponse<PointStatisticsBean> = withContext(Dispatchers.IO) { mainApi.appHeart(reqPointStatisticsBean) }

    //sign in
    suspend fun signIn(): BaseResponse<Any> = withContext(Dispatchers.IO) { mainApi.signIn() }

    //start(vpn app)
    suspend fun appStart(): BaseResponse<PointStatisticsBean> = withContext(Dispatchers.IO) { mainApi.appStart() }

    //支付页面
    suspend fun payVip(): BaseResponse<PayVipBean> = withContext(Dispatchers.IO) { payApi.payVip() }
    //支付-下单
    suspend fun pay(reqPayBean: ReqPayBean): BaseResponse<PayBean> = withContext(Dispatchers.IO) { payApi.pay(reqPayBean) }
    //支付-状态查询
    suspend fun payStatus(outTradeNo: String): BaseResponse<PayStatusBean> = withContext(Dispatchers.IO) { payApi.payStatus(outTradeNo) }

    //支付-支持的支付类型
    suspend fun payType(): BaseResponse<PayTypeBean> = withContext(Dispatchers.IO) { payApi.payType() }

    //check report
    suspend fun checkReport(adCheckBean: ADCheckBean): BaseResponse<Any> =
        withContext(Dispatchers.IO) { mainApi.checkReport(adCheckBean) }

    //unavailable node
    suspend fun unavailableNode(): BaseResponse<Map<String, Boolean>> = withContext(Dispatchers.IO) { mainApi.unavailableNode() }

    //vpn statistics
    suspend fun vpnHeart(reqPointStatisticsBean: PointStatisticsBean): BaseResponse<PointStatisticsBean> =
        withContext(Dispatchers.IO) { mainApi.vpnHeart(reqPointStatisticsBean) }

    /**
     * Forwards the caller's statistics bean as the request, unlike appEnd, which sends nothing.
     */
    suspend fun vpnEnd(reqPointStatisticsBean: PointStatisticsBean): BaseResponse<PointStatisticsBean> =
        withContext(Dispatchers.IO) { mainApi.vpnEnd(reqPointStatisticsBean) }

    /**
     * Takes the same bean type as vpnHeart and vpnEnd, so one PointStatisticsBean type serves all
     * three vpn calls.
     */
    suspend fun vpnStart(reqPointStatisticsBean: PointStatisticsBean): BaseResponse<PointStatisticsBean> =
        withContext(Dispatchers.IO) { mainApi.vpnStart(reqPointStatisticsBean) }

    //InviteApi
    suspend fun inviteRule(): BaseResponse<InviteBean> = withContext(Dispatchers.IO) { inviteApi.inviteRule() }

    /**
     * No request object is built here, unlike inviteBind and the behaviour task calls below.
     */
    suspend fun inviteRecord(): BaseResponse<InviteUserInfo> = withContext(Dispatchers.IO) { inviteApi.inviteRecord() }

    /**
     * The url is forwarded unchanged, and the result comes back as a String payload.
     */
    suspend fun inviteQRCode(url: String): BaseResponse<String> =
        withContext(Dispatchers.IO) { inviteApi.inviteQRCode(url) }

    /**
     * ReqInviteBean is filled by position: the invite code goes in the third slot, while the first
     * slot gets an empty string and the second gets 0, so only the code carries data for this
     * call.
     */
    suspend fun inviteBind(inviteCode: String): BaseResponse<Any> =
        withContext(Dispatchers.IO) { inviteApi.inviteBind(ReqInviteBean("", 0, inviteCode)) }

    suspend fun inviteBehaviorTask(): BaseResponse<InviteBehaviorBean> =
        withContext(Dispatchers.IO) { inviteApi.inviteBehaviorTask() }

    suspend fun inviteReward(): BaseResponse<InviteRewardBean> = withContext(Dispatchers.IO) { inviteApi.inviteReward() }

    /**
     * Puts taskKey in the first slot of ReqInviteBean, with 0 and an empty string in the other
     * two.
     */
    suspend fun inviteBehaviorSubmit(taskKey: String): BaseResponse<Any> =
        withContext(Dispatchers.IO) {
            inviteApi.inviteBehaviorSubmit(
                ReqInviteBean(
                    taskKey,
                    0,
                    ""
                )
            )
        }

    /**
     * Builds a request identical to the one in inviteBehaviorSubmit and differs only in the
     * endpoint it calls, so the same taskKey can be passed to both.
     */
    suspend fun inviteBehaviorReceive(taskKey: String): BaseResponse<Any> =
        withContext(Dispatchers.IO) {
            inviteApi.inviteBehaviorReceive(
                ReqInviteBean(
                    taskKey,
                    0,
                    ""
                )
            )
        }

    /**
     * Fills only the second, Int slot with inviteId, so inviteBind, the two behaviour calls and
     * this one each use a different position of the same bean.
     */
    suspend fun inviteReceiveReward(inviteId: Int): BaseResponse<Any> =
        withContext(Dispatchers.IO) { inviteApi.inviteReceiveReward(ReqInviteBean("", inviteId, "")) }
}
