/*
 * Registers the device as a guest and copies the server's answer into local storage and app state.
 * It first makes sure a device id is stored, using a generated UUID when the system Android ID is
 * null, empty or made only of zeros, and hands that id to the header interceptor. It then starts
 * config loading in the background and calls guestRegister. On success it saves the timestamp,
 * guest token, trial and VIP flags to MMKV and the interceptor, then starts subscription updates.
 * The optional callback gets the data and timestamp on success, or null and 0 on failure or on any
 * Exception.
 */
package com.gardania.browser.login

import android.provider.Settings
import com.mitabex.base.AppContext
import com.gardania.browser.AppViewModel
import com.gardania.browser.AppViewModelHolder
import com.gardania.browser.initConfigLoader
import com.gardania.browser.MmkvStore
import com.gardania.browser.MyApplication
import com.gardania.browser.R
import com.gardania.browser.network.bean.RespGuestRegister
import com.gardania.browser.network.interceptor.CommonHeaderInterceptor
import com.gardania.browser.subscribe.SubscribeManager
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.gardania.browser.v2ray.service.SubscriptionUpdater
import com.gardania.browser.v2ray.util.JsonUtil
import com.gardania.browser.v2ray.util.Utils
import java.util.Date
import java.util.Timer
import app.json.typetoken.GsonUtils
import com.gardania.browser.network.repository.ApiRepository
import kotlin.concurrent.schedule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import toast.ToastUtil
import com.gardania.browser.ext.AppHelper

/**
 * callBack is nullable, and every call goes through ?.invoke, so a null callback simply skips
 * notification.
 */
class GuestRegisterTask(private val callBack: ((RespGuestRegister?, Long?) -> Unit)?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The system id is read only while nothing is stored, so once it is saved the same id
            // is reused on later runs.
            if (MmkvUserManager.getAndroidId().isEmpty()) { //读取androidId
                var androidId: String? = Settings.Secure.getString(
                    AppContext.getContext().contentResolver, Settings.Secure.ANDROID_ID)
                // A null id makes this expression null rather than true, so the branch is skipped
                // and the null is replaced with a UUID on the next line.
                if (androidId?.replace("0", "")?.isEmpty() == true) { //androidId是全0
                    androidId = Utils.getUuid()
                }
                MmkvUserManager.setAndroidId(if (androidId.isNullOrEmpty()) Utils.getUuid() else androidId)
            }
            // This is set only after the id is settled, so the interceptor always carries the
            // stored id.
            CommonHeaderInterceptor.matchCode = MmkvUserManager.getAndroidId()
            val appViewModel = AppViewModelHolder.getAppViewModel()
            // Config loading runs on GlobalScope with the IO dispatcher rather than on the passed
            // scope. It is therefore not cancelled with that scope and is not awaited before
            // registration.
            GlobalScope.launch(Dispatchers.IO) {
                appViewModel.initConfigLoader()
            }
            //注册游客
            val result = (LoginSessionManager.guestRepo.value as ApiRepository).guestRegister(MmkvUserManager.getAndroidId())
            if (result.isSuccess) {//请求成功
                // Only a non-null, positive timestamp updates the app start time and the next-day
                // timer; otherwise both stay unchanged.
                result.timestamp?.toLong()?.takeIf { it > 0 }?.let { time ->

                    MyApplication.appStartTimeSeconds = time
                    SubscriptionUpdater.timerForNextDay(time)
                }
                val timestamp = result.timestamp
                val resultData = result.data
                if (resultData == null) {
                    // A null payload still overwrites guest_info with an empty string, so earlier
                    // guest data is not kept.
                    MmkvStore.getUserStore().putString("guest_info", "")
                } else {
                    MmkvStore.getUserStore().putString("guest_info", GsonUtils.toJson(resultData))
                }
                // The rest of this block requires a guest token. Without one, only guest_info and
                // the callback are updated.
                if (resultData?.guest_token != null) {
                    resultData.let {
                        AppViewModelHolder.getAppViewModel().guestRegisterLiveData.postValue(resultData)
                        // The countdown starts only for users who are not logged in, and uses the
                        // app view model's expiry time.
                        if (!AppHelper.isLogin()) {
                            AppViewModelHolder.getAppViewModel().startCountdown(AppViewModelHolder.getAppViewModel().getExpiredTime())
                        }

                        MmkvUserManager.setGuestToken(resultData.guest_token ?: "")
                        MmkvUserManager.setTryAlready(resultData.is_trial == 1)
                        MmkvUserManager.setGuestUUID(resultData.guest_user_uuid ?: "")
                        MmkvUserManager.setInviteCode(resultData.invite_code ?: "")
                        MmkvUserManager.setGuestInfo(JsonUtil.toJson(resultData))
                        // A missing timeOut defaults to the current epoch seconds plus 28,800,
                        // which is 8 hours.
                        MmkvUserManager.setGuestTokenTimeout(resultData.timeOut
                            ?: (System.currentTimeMillis() / 1000 + 8 * 60 * 60))
                        // The token is read back from storage after saving, so the interceptor and
                        // MMKV hold the same value.
                        CommonHeaderInterceptor.guestToken = MmkvUserManager.getGuestToken()
                        MmkvUserManager.setIsTrial(resultData.is_trial == 1)
                        MmkvUserManager.setIsVip(resultData.is_vip)
                        // is_vip was already stored on the line above; this branch writes it again
                        // and also checks expiry.
                        if (resultData.is_vip) { //已经是vip
                            MmkvUserManager.setIsVip(true)
                            // VIP counts as ended when expired_at, in seconds, is before the
                            // server timestamp; a missing timestamp is treated as 0. setIsVipEnd
                            // is only ever set to true here and never cleared.
                            if (resultData?.let { Date(it.expired_at * 1000).before(Date(
                                    (timestamp ?: 0L) * 1000)) } == true) {
                                //已经是vip,但是已经过期了
                                MmkvUserManager.setIsVipEnd(true)
                            }
                        } else {
                            MmkvUserManager.setIsVip(false)
                        }
                        if ((resultData.is_trial == 1).not()) {
                            MmkvUserManager.setIsTrial(false)
                        } else {
                            MmkvUserManager.setIsTrial(true)
                            // trial_end_at is in seconds and is compared with the server
                            // timestamp, not with the device clock.
                            val trialEndDate = Date(resultData.trial_end_at * 1000)
                            //试用结束时间
                            val currentDate = Date((timestamp ?: 0L) * 1000)
                            if (trialEndDate.after(currentDate)) { //大于当前时间
                                //试用进行中
                                if (LoginSessionManager.timer != null) {
                                    LoginSessionManager.timer = Timer().apply {
                                        schedule((trialEndDate.time - (timestamp ?: 0L) * 1000) + 10 * 1000) {
                                        }
                                    }
                                }
                            } else {
                                //试用结束
                                if (!MmkvUserManager.getIsTrialEnd()) {
                                    MmkvUserManager.setIsTrialEnd(true)
                                    ToastUtil.show(AppContext.getContext(),
                                        R.string.trial_end_tip)
                                }
                            }
                        }
                        // Subscription updates start only after all the guest flags above have
                        // been stored.
                        SubscribeManager.startUpdates(true, null, null)

                    }
                }
                // This runs on every successful response, even when the data is null or has no
                // token.
                callBack?.invoke(resultData,timestamp)
            }
            // This is a separate check rather than an else. Failure clears guestRegisterLiveData
            // so observers see null, and the callback gets null and 0.
            if (result.isSuccess.not()) { //请求失败
                result.msg
                AppViewModelHolder.getAppViewModel().guestRegisterLiveData.postValue(null)
                callBack?.invoke(null,0)
            }
        } catch (e: Exception) {
            // Any Exception thrown above, including from casts or storage, reports null and 0 to
            // the callback; guestRegisterLiveData is not cleared on this path.
            callBack?.invoke(null,0)
            e.printStackTrace()
        }
    }

}
