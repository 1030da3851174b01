/*
 * Shows the invite record screen, with three lists (invite behaviors, invite tasks and
 * invited-user details) and a count of successful invites. initViewBinding builds the binding by
 * hand. initView wires the three RecyclerViews to adapters that are created lazily and sets up the
 * click handlers. observeViewModel connects four InviteViewModel results to callbacks that receive
 * this activity. The behavior list and the task list handle child clicks on tvInvite the same way,
 * through InviteItemChildClickListener built with different first arguments. tvRightTitle leads to
 * InviteRewardActivity, whose own tvRightTitle leads back here.
 */
package com.gardania.browser.mine.ui

import app.list.InviteBehaviorAdapter
import app.list.InviteTaskAdapter
import app.list.InviteRecordAdapter
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import binding.InviteRecordBinding
import com.mitabex.base.mvvm.BaseMvvmActivity
import com.mitabex.base.mvvm.BaseViewModel
import com.mitabex.base.mvvm.FunctionObserver
import com.gardania.browser.ext.setVerticalLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.gardania.browser.R
import com.gardania.browser.mine.vm.InviteViewModel
import com.noober.background.view.BLConstraintLayout
import androidx.viewbinding.ViewBindings

/**
 * 邀请记录
 */
class InviteRecordActivity : BaseMvvmActivity<InviteRecordBinding, InviteViewModel>() {

    companion object

    /**
     * 邀请行为
     */
    val inviteBehaviorAdapter: InviteBehaviorAdapter by lazy {
        InviteBehaviorAdapter()
    }

    /**
     * 邀请任务
     */
    val inviteTaskAdapter: InviteTaskAdapter by lazy {
        InviteTaskAdapter()
    }

    /**
     * 详情
     */
    val inviteUserIdAdapter: InviteRecordAdapter by lazy {
        InviteRecordAdapter()
    }

    /**
     * 邀请成功人数
     */
    var successCount = 0

    override fun initViewBinding(): InviteRecordBinding {
        val view = layoutInflater.inflate(R.layout.activity_invite_record, null, false)
        // id tracks the lookup being tried, so a failed lookup leaves it naming the missing view
        // in the exception.
        var id = R.id.behaviorRecycler
        // 逐个查找必需的控件，缺失时抛出异常
        run {
            val behaviorRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.clInviteDetails
            if ((ViewBindings.findChildViewById<BLConstraintLayout>(view, id)) == null) return@run
            id = R.id.clInviteTask
            if ((ViewBindings.findChildViewById<BLConstraintLayout>(view, id)) == null) return@run
            id = R.id.detailRecycler
            val detailRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.taskRecycler
            val taskRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.tvInviteDetailsTitle
            if ((ViewBindings.findChildViewById<TextView>(view, id)) == null) return@run
            id = R.id.tvInviteRecord
            if ((ViewBindings.findChildViewById<TextView>(view, id)) == null) return@run
            id = R.id.tvInviteSuccessPeople
            val tvInviteSuccessPeople = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvRightTitle
            val tvRightTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvTitle
            if ((ViewBindings.findChildViewById<TextView>(view, id)) == null) return@run
            // This inline return leaves initViewBinding; only a missing view falls through to the
            // throw.
            return InviteRecordBinding(
                view as ConstraintLayout,
                behaviorRecycler, detailRecycler, ivBack, taskRecycler, tvInviteSuccessPeople, tvRightTitle
            )
        }
        val resourceName = view.resources.getResourceName(id)
        // The message carries the name in the form package:id/entry, for example
        // ":id/taskRecycler" if that list is absent.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        super.initView()
        //设置沉浸式状态栏
        val barConfig = ImmersionBar.with(this)
        barConfig.titleBar(binding.ivBack)
        barConfig.init()

        // 返回
        binding.ivBack.setOnClickListener {
            finish()
        }
        // 右边标题
        binding.tvRightTitle.setOnClickListener {
            // Navigation here is set in initView rather than initListener, unlike the other invite
            // screens.
            startActivity(Intent(this, InviteRewardActivity::class.java))
        }
        // 邀请行为的一个RecyclerView
        val behaviorRecycler = binding.behaviorRecycler
        behaviorRecycler.setVerticalLayoutManager(false, false)
        val behaviorAdapter = inviteBehaviorAdapter
        // Only the child view with id tvInvite is wired here; it claims a finished reward or opens
        // InviteActivity.
        behaviorAdapter.addOnItemChildClickListener(R.id.tvInvite, InviteItemChildClickListener(0, behaviorAdapter, this))
        behaviorRecycler.adapter = behaviorAdapter

        // 邀请任务的一个RecyclerView
        val taskRecycler = binding.taskRecycler
        taskRecycler.setVerticalLayoutManager(false, false)
        val taskAdapter = inviteTaskAdapter
        // The task list uses the same child id and handling as the behavior list.
        taskAdapter.addOnItemChildClickListener(R.id.tvInvite, InviteItemChildClickListener(1, taskAdapter, this))
        taskRecycler.adapter = taskAdapter

        // 详情
        val detailRecycler = binding.detailRecycler
        detailRecycler.setVerticalLayoutManager(false, false)
        // The details list gets no child-click listener, so its rows only display data.
        detailRecycler.adapter = inviteUserIdAdapter

        // 邀请成功人数
        val successPeople = getString(R.string.invite_success_people_title)
        // successCount fills the placeholder in invite_success_people_title, for example 0 before
        // any data arrives.
        val format = String.format(successPeople, successCount)
        binding.tvInviteSuccessPeople.text = format
    }

    override fun initViewModel(): InviteViewModel {
        // The provider keeps one InviteViewModel per activity store, and NewInstanceFactory needs
        // a no-argument constructor.
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(InviteViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Inside with(viewModel), the LiveData names resolve on the view model, while
        // this@InviteRecordActivity still names the activity as lifecycle owner.
        with(viewModel) {
            // 邀请行为列表
            inviteBehaviorResult.observe(this@InviteRecordActivity, FunctionObserver(15, InviteBehaviorFilter(this@InviteRecordActivity)))

            // Each emission replaces the whole task list.
            inviteRuleResult.observe(this@InviteRecordActivity, FunctionObserver(15, InviteTaskUpdater(this@InviteRecordActivity)))

            // 返回邀请人数与邀请详情
            inviteRewardResult.observe(this@InviteRecordActivity, FunctionObserver(15, InviteUserInfoUpdater(this@InviteRecordActivity, this)))

            // All four observers are bound to this activity's lifecycle, so they only deliver
            // while it is active and are dropped when it is destroyed.
            rewardReceivedResult.observe(this@InviteRecordActivity, FunctionObserver(15, InviteCodeDialogCallback(this@InviteRecordActivity)))
        }
    }
}
