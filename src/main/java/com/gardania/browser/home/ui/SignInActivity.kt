/*
 * Runs the daily sign-in screen. It binds its layout by hand, starts the sign-list request in
 * initObserver, and sends the view model's signed and sign-list LiveData to SignInSuccessHandler
 * and SignInListHandler. addChildView builds one day cell from a SignInBean. setChildWeight
 * spreads a row's cells evenly, and it affects only the children present when it runs.
 */
package com.gardania.browser.home.ui

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import binding.SignInBinding
import com.mitabex.base.mvvm.BaseMvvmActivity
import com.mitabex.base.mvvm.FunctionObserver
import com.mitabex.base.mvvm.RequestHandler
import com.gyf.immersionbar.ImmersionBar
import com.gardania.browser.R
import com.gardania.browser.home.bean.SignInBean
import com.gardania.browser.home.vm.ClearResponseCallback
import com.gardania.browser.home.vm.FetchSignListCoroutine
import com.gardania.browser.home.vm.HomeViewModel
import com.gardania.browser.home.vm.PostResponseCoroutine
import com.noober.background.view.BLImageView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardania.browser.ext.AppResources
import androidx.viewbinding.ViewBindings

class SignInActivity : BaseMvvmActivity<SignInBinding, HomeViewModel>() {

    override fun initViewBinding(): SignInBinding {
        val view = layoutInflater.inflate(R.layout.activity_sign_in, null, false)
        // 依次查找必需的子视图，缺少时报告对应的 ID
        var id = R.id.ivBack
        run {
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.llContent1
            // Some lookups only check that a view exists; their results are not passed to
            // SignInBinding.
            ViewBindings.findChildViewById<BLLinearLayout>(view, id) ?: return@run
            id = R.id.llContent2
            ViewBindings.findChildViewById<BLLinearLayout>(view, id) ?: return@run
            id = R.id.llContentChild1
            val llContentChild1 = ViewBindings.findChildViewById<BLLinearLayout>(view, id) ?: return@run
            id = R.id.llContentChild2
            val llContentChild2 = ViewBindings.findChildViewById<BLLinearLayout>(view, id) ?: return@run
            id = R.id.llContentChild3
            val llContentChild3 = ViewBindings.findChildViewById<BLLinearLayout>(view, id) ?: return@run
            id = R.id.llContentChild4
            val llContentChild4 = ViewBindings.findChildViewById<BLLinearLayout>(view, id) ?: return@run
            id = R.id.tvSignIn
            val tvSignIn = ViewBindings.findChildViewById<BLTextView>(view, id) ?: return@run
            id = R.id.tvSignInDate
            val tvSignInDate = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvSignInTitle
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvTitle
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // Returning from inside run leaves initViewBinding, so the throw reports the last id
            // after a failed lookup.
            return SignInBinding(
                view as ConstraintLayout,
                ivBack,
                llContentChild1,
                llContentChild2,
                llContentChild3,
                llContentChild4,
                tvSignIn,
                tvSignInDate
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Returns the root of the inflated item, unattached because it is inflated with a null parent,
     * so the caller adds it. The selected state of the root and all four children follows
     * bean.sign_status.
     */
    fun addChildView(bean: SignInBean, showReward: Boolean): View {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_sign_in_item, null, false)
        // 依次查找必需的子视图，缺少时报告对应的 ID
        var id = R.id.clContent
        run {
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            val root = view as BLLinearLayout
            id = R.id.ivImage
            val ivImage = ViewBindings.findChildViewById<BLImageView>(view, id) ?: return@run
            id = R.id.ivReward
            val ivReward = ViewBindings.findChildViewById<BLImageView>(view, id) ?: return@run
            id = R.id.tvSignInReward
            val tvSignInReward = ViewBindings.findChildViewById<BLTextView>(view, id) ?: return@run
            id = R.id.tvSignInTitle
            val tvSignInTitle = ViewBindings.findChildViewById<BLTextView>(view, id) ?: return@run

            root.isSelected = bean.sign_status
            tvSignInTitle.isSelected = bean.sign_status
            // day_num is 1-based: day 3 reads element 2. Values outside 1..7 keep the layout's
            // default title.
            if (bean.day_num in 1..7) {
                tvSignInTitle.text = AppResources.getStringArray(R.array.sign_in_title_day)[bean.day_num - 1]
            }
            ivImage.isSelected = bean.sign_status
            tvSignInReward.isSelected = bean.sign_status
            val second = bean.second
            // 按 time_type 把秒数换算成分钟、小时、天或 30 天
            tvSignInReward.text = when (bean.time_type) {
                // Example: time_type 3 with second = 7200 gives 7200 / 3600 = 2, formatted into
                // element 2. Integer division drops remainders, so 5400 seconds also shows 1. An
                // unknown time_type leaves the text empty.
                1 -> String.format(AppResources.getStringArray(R.array.sign_in_reward_time)[0], second.toString())
                2 -> String.format(AppResources.getStringArray(R.array.sign_in_reward_time)[1], (second / 60).toString())
                3 -> String.format(AppResources.getStringArray(R.array.sign_in_reward_time)[2], (second / 3600).toString())
                4 -> String.format(AppResources.getStringArray(R.array.sign_in_reward_time)[3], (second / 86400).toString())
                5 -> String.format(AppResources.getStringArray(R.array.sign_in_reward_time)[4], (second / 2592000).toString())
                else -> ""
            }
            ivReward.isSelected = bean.sign_status
            // GONE also removes the icon's space from the layout.
            ivReward.visibility = if (!showReward) View.GONE else View.VISIBLE
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Call this after the day cells are added, because only existing children get the weight.
     */
    fun initRecyclerView() {
        setChildWeight(binding.llContentChild1)
        setChildWeight(binding.llContentChild2)
        setChildWeight(binding.llContentChild3)
        setChildWeight(binding.llContentChild4)
    }

    override fun initView() {
        super.initView()

        // titleBar makes ImmersionBar offset the back button below the status bar.
        ImmersionBar.with(this)
            .titleBar(binding.ivBack)
            .init()

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initViewModel(): HomeViewModel = ViewModelProvider(
        this, ViewModelProvider.NewInstanceFactory()
    )[HomeViewModel::class.java]

    override fun initObserver() {
        val vm = viewModel
        // Success passes the response to PostResponseCoroutine, and failure passes it to
        // ClearResponseCallback. Both are built on the same view model.
        RequestHandler(vm) { FetchSignListCoroutine(vm)() }.apply {
            onSuccess = { PostResponseCoroutine(vm)(it) }
            onFailure = { ClearResponseCallback(vm)(it) }
            showLoading = true
        }.start()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both observers follow this activity's lifecycle, so updates stop after it is destroyed.
        viewModel.signedLiveData
            .observe(this, FunctionObserver(4, SignInSuccessHandler(this)))
        viewModel.signListLiveData
            .observe(this, FunctionObserver(4, SignInListHandler(this)))
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Every child must be a BLLinearLayout with LinearLayout.LayoutParams, or the casts throw.
         * A weight of 1 shares the row width equally. The margin is 10dp in pixels, rounded:
         * density 3.0 gives 30.5, which becomes 30.
         */
        fun setChildWeight(layout: BLLinearLayout) {
            layout.children.forEachIndexed { _, it ->
                (it as BLLinearLayout).layoutParams =
                    (it.layoutParams as LinearLayout.LayoutParams).apply {
                        weight = 1f
                        marginStart = (10f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                    }
            }
        }
    }
}
