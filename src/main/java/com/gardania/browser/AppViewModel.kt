/*
 * Keeps shared app state in LiveData and reacts to VPN service broadcasts. updateServerCache
 * rebuilds serverCacheList from MMKV. mMsgReceiver then tracks the running state and sends the end
 * statistics call on stop. For each delay result it updates the cache, the selector lists and
 * delayMap, then either schedules a retry or asks the test service to measure the next server.
 * startCountdown drives the countdown LiveData from a Timer. onCleared unregisters the receiver
 * and cancels the IO scope, the timer and vpnJob.
 */
package com.gardania.browser

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.gardania.browser.ext.AppValues
import com.mitabex.base.NoOpCallbacks
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardania.browser.BuildConfig
import com.mitabex.base.BaseApplication
import com.mitabex.base.mvvm.BaseViewModel
import com.mitabex.base.mvvm.RequestHandler
import com.gardania.browser.home.bean.SelectorUtils
import com.gardania.browser.login.LoginSessionManager
import com.gardania.browser.mine.bean.UserInfoBean
import com.gardania.browser.mine.dialog.DebugDialog
import com.gardania.browser.model.PointStatisticsBean
import com.gardania.browser.model.TestPointEvent
import com.gardania.browser.network.bean.RespGuestRegister
import com.gardania.browser.network.bean.RespPublicConfig
import com.gardania.browser.network.repository.ApiRepository
import com.gardania.browser.v2ray.dto.ServersCache
import com.gardania.browser.v2ray.extension.toastError
import com.gardania.browser.v2ray.extension.toastSuccess
import com.gardania.browser.v2ray.handler.MmkvManager
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.gardania.browser.v2ray.handler.SpeedtestManager
import com.gardania.browser.v2ray.service.V2RayServiceManager
import com.gardania.browser.v2ray.util.JsonUtil
import com.gardania.browser.v2ray.util.MessageUtil
import event.EventBus
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import com.gardania.browser.ext.AppHelper

class AppViewModel : BaseViewModel() {

    val configLoadedLiveData = MutableLiveData<Boolean>()
    val guestRegisterLiveData = MutableLiveData<RespGuestRegister?>()
    val userInfoLiveData = MutableLiveData<UserInfoBean?>()
    val contentLiveData = MutableLiveData<Any>()
    val sessionLiveData = MutableLiveData<PointStatisticsBean?>()
    val pointLiveData = MutableLiveData<PointStatisticsBean?>()
    @JvmField
    val countdownEndLiveData = MutableLiveData<Long>()
    @JvmField
    val countdownTextLiveData = MutableLiveData<String>()

    val apiRepository: ApiRepository by lazy {
        ApiRepository()
    }

    // vpn
    var serverList = MmkvManager.decodeServerList()
    /**
     * Filled only inside synchronized(this) by updateServerCache, with one entry per server whose
     * config decodes; mMsgReceiver reads it for delay updates and to pick the next server to test.
     */
    val serverCacheList = ArrayList<ServersCache>()
    val vpnRunningLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    private val selectedIndexLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    private val vpnContentLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /**
     * SupervisorJob keeps one failed child from cancelling the other IO coroutines; onCleared
     * cancels the whole scope.
     */
    val ioScopeHolder: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    /**
     * Consecutive failed delay measurements per guid; the receiver raises the count on each
     * negative delay and removes it once the chain moves past that guid.
     */
    val failCountMap = ConcurrentHashMap<String, Int>()

    // 公共配置
    var publicConfig: RespPublicConfig? = loadPublicConfig()

    /**
     * A missing or malformed stored config yields null instead of an exception, so construction
     * does not fail on bad stored JSON.
     */
    private fun loadPublicConfig(): RespPublicConfig? = try {
        JsonUtil.fromJson(MmkvUserManager.getPublicConfig(), RespPublicConfig::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    init {
        val json = MmkvManager.decodeSettingsString("cache_subscription_id", "")
        val set = mutableSetOf<String>()
    }

    /**
     * Logged-in users refresh through the instance from AppViewModelHolder; anyone else gets a new
     * login session.
     */
    fun checkLoginState() {
        if (AppHelper.isLogin()) {
            AppViewModelHolder.getAppViewModel().fetchUserInfo()
        } else {
            LoginSessionManager.initSession()
        }
    }

    /**
     * serverList is re-read before the lock is taken. Servers whose config fails to decode are
     * skipped, and a stored test delay is copied onto each cache item. selectedIndexLiveData is
     * then reset to -1, the same value indexOfFirst gives for a missing guid.
     */
    fun updateServerCache() {
        serverList = MmkvManager.decodeServerList()
        synchronized(this) {
            serverCacheList.clear()
            DebugDialog.otherDebug.append("updateCache serverList.size=${serverList.size}\n")
            serverList.forEach {
                MmkvManager.decodeServerConfig(it)?.apply {
                    val item = ServersCache(it, this)
                    serverCacheList.add(item)
                    val itemDelay = MmkvManager.decodeServerAffiliationInfo(it)
                    if (itemDelay != null) {
                        item.delay = itemDelay.testDelayMillis
                    }
                }
            }
            SelectorUtils.convertList(serverCacheList)
        }
        selectedIndexLiveData.value = -1
    }

    val mMsgReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, intent: Intent?) {
            intent ?: return
            // A null intent is ignored and a missing "key" extra reads as 0; the not-running,
            // start-failure and stop-success messages also cancel and clear vpnJob.
            when (intent.getIntExtra("key", 0)) {
                V2RayServiceManager.MSG_STATE_RUNNING -> {
                    vpnRunningLiveData.value = true
                    logVpnState(AppValues.vpnRunning)
                }

                V2RayServiceManager.MSG_STATE_NOT_RUNNING -> {
                    vpnRunningLiveData.value = false
                    logVpnState(AppValues.vpnStopped)
                    vpnJob?.cancel()
                    vpnJob = null
                }

                V2RayServiceManager.MSG_STATE_START_SUCCESS -> {
                    getAppInstance().toastSuccess(R.string.toast_services_success)
                    logVpnState(AppValues.vpnStarted)
                    vpnRunningLiveData.value = true
                }

                V2RayServiceManager.MSG_STATE_START_FAILURE -> {
                    getAppInstance().toastError(R.string.toast_services_failure)
                    vpnRunningLiveData.value = false
                    vpnJob?.cancel()
                    vpnJob = null
                    logVpnState(AppValues.vpnStartFailed)
                }

                V2RayServiceManager.MSG_STATE_STOP_SUCCESS -> {
                    vpnRunningLiveData.value = false
                    vpnJob?.cancel()
                    vpnJob = null
                    // The stopped connection's statistics end here; its heartbeat stops with it.
                    pointLiveData.value?.let { point ->
                        RequestHandler(this@AppViewModel) { VpnEndCall(this@AppViewModel, point)() }.apply { showLoading = false }.start()
                    }
                    // Cleared after the end request has captured the point, so a second stop
                    // message sends no second end request.
                    pointLiveData.value = null
                    logVpnState(AppValues.vpnStoppedByCore)
                }

                // Message key 61 only forwards the "content" string into vpnContentLiveData.
                61 -> {
                    vpnContentLiveData.value = intent.getStringExtra("content")
                }

                V2RayServiceManager.MSG_MEASURE_CONFIG_SUCCESS -> {
                    // From Android 13 the typed getSerializableExtra is used; older versions cast
                    // the untyped result.
                    val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra("content", Pair::class.java)
                    } else {
                        intent.getSerializableExtra("content") as? Pair<*, *>
                    } as? Pair<String, Long> ?: return
                    MmkvManager.encodeServerTestDelayMillis(data.first, data.second)
                    val delay = data.second
                    val guid = data.first
                    val cacheItem = serverCacheList.find { it.guid == guid }?.apply {
                        this.delay = delay
                    }
                    if (BuildConfig.DEBUG) {
                        val failCount = failCountMap[guid]
                    }
                    // A negative delay counts as a failure: the first one sets the count to 1 and
                    // each later one adds 1.
                    if (delay < 0) {
                        if (failCountMap.containsKey(guid)) {
                            val failCount = failCountMap[guid]
                            if (failCount != null) {
                                failCountMap[guid] = failCount + 1
                            }
                        } else {
                            failCountMap[guid] = 1
                        }
                    }
                    // The guest and VIP selector lists each get the new delay, either on a
                    // top-level match or on the first matching child one level down.
                    SelectorUtils.guestList.forEach {
                        if (it.guid == guid) {
                            it.delay = delay
                        } else if (it.children.isNotEmpty()) {
                            val children = it.children.find { it.guid == guid }
                            children?.delay = delay
                        }
                    }
                    SelectorUtils.vipList.forEach {
                        if (it.guid == guid) {
                            it.delay = delay
                        } else if (it.children.isNotEmpty()) {
                            val children = it.children.find { it.guid == guid }
                            children?.delay = delay
                        }
                    }
                    // Set to the tested server's position, or -1 if the guid is not cached.
                    selectedIndexLiveData.value = serverCacheList.indexOfFirst { it.guid == guid }
                    EventBus.post(TestPointEvent(guid, delay))
                    SelectorUtils.delayMap[guid] = data.second
                    try {
                        if (delay < 0) {
                            // Tracing the counts: failures 1, 2 and 3 launch
                            // delayedTestMessageTask and stop here, while the fourth failure falls
                            // through and moves on as a success would.
                            val failCount = failCountMap[guid] ?: 0
                            if (failCount < 4) {
                                // 这里失败会重试4次
                                GlobalScope.launch(Dispatchers.IO) { delayedTestMessageTask(data) }
                                return
                            }
                        }
                        val failCount = failCountMap[guid] ?: 0
                        // A count above 4 ends handling without testing another server.
                        if (failCount > 4) {
                            if (BuildConfig.DEBUG) {
                                val delayCount = failCountMap[guid]
                            }
                            return
                        }
                        // The chain moves on from this guid, so a later test of it counts its failures
                        // anew.
                        failCountMap.remove(guid)
                        // If the tested guid is not cached, indexOf gives -1 and the next server
                        // is index 0; the last server in the list ends the chain.
                        val index = serverCacheList.indexOf(cacheItem)
                        if (index < serverCacheList.size - 1) {
                            // When only guest servers may be used, the first non-VIP server after
                            // the current one is chosen; if there is none, first throws and the
                            // catch below ends the chain.
                            val nextCache = if (SelectorUtils.onlyCanUseGuest()) {
                                val tempList = serverCacheList.subList(index + 1, serverCacheList.size)
                                tempList.first {
                                    return@first !SelectorUtils.isVip(it.guid)
                                }
                            } else serverCacheList[index + 1]
                            if (BuildConfig.DEBUG) {
                                failCountMap[guid].toString()
                                nextCache.guid
                            }
                            MessageUtil.sendMsg2TestService(getAppInstance(), V2RayServiceManager.MSG_MEASURE_CONFIG, nextCache.guid)
                        }
                    } catch (e: Throwable) {
                        Result.failure<Any>(e)
                    }
                }
            }
        }
    }

    @JvmField
    var countdownTimer: Timer? = null
    @JvmField
    var countdownEnd: Long = 0

    /**
     * Any previous timer is cancelled first, even when the new end time has already passed.
     */
    fun startCountdown(endTime: Long) {
        // 停止前一个倒计时计时器
        countdownTimer?.cancel()
        countdownTimer = null

        val currentTimeSeconds = MyApplication.appStartTimeSeconds
        // Remaining seconds are measured against MyApplication.appStartTimeSeconds. With a
        // reference of 1000, an endTime of 1050 leaves 50 seconds and ticks every 1 s, while an
        // endTime of 1300 ticks every 60 s.
        val timeAgoSeconds = endTime - currentTimeSeconds
        if (timeAgoSeconds <= 0) {
            return
        }
        // 60s一次还是1s一次
        tickIntervalSeconds = if (timeAgoSeconds <= 60) {
            1
        } else {
            60
        }

        // 设置新的倒计时结束时间
        countdownEnd = endTime
        // postValue lets a countdown start from any thread.
        countdownEndLiveData.postValue(endTime)
        countdownTextLiveData.postValue(AppHelper.formatCountdown(timeAgoSeconds))
        // CountdownTask first runs one interval after scheduling, not immediately, and then
        // repeats at that fixed rate on the Timer's own thread.
        countdownTimer = Timer().apply {
            schedule(
                CountdownTask(this@AppViewModel),
                TimeUnit.SECONDS.toMillis(tickIntervalSeconds),
                TimeUnit.SECONDS.toMillis(tickIntervalSeconds)
            )
        }
    }

    /**
     * Written by startCountdown as 1 or 60 before each schedule; it stays 60 until the first
     * countdown starts.
     */
    @JvmField
    var tickIntervalSeconds = 60L // 每个计时值代表60秒

    /**
     * Shows the loading state while userInfoFetcher runs and passes a successful result to
     * userInfoHandler.
     */
    fun fetchUserInfo() {
        RequestHandler(this) { userInfoFetcher() }.apply {
            onSuccess = { userInfoHandler(it) }
            onFinish = NoOpCallbacks.ignoreFinish
            showLoading = true
        }.start()
    }

    private var updateJob: Job? = null
    private var vpnJob: Job? = null

    /**
     * Runs VpnStartCall for bean without a loading state and feeds its result to
     * PointStatisticsUpdateAndRefresh; the stop-success branch later runs VpnEndCall with whatever
     * pointLiveData holds.
     */
    fun reportPointStatistics(bean: PointStatisticsBean) {
        RequestHandler(this) { VpnStartCall(this, bean)() }.apply {
            onSuccess = { PointStatisticsUpdateAndRefresh(this@AppViewModel)(it) }
            showLoading = false
        }.start()
    }

    /**
     * On Android, unregisterReceiver throws IllegalArgumentException if mMsgReceiver was never
     * registered, so registration must come before clearing.
     */
    override fun onCleared() {
        getAppInstance().unregisterReceiver(mMsgReceiver)
        // 关闭ioScopeHolder
        ioScopeHolder.coroutineContext[Job]?.cancel()
        SpeedtestManager.closeAllTcpSockets()
        vpnJob?.cancel()
        vpnJob = null
        countdownTimer?.cancel()
        super.onCleared()
    }

    /**
     * Appends a line stamped in local time with English formatting to DebugDialog.otherDebug,
     * using the text returned by invoking state.
     */
    private fun logVpnState(state: AppValues) {
        val content = state()
        DebugDialog.otherDebug.append(
            "[${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date(System.currentTimeMillis()))}]VPN状态 $content\n"
        )
    }

    /**
     * Throws ClassCastException if the base application instance is not a MyApplication.
     */
    fun getAppInstance(): MyApplication = BaseApplication.instance as MyApplication

    // 会员或试用的到期时间，都没有时返回0
    fun getExpiredTime(): Long {
        // User info wins over guest registration, so when user info exists a guest VIP expiry is
        // ignored. Within either source, a VIP expiry comes before an active trial end, and the
        // trial also needs is_trial equal to 1.
        val userInfo: UserInfoBean? = AppHelper.getUserInfo()
        val guestRegister: RespGuestRegister? = AppHelper.getGuestRegister()
        if (userInfo != null) {
            if (userInfo.is_vip) {
                return userInfo.expired_at
            }
            if (userInfo.is_trial == 1 && AppHelper.isTrialActive(userInfo.trial_end_at)) {
                return userInfo.trial_end_at
            }
        } else if (guestRegister != null) {
            if (guestRegister.is_vip) {
                return guestRegister.expired_at
            }
            if (guestRegister.is_trial == 1 && AppHelper.isTrialActive(guestRegister.trial_end_at)) {
                return guestRegister.trial_end_at
            }
        }
        return 0L
    }

    /**
     * Cancelling the old job first leaves one reporter coroutine from this method; viewModelScope
     * also cancels it when the view model clears.
     */
    fun restartJob() {
        updateJob?.cancel()
        updateJob = viewModelScope.launch { pointStatisticsReporter() }
    }

}
