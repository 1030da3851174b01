/*
 * Acts as the app's main screen: three fragments sit in a pager driven by a tab bar, with the
 * middle tab selected first. On creation it opens the splash ad screen on top and starts watching
 * the clipboard. On window focus it looks for an encoded invite code there and sends at most one
 * bind request per instance. Foreground and background callbacks run app start and end requests
 * against the shared app view model and feed their results into point statistics. It also fetches
 * version info, loads a web-size ad on the IO dispatcher and may show a VIP expiry dialog.
 */
package com.gardania.browser.main

import app.widget.FragmentTitlePagerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import binding.ActivityMainBinding
import com.blankj.utilcode.util.ClipboardUtils
import com.mitabex.base.mvvm.BaseMvvmActivity
import com.mitabex.base.mvvm.BaseViewModel
import com.mitabex.base.mvvm.FunctionObserver
import com.mitabex.base.mvvm.RequestHandler
import com.mitabex.function.ui.AppFrontBackListener
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.gardania.browser.appEndCoroutine
import com.gardania.browser.appStartCoroutine
import com.gardania.browser.AppViewModelHolder
import com.gardania.browser.LiveEventObserver
import com.gardania.browser.loadWebSizeAdTask
import com.gardania.browser.MmkvStore
import com.gardania.browser.MyApplication
import com.gardania.browser.pointStatisticsUpdateAndRefresh
import com.gardania.browser.pointStatisticsUpdater
import com.gardania.browser.R
import com.gardania.browser.home.ui.HomeFragment
import com.gardania.browser.mine.MineFragment
import com.gardania.browser.navigation.ui.NavigationFragment
import com.gardania.browser.network.bean.TabEntity
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.gardania.browser.v2ray.service.V2RayServiceManager
import com.gardania.browser.widget.CustomViewPager
import com.gardania.browser.BuildConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.UnsupportedEncodingException
import androidx.viewbinding.ViewBindings
import com.gardania.browser.ext.AppHelper

class MainActivity : BaseMvvmActivity<ActivityMainBinding, MainViewModel>(), AppFrontBackListener {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Built at construction with this activity, added in onCreate and removed in onDestroy, so
     * each registration has one matching removal.
     */
    private val clipboardListener = ClipboardChangeListener(DEFAULT_FLAG, this)

    override fun onStart() {
        super.onStart()
        val decorView = this.window.decorView
        // Set on every onStart, replacing whatever insets listener the decor view had before.
        decorView.setOnApplyWindowInsetsListener(WindowInsetsListener(this, DEFAULT_FLAG))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched before anything else, so the splash ad screen opens above this one.
        startActivity(Intent(this, SplashAdActivity::class.java))
        ClipboardUtils.addChangedListener(clipboardListener)
    }

    override fun onFront(activity: Activity) {
        // Login state is checked before the start request is sent; the request shows no loading
        // indicator and hands its result to pointStatisticsUpdateAndRefresh.
        AppViewModelHolder.getAppViewModel().checkLoginState()
        val model = AppViewModelHolder.getAppViewModel()
        val request = RequestHandler(model) { model.appStartCoroutine() }
        request.onSuccess = { model.pointStatisticsUpdateAndRefresh(it) }
        request.showLoading = false
        request.start()
    }

    override fun onBack(activity: Activity) {
        val model = AppViewModelHolder.getAppViewModel()
        // Mirrors onFront with the end coroutine, but its result goes to pointStatisticsUpdater
        // instead.
        val request = RequestHandler(model) { model.appEndCoroutine() }
        request.onSuccess = { model.pointStatisticsUpdater(it) }
        request.showLoading = false
        request.start()
    }

    override fun onDestroy() {
        // A null value counts as not running, so the service is stopped only when the live data
        // holds true.
        if (AppViewModelHolder.getAppViewModel().vpnRunningLiveData.value == true) {
            V2RayServiceManager.stopVService(this)
        }
        ClipboardUtils.removeChangedListener(clipboardListener)
        super.onDestroy()
    }

    override fun initViewBinding(): ActivityMainBinding {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // 逐个查找子控件，缺失时抛出异常
        var id = R.id.commonTabLayout
        // id is reassigned before each lookup, so the exception names the view that was missing: a
        // missing tab layout reports commonTabLayout, a missing pager reports viewPager.
        val tabLayout = ViewBindings.findChildViewById<CommonTabLayout>(view, id)
        if (tabLayout != null) {
            id = R.id.viewPager
            val viewPager = ViewBindings.findChildViewById<CustomViewPager>(view, id)
            if (viewPager != null) {
                return ActivityMainBinding(view as ConstraintLayout, tabLayout, viewPager)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViewModel(): MainViewModel {
        return ViewModelProvider(
            this, ViewModelProvider.NewInstanceFactory()
        ).get(MainViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.versionInfoLiveData.observe(this, FunctionObserver(6, UpdateResultHandler(this)))
        // Guest registration results come from the app-wide view model, not from this activity's
        // own.
        AppViewModelHolder.getAppViewModel().guestRegisterLiveData.observe(this, FunctionObserver(6, RegisterResultHandler(this)))
        viewModel.inviteBindLiveData.observe(this, LiveEventObserver(1, this))
    }

    override fun initView() {
        super.initView()
        // Fragments must be added first, because the loop sizes itself on them and uses the same
        // index for the tab titles and both icon arrays, so each needs at least three entries.
        addFragment()
        for (x in fragments.indices) {
            tabEntities.add(TabEntity(resources.getStringArray(R.array.home_tab)[x], pressedIcons[x], normalIcons[x]))
        }
        binding.tabLayout.let {
            it.setTabData(tabEntities)
            it.setOnTabSelectListener(TabSelectListener(this, DEFAULT_FLAG))
        }
        binding.viewPager.let {
            it.setCanScroll(false)
            it.adapter = FragmentTitlePagerAdapter(supportFragmentManager, fragments, ArrayList<String>())
            // A limit equal to the fragment count, three here, keeps every page alive once
            // created.
            it.offscreenPageLimit = fragments.size
            // Index 1 is HomeFragment, the second one added; the tab bar is set to the same index
            // below so both agree.
            it.currentItem = 1
        }
        binding.tabLayout.currentTab = 1

        //缓存标记未过期但vip已到期时，重置标记
        val oldCacheVipExpire = MmkvStore.getSettingsStore().getBoolean("vip_expiration_time", true)
        // The stored flag defaults to true, so a missing key never triggers this. Example: an
        // expired time of 1000 with an app start of 1200 gives -200, so the flag is set back to
        // true and the dialog shows once, until the flag becomes false again.
        if (!oldCacheVipExpire && AppViewModelHolder.getAppViewModel().getExpiredTime() - MyApplication.appStartTimeSeconds <= 0) {
            MmkvStore.getSettingsStore().putBoolean("vip_expiration_time", true)
            AppHelper.showVipExpiredDialog(this)
        }
    }

    /**
     * Filled by addFragment and read in initView. Property initializers run at construction, so
     * these lists exist before onCreate even though they are declared below it.
     */
    private val fragments = ArrayList<Fragment>()
    private val tabEntities = ArrayList<CustomTabEntity>()

    private fun addFragment() {
        fragments.add(NavigationFragment())
        fragments.add(HomeFragment())
        fragments.add(MineFragment())
    }
    /**
     * Order matches addFragment: navigation, home, then the tools icon for MineFragment.
     */
    private val normalIcons = intArrayOf(R.mipmap.ic_tab_navigation_normal, R.mipmap.ic_tab_home_normal, R.mipmap.ic_tab_tools_normal)
    private val pressedIcons = intArrayOf(R.mipmap.ic_tab_navigation_press, R.mipmap.ic_tab_home_press, R.mipmap.ic_tab_tools_press)

    override fun initObserver() {
        // Version info is fetched with no loading indicator when observers are set up, then the
        // web-size ad load is started.
        val request = RequestHandler(viewModel, FetchVersionInfoAction(viewModel))
        request.onSuccess = VersionInfoResultHandler(viewModel)
        request.showLoading = false
        request.start()
        loadWebSizeAd()
    }


    private fun loadWebSizeAd() {
        val viewModel = AppViewModelHolder.getAppViewModel()
        // Launched in a fresh MainScope on the IO dispatcher, off the main thread.
        MainScope().launch(Dispatchers.IO) { viewModel.loadWebSizeAdTask() }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Checked only on gaining focus, because recent Android versions let only the focused app
        // read the clipboard.
        if (hasFocus) {
            checkInviteCode()
        }
    }

    /**
     * Set before the bind request starts, so later focus changes in this instance do not send it
     * again; it lives only as long as this activity instance.
     */
    private var inviteProcessed = false

    fun checkInviteCode() {
        try {
            if (MmkvUserManager.getIsBindInvite() || inviteProcessed) {
                return
            }


            // Any failure from here on ends in the outer catch with no request sent, such as
            // clipboard text that is not valid Base64, which makes Base64.decode throw
            // IllegalArgumentException.
            val clipboardText = ClipboardUtils.getText()
            if (clipboardText.isNotEmpty()) {
                val clipboardStr = clipboardText.toString()
                // 剪贴板内容按Base64解码，以"jdy_"开头时其后为邀请码
                val bytes = if (clipboardStr.isNotEmpty()) Base64.decode(clipboardStr, Base64.NO_WRAP) else ByteArray(0)
                val base64Str = try {
                    String(bytes, charset("UTF-8"))
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                    String(bytes)
                }
                if (BuildConfig.DEBUG) {
                    clipboardText.toString()
                }
                // Example: if decoding yields "jdy_AB12", substring(4) drops the four-character
                // prefix and AB12 is bound; a bare "jdy_" leaves an empty code and nothing is
                // sent.
                if (base64Str.startsWith("jdy_")) {
                    val inviteCode = base64Str.substring(4)
                    if (inviteCode.isNotEmpty()) {
                        inviteProcessed = true
                        val request = RequestHandler(viewModel, InviteBindAction(viewModel, inviteCode))
                        request.onSuccess = InviteBindResultHandler(viewModel)
                        // Errors are not shown to the user, but a loading indicator is.
                        request.showError = false
                        request.showLoading = true
                        request.start()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
