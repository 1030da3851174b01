/*
 * Shows the search engine setting screen with a single Google row, which starts selected with its
 * check icon showing. The row's click goes to HomeClickListener with 4, the row binding and this
 * activity, and the back button finishes the activity. clickCount and lastClickTime are plain
 * public fields that start at zero.
 */
package com.gardania.browser.mine.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import binding.SearchBinding
import com.mitabex.base.mvvm.BaseMvvmActivity
import com.mitabex.base.mvvm.BaseViewModel
import com.gardania.browser.R
import com.gardania.browser.home.adapter.HomeClickListener
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import itembinding.DialogItemBinding
import androidx.viewbinding.ViewBindings
import com.gyf.immersionbar.ImmersionBar

class SettingSearchActivity : BaseMvvmActivity<SearchBinding, BaseViewModel>() {
    /**
     * Checks ivBack, ll and tvTitle in turn; because id holds the last one looked up, the thrown
     * exception names whichever view is missing. tvTitle is not stored in the binding.
     */
    override fun initViewBinding(): SearchBinding {
        val view = layoutInflater.inflate(R.layout.activity_search, null, false)
        var id = R.id.ivBack
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
        if (ivBack != null) {
            id = R.id.ll
            val ll = ViewBindings.findChildViewById<BLLinearLayout>(view, id)
            if (ll != null) {
                id = R.id.tvTitle
                if ((ViewBindings.findChildViewById<BLTextView>(view, id)) != null) {
                    return SearchBinding(view as ConstraintLayout, ivBack, ll)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViewModel(): BaseViewModel {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(BaseViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(binding.ivBack)
        immersionBar.init()
        binding.ivBack.setOnClickListener { finish() }
        //默认是Google
        val google = DialogItemBinding.inflate(layoutInflater)
        // Google is the only engine and is marked selected from the start; nothing here reads a
        // stored choice.
        google.root.isSelected = true
        (google.tvName as TextView).text = "Google"
        google.ivSelected.visibility = View.VISIBLE
        //设置点击事件
        google.root.setOnClickListener(HomeClickListener(4, google, this))
        binding.ll.addView(
            google.root,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )
    }

    @JvmField var clickCount = 0
    @JvmField var lastClickTime = 0L

    companion object {
    }
}
