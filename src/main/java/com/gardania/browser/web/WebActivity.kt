/*
 * Hosts the browser's tabs: each tab is a WebFragment held in WebTabAdapter's fragment list and
 * shown in a ViewPager2 that the user cannot swipe, so tabs change only through setCurrentItem.
 * The screen switches between a home view with the recommend panel and a page view with the pager
 * and bottom bar. The tab counter text is rewritten from the adapter's item count after each add
 * or remove, and the URL field and back/forward icons are filled from the current tab's WebView.
 * tabAdapter is set in initView, and previewFragment must be assigned before selectTab or
 * addNewTab removes it.
 */
package com.gardania.browser.web

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import binding.ActivityWebBinding
import com.mitabex.base.mvvm.BaseMvvmActivity
import com.mitabex.base.mvvm.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import com.gardania.browser.AppViewModelHolder
import com.gardania.browser.BuildConfig
import com.gardania.browser.R
import com.gardania.browser.loadWebSizeAdTask
import com.gardania.browser.home.vm.HomeViewModel
import com.gardania.browser.main.WindowInsetsListener
import com.gardania.browser.network.bean.Ad
import com.gardania.browser.v2ray.handler.MmkvManager
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLEditText
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLView
import com.gardania.browser.ext.AppResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import androidx.viewbinding.ViewBindings
import toast.ToastUtil
import java.util.Objects

class WebActivity : BaseMvvmActivity<ActivityWebBinding, HomeViewModel>() {
    /**
     * Assigned in initView; methods that read it must not run before that.
     */
    lateinit var tabAdapter: WebTabAdapter
    lateinit var previewFragment: WebTabPreviewFragment
    private val tabListener = TabUrlChangeListener(this)
    /**
     * The intent's "url" extra, or empty when absent; onRecommendSiteClick replaces it.
     */
    lateinit var defaultUrl: String
    var tabIndex = 0
    /** The window's bottom inset, kept by WindowInsetsListener; the menu pads itself by it. */
    @JvmField var bottomInset = 0

    /**
     * Builds the binding by hand: the run block returns it only when every lookup succeeds, and
     * any null leaves the block early with missingId still naming the view that was not found.
     */
    override fun initViewBinding(): ActivityWebBinding {
        val view = layoutInflater.inflate(R.layout.activity_web, null, false)
        // Each required child is looked up in turn; the first missing one is reported by its ID
        var missingId = R.id.bottom
        run {
            val bottom = ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) ?: return@run
            missingId = R.id.btnFaster
            val btnFaster = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.editUrl
            val editUrl = ViewBindings.findChildViewById<BLEditText>(view, missingId) ?: return@run
            missingId = R.id.flBack
            val flBack = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = R.id.flForward
            val flForward = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = R.id.flHome
            val flHome = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = R.id.flMenu
            val flMenu = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = R.id.flTab
            val flTab = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = R.id.fragment_container
            // Only checked for presence; the binding does not take this view, nor vHome, vMenu or
            // vTab below.
            ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.line
            val line = ViewBindings.findChildViewById<BLView>(view, missingId) ?: return@run
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.search
            val search = ViewBindings.findChildViewById<BLLinearLayout>(view, missingId) ?: return@run
            missingId = R.id.textSearch
            val textSearch = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvTab
            val tvTab = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.vBack
            val vBack = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.vForward
            val vForward = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.vHome
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.vMenu
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.vTab
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.viewPager
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, missingId) ?: return@run
            missingId = R.id.webRecommend
            val webRecommend = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            // Returns from initViewBinding itself, so the throw below runs only after an early
            // exit from the block.
            return ActivityWebBinding(
                view as BLConstraintLayout,
                bottom, btnFaster, editUrl, flBack, flForward,
                flHome, flMenu, flTab, ivBack, line,
                recyclerView, search, textSearch, tvTab, vBack,
                vForward, viewPager, webRecommend
            )
        }
        // getResourceName gives the package:type/name form of the ID for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViewModel(): HomeViewModel {
        // NewInstanceFactory builds HomeViewModel through its no-argument constructor; the
        // instance is scoped to this activity and kept across configuration changes.
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(HomeViewModel::class.java)
    }

    override fun initListener() {
        viewModel.loadHomeApps()

        // All buttons share one listener class; the integer picks the action each one runs.
        binding.btnFaster.setOnClickListener(WebActivityClickListener(this, 0))
        binding.flTab.setOnClickListener(WebActivityClickListener(this, 1))
        binding.flBack.setOnClickListener(WebActivityClickListener(this, 2))
        binding.flForward.setOnClickListener(WebActivityClickListener(this, 3))
        binding.flHome.setOnClickListener(WebActivityClickListener(this, 4))
        binding.flMenu.setOnClickListener(WebActivityClickListener(this, 5))
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            navigationBarColor(this@WebActivity.navigationBarColor)
            keyboardEnable(false)
            titleBar(binding.search)
            init()
        }

        // An absent extra becomes empty, which selects the home page below; the first tab is still
        // added with that empty URL, so one page exists after initView.
        defaultUrl = intent.getStringExtra("url") ?: ""
        tabAdapter = WebTabAdapter(this)
        tabAdapter.addPage(defaultUrl, tabListener)
        binding.viewPager.run {
            adapter = tabAdapter
            // With swiping off, the visible tab changes only through setCurrentItem in addNewTab
            // and selectTab.
            isUserInputEnabled = false
        }

        binding.editUrl.setText(defaultUrl)
        binding.webRecommend.visibility = if (defaultUrl.isEmpty()) View.VISIBLE else View.GONE
        binding.textSearch.setOnClickListener(WebActivityClickListener(this, 6))
        binding.editUrl.setOnEditorActionListener(SearchEditorActionListener(this))
        // Shows 1 here, from the page added above.
        binding.tvTab.text = tabAdapter.itemCount.toString()
        binding.ivBack.setOnClickListener(WebActivityClickListener(this, 7))
        if (defaultUrl.isEmpty()) {
            showHomePage()
        } else {
            showWebView()
        }

        window.decorView.setOnApplyWindowInsetsListener(WindowInsetsListener(this, 1))
    }

    /**
     * Works on the trimmed field text, so "  news  " is submitted as "news"; empty text only hides
     * the keyboard. Otherwise the page view is shown and, if every tab was closed, a new tab is
     * created with the text; else the current tab loads it.
     */
    fun submitUrl() {
        if (binding.editUrl.text.toString().trim().isNotEmpty()) {
            showWebView()
            if (tabAdapter.itemCount == 0) {
                tabAdapter.addPage(binding.editUrl.text.toString().trim(), tabListener)
                binding.tvTab.text = tabAdapter.itemCount.toString()
            } else {
                // The !! throws if no fragment is at the pager's current item.
                val tabFragment = currentTabFragment!!
                tabFragment.loadUrl(binding.editUrl.text.toString().trim())
            }
        }

        // The keyboard is hidden on every call; any error from the lookup is caught and dropped.
        try {
            val imm: InputMethodManager = getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)

        } catch (e: Throwable) {
            Result.failure<Any>(e)
        }
    }

    /**
     * Saves the current tab's URL and toasts the outcome; nothing happens with no tab, a null URL,
     * or a URL of five characters or fewer, so "a.com" is skipped while "ab.com" is saved.
     */
    fun favCurrentPage() {
        val tabFragment = currentTabFragment ?: return
        val url = tabFragment.binding.webView.url
        if (url != null) {
            if (url.length > 5) {
                // A false result shows fav_already instead of fav_success.
                val added = viewModel.addHomeApp(url, tabFragment.pageTitle, null, MmkvManager.selectServer)
                ToastUtil.show(
                    this, if (added) R.string.fav_success else R.string.fav_already
                )
            }
        }
    }

    val currentTabFragment: WebFragment?
        get() {
            // Null when the fragment list has no entry at currentItem, for example when every tab
            // has been closed.
            val index = binding.viewPager.currentItem
            val fragment = tabAdapter.fragments.getOrNull(index)
            return fragment
        }

    /**
     * Syncs the bar with the current tab: the field shows its URL, or empty if the WebView has
     * none, and each arrow takes its _s image when the WebView's history allows that move. Does
     * nothing with no tab.
     */
    fun updateNavButtons() {
        val tabFragment = currentTabFragment ?: return
        var url = tabFragment.binding.webView.url
        if (url == null) {
            url = ""
        }
        binding.editUrl.setText(url)
        binding.vBack.setBackgroundResource(
            if (tabFragment.binding.webView.canGoBack()) R.mipmap.ic_web_back_s else R.mipmap.ic_web_back
        )
        binding.vForward.setBackgroundResource(
            if (tabFragment.binding.webView.canGoForward()) R.mipmap.ic_web_forward_s else R.mipmap.ic_web_forward
        )
    }

    fun addNewTab(url: String) {
        binding.editUrl.setText(url)
        tabAdapter.addPage(url, tabListener)
        // The new page is last, so with three tabs the pager lands on index 2.
        val index = tabAdapter.itemCount - 1
        binding.viewPager.setCurrentItem(index, false)
        binding.tvTab.text = tabAdapter.itemCount.toString()
        try {
            supportFragmentManager.beginTransaction().run {
                remove(previewFragment)
                commit()
            }
            // Runs the removal at once, so the preview is gone before the home page is shown.
            supportFragmentManager.executePendingTransactions()
            binding.webRecommend.visibility = View.VISIBLE
            showHomePage()
        } catch (t: Throwable) {
            Result.failure<Any>(t)
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so closeTab's removals show through it.
     */
    val tabFragments: List<WebFragment>
        get() = tabAdapter.fragments

    /**
     * Removes fragment from the adapter list, notifies the pager and rewrites the counter,
     * returning the position it held: with tabs A, B, C, closing B returns 1 and shows 2. fragment
     * must be in the list, since indexOf gives -1 otherwise and removeAt then throws. The pager's
     * current item is left for the caller.
     */
    fun closeTab(fragment: WebFragment?): Int {
        val fragments = tabAdapter.fragments
        val removePosition = fragments.indexOf(fragment)
        fragments.removeAt(removePosition)
        tabAdapter.notifyItemRemoved(removePosition)
        binding.tvTab.text = tabAdapter.itemCount.toString()
        return removePosition
    }

    /**
     * Moves the pager first and removes the preview synchronously, then refreshes the bar;
     * updateNavButtons reads the current item, so it must come after setCurrentItem.
     */
    fun selectTab(fragment: WebFragment?) {
        val selectPosition = tabAdapter.fragments.indexOf(fragment)
        binding.viewPager.setCurrentItem(selectPosition, false)
        supportFragmentManager.beginTransaction().run {
            remove(previewFragment)
            commit()
        }
        supportFragmentManager.executePendingTransactions()
        updateNavButtons()
    }

    // 搜索框逻辑
    fun showWebView() {
        // Page view: the selected flags and hint color are the opposite of showHomePage, the
        // recommend panel is hidden while keeping its space, and the pager and bottom bar appear.
        binding.root.setSelected(false)
        binding.search.setSelected(true)
        binding.line.setSelected(true)
        binding.editUrl.isSelected = false
        binding.editUrl.setHintTextColor(AppResources.getColor(R.color.tv_color_black))
        binding.ivBack.isSelected = false
        binding.textSearch.isSelected = false
        binding.webRecommend.visibility = View.INVISIBLE
        binding.viewPager.visibility = View.VISIBLE
        binding.bottom.visibility = View.VISIBLE
    }

    /**
     * Home view: also clears the URL field, shows the recommend panel and hides the pager and
     * bottom bar while keeping their space.
     */
    fun showHomePage() {
        binding.root.setSelected(true)
        binding.search.setSelected(true)
        binding.line.setSelected(true)
        binding.editUrl.setText("")
        binding.editUrl.isSelected = true
        binding.editUrl.setHintTextColor(AppResources.getColor(R.color.tv_color_3))
        binding.ivBack.isSelected = true
        binding.textSearch.isSelected = true
        binding.webRecommend.visibility = View.VISIBLE
        binding.viewPager.visibility = View.INVISIBLE
        binding.bottom.visibility = View.INVISIBLE
    }
    // 搜索框逻辑结束
    fun onRecommendSiteClick(url: String) {
        // The URL must go into the field, because submitUrl reads the field, not defaultUrl.
        defaultUrl = url
        binding.editUrl.setText(defaultUrl)
        submitUrl()
    }

    /**
     * Reloads the current tab's WebView; does nothing with no tab.
     */
    fun refreshCurrentPage() {
        val tabFragment = currentTabFragment ?: return
        if (BuildConfig.DEBUG) {
            // Debug-only read of the VPN state
            Objects.toString(AppViewModelHolder.getAppViewModel().vpnRunningLiveData.value)
        }
        tabFragment.binding.webView.reload()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // On each VPN state change the search bar and tab button are set selected, and
        // WebReloadObserver gets true only for a true value, so null counts as false.
        AppViewModelHolder.getAppViewModel().vpnRunningLiveData.observe(
            this,
            Observer { isRunning ->
                if (BuildConfig.DEBUG) {
                    android.util.Log.e(WebActivity.Companion.TAG, "VPN状态: ${isRunning} ")
                }
                binding.search.isSelected = true
                binding.flTab.isSelected = true
                WebReloadObserver(this)(isRunning == true)
            }
        )
        // Each content update is cast to ArrayList and passed to WebTabGridObserver; in debug
        // builds every entry is logged as an Ad with its index.
        AppViewModelHolder.getAppViewModel().contentLiveData.observe(
            this,
            Observer { contentResult ->
                if (BuildConfig.DEBUG) {
                    android.util.Log.e(WebActivity.Companion.TAG, "内容: ${(contentResult as List<*>?)?.mapIndexed { index, appContent ->
                        "［$index］: ${(appContent as Ad).ad_name}"
                    }?.joinToString("\n") ?: ""}")

                }
                WebTabGridObserver(this)(contentResult as ArrayList<*>)
            }
        )
    }

    /**
     * Starts the ad task on the IO dispatcher in GlobalScope, so it is not cancelled when the
     * activity is destroyed.
     */
    override fun initObserver() {
        viewModel
        AppViewModelHolder.getAppViewModel().let { appViewModel ->
            GlobalScope.launch(Dispatchers.IO) {
                appViewModel.loadWebSizeAdTask()
            }
        }
    }

    companion object {
        /**
         * Tag for the debug logs in observeViewModel.
         */
        const val TAG = "WebViewReadMode"
    }
}
