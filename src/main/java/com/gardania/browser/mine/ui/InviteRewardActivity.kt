/*
 * Shows the invite rewards screen: a reward total and a divided list of reward entries. The result
 * LiveData of MineDetailViewModel is the only data input, and each emission goes to
 * InviteRewardUpdater, which gets both this activity and the view model. tvRightTitle opens
 * InviteRecordActivity, the screen that links here, and ivBack finishes.
 */
package com.gardania.browser.mine.ui

import app.list.InviteRewardAdapter
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import binding.InviteRewardBinding
import com.mitabex.base.mvvm.BaseMvvmActivity
import com.mitabex.base.mvvm.BaseViewModel
import com.mitabex.base.mvvm.FunctionObserver
import com.gyf.immersionbar.ImmersionBar
import com.gardania.browser.R
import com.gardania.browser.mine.vm.MineDetailViewModel
import com.gardania.browser.ext.setVerticalLayoutManager
import decoration.SpacingItemDecoration
import com.gardania.browser.ext.AppResources
import androidx.viewbinding.ViewBindings

/**
 * 待领取奖励 | 已领取奖励
 */
class InviteRewardActivity : BaseMvvmActivity<InviteRewardBinding, MineDetailViewModel>() {
    companion object

    /**
     * Created on first access in initView, when it is attached to rewardRecycler.
     */
    val rewardAdapter: InviteRewardAdapter by lazy { InviteRewardAdapter() }

    override fun initViewBinding(): InviteRewardBinding {
        val view = layoutInflater.inflate(R.layout.activity_invite_reward, null, false)
        // id follows each lookup, so when one fails and leaves the run block it still names the
        // missing view.
        var id = R.id.ivBack
        // 逐个查找必需的控件，缺失时抛出异常
        run {
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.rewardRecycler
            val rewardRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.tvInviteRecord
            if ((ViewBindings.findChildViewById<TextView>(view, id)) == null) return@run
            id = R.id.tvInviteRewardTotal
            val tvInviteRewardTotal = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvRightTitle
            val tvRightTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvTitle
            if ((ViewBindings.findChildViewById<TextView>(view, id)) == null) return@run
            // This inline return leaves initViewBinding; only a missing view reaches the throw.
            return InviteRewardBinding(view as ConstraintLayout, ivBack, rewardRecycler, tvInviteRewardTotal, tvRightTitle)
        }
        val resourceName = view.resources.getResourceName(id)
        // The message uses the package:id/entry name, for example ":id/rewardRecycler" if the list
        // is absent.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initListener() {
        // 返回
        binding.ivBack.setOnClickListener { finish() }

        // 邀请记录
        binding.tvRightTitle.setOnClickListener {
            startActivity(Intent(this, InviteRecordActivity::class.java))
        }
    }

    override fun initView() {
        super.initView()
        //设置沉浸式状态栏
        val barConfig = ImmersionBar.with(this)
        barConfig.titleBar(binding.ivBack)
        barConfig.init()

        // 领取记录
        val rewardRecycler = binding.rewardRecycler
        rewardRecycler.setVerticalLayoutManager(true, false)
        // 分割线
        val decoration = SpacingItemDecoration(this)
        // setSize(1) with the color bg_color_3 draws a thin divider between reward rows; the
        // decoration is added before the adapter is attached.
        decoration.setSize(1)
        decoration.setColor(AppResources.getColor(R.color.bg_color_3))
        rewardRecycler.addItemDecoration(decoration)
        rewardRecycler.adapter = rewardAdapter
    }

    override fun initViewModel(): MineDetailViewModel {
        // NewInstanceFactory needs MineDetailViewModel to have a no-argument constructor; a stored
        // instance is reused.
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MineDetailViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // The observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
        with(viewModel) {
            // Each emission sets the reward total and replaces the whole reward list.
            result.observe(this@InviteRewardActivity, FunctionObserver(14, InviteRewardUpdater(this@InviteRewardActivity, this))) // 更新邀请奖励
        }
    }
}
