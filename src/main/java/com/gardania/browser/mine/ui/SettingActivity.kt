/*
 * Builds the settings screen from a hand-written view binding, a vertical list of five setting
 * rows fed to a multi-type adapter, a back button, and a logout button shown only while logged in.
 * Row clicks go to a ClickDispatcher that holds this activity and the adapter. The two buttons
 * share SettingActivityClickListener and are told apart by 0 and 1. The view model's version info
 * is forwarded to VersionCheckCallback.
 */
package com.gardania.browser.mine.ui

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.gardania.browser.ClickDispatcher
import binding.SettingBinding
import com.blankj.utilcode.util.AppUtils
import com.mitabex.base.mvvm.BaseMvvmActivity
import com.mitabex.base.mvvm.FunctionObserver
import com.gardania.browser.R
import com.gardania.browser.home.adapter.HomeMultiTypeAdapter
import com.gardania.browser.main.MainViewModel
import com.gardania.browser.mine.bean.SettingBean
import com.noober.background.view.BLTextView
import com.gardania.browser.ext.setVerticalLayoutManager
import decoration.SpacingItemDecoration
import com.gardania.browser.ext.AppResources
import util.LocaleUtil
import androidx.viewbinding.ViewBindings
import com.gardania.browser.ext.AppHelper
import com.gyf.immersionbar.ImmersionBar

class SettingActivity : BaseMvvmActivity<SettingBinding, MainViewModel>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Looks up each required view in turn, and id always holds the last one tried, so a miss names
     * that view in the exception. For example, if recycler is absent, the message names
     * R.id.recycler. tvTitle must exist but is not kept in the binding.
     */
    override fun initViewBinding(): SettingBinding {
        val view = layoutInflater.inflate(R.layout.activity_setting, null, false)
        var id = R.id.ivBack
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
        if (ivBack != null) {
            id = R.id.recycler
            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (recycler != null) {
                id = R.id.tvLogout
                val tvLogout = ViewBindings.findChildViewById<BLTextView>(view, id)
                if (tvLogout != null) {
                    id = R.id.tvTitle
                    if ((ViewBindings.findChildViewById<BLTextView>(view, id)) != null) {
                        return SettingBinding(view as ConstraintLayout, ivBack, recycler, tvLogout)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViewModel(): MainViewModel {
        // NewInstanceFactory builds MainViewModel through its no-argument constructor, and the
        // provider returns the same instance across configuration changes.
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MainViewModel::class.java)
    }

    override fun initView() {
        super.initView()

        val immersionBar = ImmersionBar.with(this)
        // titleBar pads the back button by the status bar height so it is not drawn under the
        // status bar; init applies the settings, so it comes after.
        immersionBar.titleBar(binding.ivBack)
        immersionBar.init()

        val recycler = binding.recycler
        recycler.setVerticalLayoutManager(true, false)
        val decoration = SpacingItemDecoration(this)
        decoration.setSize(1)
        decoration.setColor(AppResources.getColor(R.color.bg_color_3))
        recycler.addItemDecoration(decoration)
        val homeListAdapter = HomeMultiTypeAdapter(2)
        // The language row shows the name of the current locale and the version row shows the
        // installed version name; the other three rows have a title only.
        val data = arrayListOf(
            SettingBean(getString(R.string.setting_search)),
            SettingBean(
                getString(R.string.setting_language),
                LocaleUtil.getLanguageName(LocaleUtil.getCurrentLanguage())
            ),
            SettingBean(getString(R.string.setting_help)),
            SettingBean(getString(R.string.setting_clear)),
            SettingBean(
                getString(R.string.setting_version),
                AppUtils.getAppVersionName()
            ),
        )
        homeListAdapter.submitList(data)
        homeListAdapter.setOnItemClickListener(ClickDispatcher(4, this, homeListAdapter))
        recycler.adapter = homeListAdapter

        binding.ivBack.setOnClickListener(SettingActivityClickListener(this, 0))
        //退出账户
        binding.tvLogout.visibility =
            if (AppHelper.isLogin()) View.VISIBLE else View.GONE
        // The listener is attached even when the button is GONE, but it can only be tapped when
        // AppHelper.isLogin() returned true.
        binding.tvLogout.setOnClickListener(SettingActivityClickListener(this, 1))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The observer is bound to this activity's lifecycle, so VersionCheckCallback gets no
        // values after the activity is destroyed.
        viewModel.versionInfoLiveData.observe(this, FunctionObserver(13, VersionCheckCallback(this)))
    }
}
