/*
 * Shows the invite screen: the user's own invite ID with a copy button, a field for someone else's
 * code, entries for sharing a link or a QR code, and a list of invite rules. initViewBinding
 * builds the binding by hand from the inflated layout. Taps on confirm, link and QR code go to
 * InviteActivityClickListener instances built with different numbers. Results from
 * MineTaskViewModel come back through the observers set up in observeViewModel. A clipboard
 * listener, added in initListener and removed in onDestroy, calls submitCopyInviteBehavior, which
 * only sends a report while the user store's "invite_behavior" flag is unset; the
 * behaviorSubmitResult observer sets that flag.
 */
package com.gardania.browser.mine.ui

import app.list.InviteRuleAdapter
import popup.PopupBuilder
import android.content.ClipboardManager
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import binding.InviteBinding
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.mitabex.base.mvvm.BaseMvvmActivity
import com.mitabex.base.mvvm.BaseViewModel
import com.mitabex.base.mvvm.FunctionObserver
import com.mitabex.base.mvvm.RequestHandler
import com.gyf.immersionbar.ImmersionBar
import com.gardania.browser.LiveEventObserver
import com.gardania.browser.MmkvStore
import com.gardania.browser.R
import com.gardania.browser.ext.setVerticalLayoutManager
import com.gardania.browser.mine.dialog.InviteLinkDialog
import com.gardania.browser.mine.dialog.InviteStatusDialog
import com.gardania.browser.mine.vm.InviteBehaviorSubmitHandler
import com.gardania.browser.mine.vm.InviteBehaviorSubmitter
import com.gardania.browser.mine.vm.MineTaskViewModel
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView
import androidx.viewbinding.ViewBindings
import util.ClipboardUtil

/**
 * 邀请好友页面
 */
class InviteActivity : BaseMvvmActivity<InviteBinding, MineTaskViewModel>() {

    companion object

    /**
     * 剪贴板监听器
     */
    private val textChangeListener = ClipboardManager.OnPrimaryClipChangedListener {
        // Runs on each change of the primary clip, including the one tvInviteCopy causes by
        // copying the user ID. The listener is kept in this field so that onDestroy can remove the
        // same instance that initListener added; a fresh lambda there would not match.
        submitCopyInviteBehavior()
    }

    /**
     * 邀请规则
     */
    val inviteRuleAdapter: InviteRuleAdapter by lazy {
        InviteRuleAdapter()
    }

    override fun initViewBinding(): InviteBinding {
        // Inflated with no parent and not attached; the root must be a ConstraintLayout for the
        // cast when the binding is built.
        val view = layoutInflater.inflate(R.layout.activity_invite, null, false)
        // id always holds the ID of the lookup being tried, so when a lookup fails and leaves the
        // run block early, id still names the missing view for the exception below.
        var id = R.id.clInviteID
        // 逐个查找必需的控件，缺失时抛出异常
        run {
            // Views that are only checked for presence, such as clInviteID, are not handed to the
            // binding, but if one is missing the binding still fails with the exception.
            if ((ViewBindings.findChildViewById<BLConstraintLayout>(view, id)) == null) return@run
            id = R.id.clInviteInput
            if ((ViewBindings.findChildViewById<BLConstraintLayout>(view, id)) == null) return@run
            id = R.id.clInviteShareLink
            val clInviteShareLink = ViewBindings.findChildViewById<BLConstraintLayout>(view, id) ?: return@run
            id = R.id.clInviteShareQRCode
            val clInviteShareQRCode = ViewBindings.findChildViewById<BLConstraintLayout>(view, id) ?: return@run
            id = R.id.edInviteCode
            val edInviteCode = ViewBindings.findChildViewById<BLEditText>(view, id) ?: return@run
            id = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivInviteShareLink
            if ((ViewBindings.findChildViewById<ImageView>(view, id)) == null) return@run
            id = R.id.ivInviteShareQRCode
            if ((ViewBindings.findChildViewById<ImageView>(view, id)) == null) return@run
            id = R.id.ruleRecycler
            val ruleRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.tvInviteConfirm
            val tvInviteConfirm = ViewBindings.findChildViewById<BLTextView>(view, id) ?: return@run
            id = R.id.tvInviteCopy
            val tvInviteCopy = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvInviteID
            val tvInviteID = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvInviteShareLink
            if ((ViewBindings.findChildViewById<TextView>(view, id)) == null) return@run
            id = R.id.tvInviteShareQRCode
            if ((ViewBindings.findChildViewById<TextView>(view, id)) == null) return@run
            id = R.id.tvInviteShareRule1
            if ((ViewBindings.findChildViewById<TextView>(view, id)) == null) return@run
            id = R.id.tvInviteShareRule1Value
            if ((ViewBindings.findChildViewById<TextView>(view, id)) == null) return@run
            id = R.id.tvInviteShareRule2
            if ((ViewBindings.findChildViewById<TextView>(view, id)) == null) return@run
            id = R.id.tvRightTitle
            val tvRightTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvShareTips
            val tvShareTips = ViewBindings.findChildViewById<BLTextView>(view, id) ?: return@run
            id = R.id.tvTitle1
            if ((ViewBindings.findChildViewById<TextView>(view, id)) == null) return@run
            id = R.id.tvTitle2
            if ((ViewBindings.findChildViewById<TextView>(view, id)) == null) return@run
            // Because run is inline, this return leaves initViewBinding itself; only reaching this
            // line skips the throw.
            return InviteBinding(
                view as ConstraintLayout,
                clInviteShareLink, clInviteShareQRCode, edInviteCode, ivBack, ruleRecycler,
                tvInviteConfirm, tvInviteCopy, tvInviteID, tvRightTitle, tvShareTips
            )
        }
        // getResourceName gives a name of the form package:id/entry, so a missing ivBack puts
        // "...:id/ivBack" in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initListener() {
        // 添加剪切板内容变化的监听
        ClipboardUtils.addChangedListener(textChangeListener)

        binding.apply {
            ivBack.setOnClickListener { finish() } // 返回
            tvRightTitle.setOnClickListener {
                // Opens the invite record screen without any extras.
                startActivity(Intent(this@InviteActivity, InviteRecordActivity::class.java))
            } // 我的邀请

            // An empty code sends no request.
            tvInviteConfirm.setOnClickListener(InviteActivityClickListener(this@InviteActivity, 2)) // 使用邀请码奖励
            // Copying the user ID changes the primary clip, so this tap also reaches
            // textChangeListener and then submitCopyInviteBehavior.
            tvInviteCopy.setOnClickListener {
                // 复制
                ClipboardUtils.copyText(ClipboardUtil.getUserId())
            }
            // 去分享邀请链接
            clInviteShareLink.setOnClickListener(InviteActivityClickListener(this@InviteActivity, 3))
            // 分享二维码
            clInviteShareQRCode.setOnClickListener(InviteActivityClickListener(this@InviteActivity, 4))
        }
    }

    override fun initView() {
        super.initView()
        //设置沉浸式状态栏
        val barConfig = ImmersionBar.with(this)
        // titleBar adjusts ivBack so the back button sits below the immersive status bar instead
        // of under it.
        barConfig.titleBar(binding.ivBack)
        barConfig.init()

        // 展示我的邀请码
        val inviteMyID = getString(R.string.invite_share_my_id)
        // The user ID fills the format placeholder in invite_share_my_id; it is the same ID that
        // the copy button puts on the clipboard.
        val format = String.format(inviteMyID, ClipboardUtil.getUserId())
        binding.tvInviteID.text = format
        // 加载邀请规则
        val ruleRecycler = binding.ruleRecycler
        ruleRecycler.setVerticalLayoutManager(true, false)
        ruleRecycler.adapter = inviteRuleAdapter
    }

    override fun initViewModel(): MineTaskViewModel {
        // NewInstanceFactory creates MineTaskViewModel through its no-argument constructor. The
        // provider returns the instance already stored for this activity if there is one, for
        // example after a rotation.
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MineTaskViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {
            taskResult.observe(this@InviteActivity, FunctionObserver(16, InviteRulesCallback(this@InviteActivity, this)))

            // Any emission of rewardResult shows the bound dialog, whose confirm clears the entered
            // code. The emitted value itself is not read.
            rewardResult.observe(this@InviteActivity, LiveEventObserver(2, this@InviteActivity))

            qrCodeResult.observe(this@InviteActivity, FunctionObserver(16, InviteShareCallback(this@InviteActivity)))

            // The copy report went through, so it is not sent again.
            behaviorSubmitResult.observe(this@InviteActivity) { MmkvStore.getUserStore().putBoolean("invite_behavior", true) }
        }
    }

    /**
     * 尚未提交过邀请行为时，上报复制邀请文本或二维码的行为
     */
    fun submitCopyInviteBehavior() {
        // The report is sent only while the stored "invite_behavior" flag is false or absent; the
        // behaviorSubmitResult observer sets it once a report succeeds.
        if (!MmkvStore.getUserStore().getBoolean("invite_behavior", false)) {
            // The view model serves as the request's owner and is also passed to both the
            // submitter and the success handler.
            val vm = viewModel
            val request = RequestHandler(vm, InviteBehaviorSubmitter(vm, "COPY_INVITE_TEXT_OR_QR"))
            request.onSuccess = InviteBehaviorSubmitHandler(vm)
            // All of the request's options, including no loading display, are set before start()
            // is called.
            request.showLoading = false
            request.start()
        }
    }

    /**
     * Shown after the invite is copied, shared or saved: asks the user to invite friends.
     */
    fun showCopyInviteDialog() {
        val builder = PopupBuilder(this)
        // isDestroyOnDismiss(true) is stored in the builder's popupInfo, which is then given to
        // the dialog. The dialog is therefore torn down when dismissed instead of being kept for
        // reuse.
        builder.isDestroyOnDismiss(true)
        // The confirm listener is empty, so this screen runs nothing extra when the user confirms.
        val dialog = InviteStatusDialog(this, 1, OnConfirmListener { })
        dialog.popupInfo = builder.popupInfo
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the add in initListener; without it the clipboard would keep calling into this
        // finished activity.
        ClipboardUtils.removeChangedListener(textChangeListener)
    }
}
