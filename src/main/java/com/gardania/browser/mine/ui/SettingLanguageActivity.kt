/*
 * Shows a language picker with three inflated rows for zh-CN, zh-TW and en-US, each labeled
 * through LocaleUtil and added to the ll container. Every row's click listener gets all three row
 * bindings plus its own index, 0, 1 or 2, so one click can update the whole group. On start, the
 * row matching the language stored in MmkvUserManager is marked with its check icon and a selected
 * background.
 */
package com.gardania.browser.mine.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import binding.LanguageBinding
import com.mitabex.base.mvvm.BaseMvvmActivity
import com.mitabex.base.mvvm.BaseViewModel
import com.gyf.immersionbar.OSUtils
import com.gardania.browser.R
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import itembinding.DialogItemBinding
import util.LocaleUtil
import androidx.viewbinding.ViewBindings
import com.gyf.immersionbar.ImmersionBar

class SettingLanguageActivity : BaseMvvmActivity<LanguageBinding, BaseViewModel>() {
    companion object {}

    /**
     * Looks up ivBack, ll and tvTitle in that order; id keeps the last one tried, so a missing
     * view is named in the exception. tvTitle is required but not stored.
     */
    override fun initViewBinding(): LanguageBinding {
        val view = layoutInflater.inflate(R.layout.activity_language, null, false)
        var id = R.id.ivBack
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
        if (ivBack != null) {
            id = R.id.ll
            val ll = ViewBindings.findChildViewById<BLLinearLayout>(view, id)
            if (ll != null) {
                id = R.id.tvTitle
                if ((ViewBindings.findChildViewById<BLTextView>(view, id)) != null) {
                    return LanguageBinding(view as ConstraintLayout, ivBack, ll)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViewModel(): BaseViewModel {
        // NewInstanceFactory creates BaseViewModel through its no-argument constructor.
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(BaseViewModel::class.java)
    }

    override fun initView() {
        super.initView()

        val immersionBar = ImmersionBar.with(this)
        // The status bar font color follows darkStatusFont.
        com.gyf.immersionbar.ImmersionBar.with(this).statusBarDarkFont(darkStatusFont)
        if (darkStatusFont && !OSUtils.isMIUI6Later()) {
            OSUtils.isFlymeOS4Later()
        }
        // Padding the back button by the status bar height keeps it below the status bar, and init
        // applies the settings.
        immersionBar.titleBar(binding.ivBack)
        immersionBar.init()

        binding.ivBack.setOnClickListener { finish() }

        val zh_cn = DialogItemBinding.inflate(layoutInflater)
        val zh_tw = DialogItemBinding.inflate(layoutInflater)
        val en_us = DialogItemBinding.inflate(layoutInflater)
        (zh_cn.tvName as TextView).text = LocaleUtil.getLanguageName("zh-CN")
        //设置点击事件
        zh_cn.root.setOnClickListener(LanguageOptionClickListener(zh_cn, zh_tw, en_us, this, 0))
        (zh_tw.tvName as TextView).text = LocaleUtil.getLanguageName("zh-TW")
        //设置点击事件
        zh_tw.root.setOnClickListener(LanguageOptionClickListener(zh_cn, zh_tw, en_us, this, 1))
        (en_us.tvName as TextView).text = LocaleUtil.getLanguageName("en-US")
        //设置点击事件
        en_us.root.setOnClickListener(LanguageOptionClickListener(zh_cn, zh_tw, en_us, this, 2))
        // Each row spans the full width (-1 is MATCH_PARENT) at the dp_42 height, and the rows
        // appear in the order added, matching indices 0 to 2.
        binding.ll.addView(zh_cn.root, LinearLayout.LayoutParams(-1, resources.getDimensionPixelOffset(R.dimen.dp_42)))
        binding.ll.addView(zh_tw.root, LinearLayout.LayoutParams(-1, resources.getDimensionPixelOffset(R.dimen.dp_42)))
        binding.ll.addView(en_us.root, LinearLayout.LayoutParams(-1, resources.getDimensionPixelOffset(R.dimen.dp_42)))
        //设置当前语言
        when {
            // Only the matching row gets a visible check and a selected background, and the other
            // two checks are hidden. If the stored tag matches none of the three, no branch runs
            // and every row keeps its layout default.
            MmkvUserManager.getLanguage() == "zh-CN" -> {
                zh_cn.ivSelected.visibility = View.VISIBLE
                (zh_cn.clItem as BLConstraintLayout).isSelected = true
                zh_tw.ivSelected.visibility = View.GONE
                en_us.ivSelected.visibility = View.GONE
            }
            MmkvUserManager.getLanguage() == "zh-TW" -> {
                zh_cn.ivSelected.visibility = View.GONE
                zh_tw.ivSelected.visibility = View.VISIBLE
                (zh_tw.clItem as BLConstraintLayout).isSelected = true
                en_us.ivSelected.visibility = View.GONE
            }
            MmkvUserManager.getLanguage() == "en-US" -> {
                zh_cn.ivSelected.visibility = View.GONE
                zh_tw.ivSelected.visibility = View.GONE
                en_us.ivSelected.visibility = View.VISIBLE
                (en_us.clItem as BLConstraintLayout).isSelected = true
            }
        }
    }
}
