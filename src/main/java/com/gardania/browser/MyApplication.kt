/*
 * Sets up the application process by wrapping the base context for locale, keeping one
 * AppViewModel in an app-wide ViewModelStore, and configuring networking, storage, night mode,
 * WorkManager, routing rulesets and toast placement. initAppViewModel and initComponents override
 * BaseApplication hooks. In the process named like the package, initAppViewModel also registers
 * the view model's message receiver, messages the service and starts the login session.
 * initComponents builds the request interceptors from an AES key kept in the settings store and an
 * embedded RSA public key, both cached in RequestKeys.
 */
package com.gardania.browser

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.view.Gravity
import com.mitabex.base.NoOpCallbacks
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.work.WorkManager
import com.gardania.browser.network.ApiClient
import com.gardania.browser.network.RequestKeys
import com.gardania.browser.BuildConfig
import com.mitabex.base.BaseApplication
import com.mitabex.base.ResponseChecker
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gardania.browser.login.LoginSessionManager
import com.gardania.browser.main.MainActivity
import com.gardania.browser.network.DynamicDomainManager
import com.gardania.browser.network.interceptor.CommonHeaderInterceptor
import com.gardania.browser.network.interceptor.DynamicDomainInterceptor
import com.gardania.browser.network.interceptor.EncryptionInterceptor
import com.gardania.browser.v2ray.handler.MmkvManager
import com.gardania.browser.v2ray.handler.SettingsManager
import com.gardania.browser.v2ray.service.V2RayServiceManager
import com.gardania.browser.v2ray.util.MessageUtil
import com.gardania.browser.v2ray.util.Utils
import com.tencent.mmkv.MMKV
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import com.gardania.browser.ext.AppResources
import locale.LocaleContextWrapper
import app.toast.ToastConfig
import util.LocaleUtil

/**
 * Acts as its own ViewModelStoreOwner, so view models obtained with this owner share one
 * application-wide store.
 */
class MyApplication : BaseApplication(), ViewModelStoreOwner {
    /**
     * 获取主界面
     *
     * @return 主界面
     */
    override fun mainActivityClass() = MainActivity::class.java

    /**
     * The locale wrapper is applied before super, so the application context built from it already
     * carries the wrapped configuration.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(base))
    }

    /**
     * 获取配置信息
     *
     * @return 配置信息
     */
    override fun responseChecker() = ResponseChecker.RESPONSE_CHECKER


    /**
     * 获取UIConfig接口对象，UIConfig中包含的是一些默认的自定义页面配置
     */
    override fun uiConfig() = NoOpCallbacks.uiConfig


    /**
     * Assigned in initAppViewModel; because it is lateinit, reading viewModelStore before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mAppViewModelStore: ViewModelStore
    /**
     * Created once from this application and reused if initAppViewModel runs again.
     */
    var viewModelFactory: ViewModelProvider.AndroidViewModelFactory? = null


    override fun initAppViewModel() {
        // Assigned first because ViewModelProvider(this, ...) reads viewModelStore from this
        // object. A repeated call replaces the store, so the provider then creates a new
        // AppViewModel.
        mAppViewModelStore = ViewModelStore()
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        appViewModelInstance = ViewModelProvider(this, viewModelFactory!!).get(AppViewModel::class.java)
        if (BuildConfig.DEBUG) {
            Application.getProcessName()
            packageName
        }
        // Only the process whose name equals the package name runs these steps; any other process
        // gets the view model but no receiver, service message or session.
        if (Application.getProcessName() == packageName) {
            //开启服务广播
            appViewModelInstance.vpnRunningLiveData.value = false
            LocaleUtil.registerReceiver(
                this,
                appViewModelInstance.mMsgReceiver,
                IntentFilter(MessageUtil.ACTION_ACTIVITY),
                Utils.receiverFlags()
            )
            // Sends the register-client message with an empty payload after the receiver above is
            // in place.
            MessageUtil.sendMsg2Service(this, V2RayServiceManager.MSG_REGISTER_CLIENT, "")
            LoginSessionManager.initSession()
        }
    }

    /**
     * Serves the app-wide store, so AppViewModel lives as long as the Application rather than any
     * activity.
     */
    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore

    override fun onCreate() {
        // Assigned before super.onCreate(), so it is already set while the base onCreate runs;
        // instance is set only afterwards and is still unset during that call.
        AppResources.onActivityCreated = NoOpCallbacks.ignoreActivity
        super.onCreate()
        instance = this
    }

    /**
     * 是否启用 LogCat 日志
     *
     * @return 启用状态
     */
    override fun isLogEnabled() = false

    /**
     * 初始化网络请求及各组件
     */
    override fun initComponents() {
        super.initComponents()
        LiveEventBus.config().autoClear(true).lifecycleObserverAlwaysActive(true)
        // The keys for EncryptionInterceptor are obtained here, outside the try below, so a key
        // error ends initComponents before MMKV.initialize runs.
        ApiClient.baseUrl = DynamicDomainManager.getDomain()
        //添加公共请求头
        ApiClient.interceptors = LocaleUtil.listOf(
            CommonHeaderInterceptor(),
            EncryptionInterceptor(obtainAESKey(), obtainRSAPublicKey()),
            DynamicDomainInterceptor()
        )
        // The steps run in order, and the first Throwable skips the rest and is only printed; for
        // example, if setNightMode throws, WorkManager and the rulesets are never initialized.
        try {
            MMKV.initialize(this)
            //配置夜间模式
            SettingsManager.setNightMode()
            // workConfiguration is a property initializer, so it is already built when the
            // application object is constructed, before onCreate.
            WorkManager.initialize(this, workConfiguration)

            // Called with null immediately before initRoutingRulesets, on every start.
            MmkvManager.encodeRoutingRulesets(null)
            SettingsManager.initRoutingRulesets(this)

            // The inner apply() takes no block, so it resolves to ToastConfig's own apply() rather
            // than Kotlin's scope function, and it runs after the offsets are set.
            ToastConfig().apply {
                gravity = Gravity.BOTTOM // 将 Toast 设置为底部显示
                xOffset = 0             // 水平方向偏移量
                yOffset = 200       // 垂直方向偏移量
                apply()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * The view model and application are lateinit and stay unset until initAppViewModel and
     * onCreate assign them.
     */
    companion object {
        lateinit var appViewModelInstance: AppViewModel
        lateinit var instance: BaseApplication

        @JvmField
        var appStartTimeSeconds = System.currentTimeMillis() / 1000
        /**
         * Reads the clock separately from appStartTimeSeconds, so the two can differ slightly;
         * being a val, it never changes.
         */
        val appStartTime = System.currentTimeMillis()
        /**
         * Starts at zero; nothing in this class updates it.
         */
        var lastTick = 0L
    }

    /**
     * Returns the key already held in RequestKeys.secretKey if set. Otherwise it loads the key from the settings
     * entry "my_application", or creates a 256-bit AES key there. A 256-bit key is 32 bytes,
     * stored as 44 Base64 characters.
     */
    private fun obtainAESKey(): SecretKey {
        // A key cached by an earlier call is returned without touching the settings store.
        if (RequestKeys.secretKey != null) {
            return RequestKeys.secretKey!!
        }
        return try {
            // A missing or empty entry counts as absent; an entry that is not valid Base64 makes
            // decode throw and goes to the catch below.
            val stored = MmkvStore.getSettingsStore().getString("my_application", null)
            val key = if (stored.isNullOrEmpty()) {
                val keyGen = KeyGenerator.getInstance("AES")
                keyGen.init(256)
                val secretKey = keyGen.generateKey()
                // 编码并存入 MMKV
                val encodedKey =
                    Base64.getEncoder().encodeToString(secretKey.encoded)
                MmkvStore.getSettingsStore().putString("my_application", encodedKey)
                secretKey
            } else {
                // 如果存在，从 MMKV 中获取编码后的密钥并解码
                val decodedKey = Base64.getDecoder().decode(stored)
                SecretKeySpec(decodedKey, "AES")
            }
            // Later calls in this process reuse this cached key.
            RequestKeys.secretKey = key
            key
        } catch (e: Exception) {
            // On any failure, the entry is removed, so the next start creates and stores a key, and
            // a fresh key is returned. It is neither written to the entry nor assigned to RequestKeys.secretKey.
            MmkvStore.getSettingsStore().removeValueForKey("my_application")
            val keyGen = KeyGenerator.getInstance("AES")
            keyGen.init(256)
            keyGen.generateKey()
        }
    }

    /**
     * Parses the embedded X.509 public key once and keeps it in RequestKeys.publicKey. This runs outside the try
     * in initComponents, so a parse error propagates.
     */
    private fun obtainRSAPublicKey(): PublicKey {
        // After one successful parse, later calls skip decoding and parsing.
        if (RequestKeys.publicKey != null) {
            return RequestKeys.publicKey!!
        }
        val key = Base64.getDecoder()
            .decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkJNo3AZbSkbBfxrKHwaWqeWoBzcfWKTFgRbwEkuzQufBhqvOsB+u+nM38Ad/t9zQqElEADQRdsGN7KX006MAn9KYHCIMb/HcCchOkvTLsfSZB4sjYhUPjzHeQXlU2zOfjKVrFSUZwi5rg1knfLlwbAODsXXSNIlc3ExPK8TlATYppxTc35VMYu+bDoCm4fvG/TQLtN2hGgSlKcr8dHRQW931fOUCLtQyW4IpYgxIIOFYoWsjRKyQIPj8xwxw8TLJ7ycEP60MYbqPwdPmGNJnCiv5KG4n3x/WIlxgpTvKQ1dl1DcvliU6xnnLOXlnnSRp7zb/ZmwCGgd99rGoTfI9CwIDAQAB")
        val keySpec = X509EncodedKeySpec(key)
        val keyFactory = KeyFactory.getInstance("RSA")
        // generatePublic throws InvalidKeySpecException if the bytes are not a valid X.509 RSA
        // key, and nothing is cached in that case.
        RequestKeys.publicKey = keyFactory.generatePublic(keySpec)
        return RequestKeys.publicKey!!
    }

    /**
     * WorkManager 多进程配置
     */
    private val workConfiguration = androidx.work.Configuration.Builder()
        .setDefaultProcessName("com.xiaoniu:bg").build()
}
