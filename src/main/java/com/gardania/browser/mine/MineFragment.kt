/*
 * Shows the login, user ID, VIP and invite areas of one screen and keeps them in step with the
 * app-wide view model. Views are bound by hand. initData then wires the click listeners and the
 * clipboard listener, and initArgs fills two grid lists with placeholder items. User info, guest
 * registration and countdown text arrive through three LiveData observers, each a small callback
 * object that writes into this fragment's binding, either directly or through updateGuestInfo and
 * updateVipStatus. updateVipStatus sets the badge, title, pay label and a starting time text, and
 * countdown updates through VipTimeCallback later overwrite that time text.
 */
package com.gardania.browser.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import binding.MineBinding

import com.blankj.utilcode.util.ClipboardUtils
import com.mitabex.base.mvvm.BaseViewModel
import com.mitabex.base.mvvm.BaseMvvmFragment
import com.mitabex.base.mvvm.FunctionObserver
import com.gyf.immersionbar.ktx.immersionBar
import com.gardania.browser.R
import com.gardania.browser.main.ClipboardChangeListener
import com.gardania.browser.network.bean.RespGuestRegister
import com.gardania.browser.AppViewModelHolder
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView

import app.list.MineGridAdapter
import com.gardania.browser.ext.setGridLayoutManager

import util.LocaleUtil


import com.gardania.browser.ext.AppResources

import androidx.viewbinding.ViewBindings
import com.gardania.browser.ext.AppHelper

class MineFragment : BaseMvvmFragment<MineBinding, BaseViewModel>() {
    /**
     * NewInstanceFactory builds a plain BaseViewModel scoped to this fragment; the data on screen
     * comes from AppViewModelHolder's shared view model instead.
     */
    override fun initViewModel(): BaseViewModel {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[BaseViewModel::class.java]
    }

    override fun initViewBinding(): MineBinding {
        val view = layoutInflater.inflate(R.layout.fragment_mine, null, false)
        // id always holds the last ID looked up, so the first null lookup falls out of the nested
        // checks to the throw below with that ID. clVipMember, ivCopy, tvUserIdDesc and tvVipDesc
        // must exist but are not passed to MineBinding.
        var id = R.id.clInvite
        val clInvite = ViewBindings.findChildViewById<BLConstraintLayout>(view, id)
        if (clInvite != null) {
            id = R.id.clLogin
            val clLogin = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
            if (clLogin != null) {
                id = R.id.clVipMember
                if ((ViewBindings.findChildViewById<ConstraintLayout>(view, id)) != null) {
                    id = R.id.inviteRecycler
                    val inviteRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (inviteRecycler != null) {
                        id = R.id.ivCopy
                        if ((ViewBindings.findChildViewById<ImageView>(view, id)) != null) {
                            id = R.id.ivSetting
                            val ivSetting = ViewBindings.findChildViewById<ImageView>(view, id)
                            if (ivSetting != null) {
                                id = R.id.ivVip
                                val ivVip = ViewBindings.findChildViewById<BLTextView>(view, id)
                                if (ivVip != null) {
                                    id = R.id.operationRecycler
                                    val operationRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                    if (operationRecycler != null) {
                                        id = R.id.tvLogin
                                        val tvLogin = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvLogin != null) {
                                            id = R.id.tvPay
                                            val tvPay = ViewBindings.findChildViewById<BLTextView>(view, id)
                                            if (tvPay != null) {
                                                id = R.id.tvUserId
                                                val tvUserId = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (tvUserId != null) {
                                                    id = R.id.tvUserIdDesc
                                                    if ((ViewBindings.findChildViewById<BLTextView>(view, id)) != null) {
                                                        id = R.id.tvVipDesc
                                                        if ((ViewBindings.findChildViewById<TextView>(view, id)) != null) {
                                                            id = R.id.tvVipMemberTitle
                                                            val tvVipMemberTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                                            if (tvVipMemberTitle != null) {
                                                                id = R.id.tvVipTime
                                                                val tvVipTime = ViewBindings.findChildViewById<TextView>(view, id)
                                                                if (tvVipTime != null) {
                                                                    // Reached only when every lookup succeeded; the root
                                                                    // is cast to ConstraintLayout, so a layout with
                                                                    // another root type throws ClassCastException here.
                                                                    return MineBinding(view as ConstraintLayout, clInvite,
                                                                        clLogin, inviteRecycler, ivSetting, ivVip,
                                                                        operationRecycler, tvLogin, tvPay, tvUserId,
                                                                        tvVipMemberTitle, tvVipTime)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with tvPay missing, id still equals R.id.tvPay, so the message ends with that
        // view's full resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so returning to this tab restores dark status-bar text with
        // clLogin padded below the status bar.
        immersionBar {
            statusBarDarkFont(true)
            titleBar(binding.clLogin)
        }
    }

    override fun initData(view: View) {
        with(binding){
            // Each clickable view gets a MineClickListener built with this fragment and its own
            // code, from 0 for tvLogin through 4 for clInvite.
            tvLogin.setOnClickListener(MineClickListener(0, this@MineFragment))
            // Uses the same clipboardListener instance that onDetach removes, so the removal
            // matches this registration.
            ClipboardUtils.addChangedListener(clipboardListener)
            ivSetting.setOnClickListener(MineClickListener(1, this@MineFragment))
            clLogin.setOnClickListener(MineClickListener(2, this@MineFragment))
            tvPay.setOnClickListener(MineClickListener(3, this@MineFragment))
            clInvite.setOnClickListener(MineClickListener(4, this@MineFragment))
            // Any tag other than exactly en-US or zh-TW, for example en-GB or zh-HK, falls back to
            // the cn background.
            when (LocaleUtil.getLanguage()) {
                "en-US" -> clInvite.setBackgroundResource(R.mipmap.ic_mine_invite_en)
                "zh-TW" -> clInvite.setBackgroundResource(R.mipmap.ic_mine_invite_tw)
                else -> clInvite.setBackgroundResource(R.mipmap.ic_mine_invite_cn)
            }
        }
    }

    override fun initArgs(view: View) {
        with(binding){
            operationRecycler.setGridLayoutManager(2)
            // createRecyclerAdapter compares the RecyclerView with binding.operationRecycler, so
            // this list gets adapter and click type 1 and inviteRecycler below gets type 2.
            val operationAdapter = createRecyclerAdapter(operationRecycler)
            // Two empty-string placeholder items, matching the 2 passed to setGridLayoutManager above.
            operationAdapter.submitList(mutableListOf("", ""))
            operationRecycler.adapter = operationAdapter

            inviteRecycler.setGridLayoutManager(3)
            val inviteAdapter = createRecyclerAdapter(inviteRecycler)
            // Three placeholder items, matching the 3 passed to setGridLayoutManager above.
            inviteAdapter.submitList(mutableListOf("", "", ""))
            inviteRecycler.adapter = inviteAdapter
        }
    }

    /**
     * isVip overrides any trial. A non-VIP user counts as trial only when isTrial is set and
     * AppHelper.isTrialActive(trialEndAt) is true.
     */
    fun updateVipStatus(isVip: Boolean, isTrial: Boolean, trialEndAt: Long) {
        with(binding){
            // The badge follows isVip alone, so a user on a valid trial sees the VIP title and pay
            // text with an unselected badge.
            ivVip.isSelected = isVip
            if (isVip) {
                // vip_status needs at least two entries: index 1 serves both VIP and a valid
                // trial, and index 0 serves every other case.
                tvVipMemberTitle.text = resources.getStringArray(R.array.vip_status).get(1)
                tvPay.text = getString(R.string.login_dialog_pay_1)
                // The starting text is login_dialog_member_time filled with countdown_hour
                // formatted with "0" and "0"; VipTimeCallback overwrites tvVipTime whenever
                // countdown text arrives.
                tvVipTime.text = String.format(getString(R.string.login_dialog_member_time), String.format(
                    AppResources.getString(R.string.countdown_hour), "0", "0"))
            } else {
                // isTrial is checked first, so AppHelper.isTrialActive is not called when there is no trial.
                val isTrialValid = isTrial && AppHelper.isTrialActive(trialEndAt)
                tvVipMemberTitle.text = resources.getStringArray(R.array.vip_status).get(
                    if (isTrialValid) 1 else 0)
                if (isTrialValid) {
                    // A valid trial leaves tvVipTime untouched, so it keeps whatever the countdown
                    // callback or an earlier call last wrote.
                    tvPay.text = getString(R.string.login_dialog_pay_1)
                } else {
                    tvVipTime.text = getString(R.string.home_point_vip_tip)
                    tvPay.text = getString(R.string.login_dialog_pay)
                }
            }
        }
    }

    fun createRecyclerAdapter(view: RecyclerView): MineGridAdapter {
        // 运营列表使用类型1，其余列表使用类型2
        val i: Int = if (view == binding.operationRecycler) 1 else 2
        val adapter = MineGridAdapter(i)
        // The item click listener gets the same type number as the adapter, so each list's item
        // clicks carry that list's type.
        adapter.setOnItemClickListener(MineItemClickListener(i, this))
        return adapter
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // All three observers use this fragment as lifecycle owner, so LiveData delivers only
        // while it is at least started and removes them once it is destroyed.
        AppViewModelHolder.getAppViewModel().userInfoLiveData.observe(this@MineFragment,
            FunctionObserver(8, UserInfoCallback(this@MineFragment)))
        AppViewModelHolder.getAppViewModel().guestRegisterLiveData.observe(this@MineFragment,
            FunctionObserver(8, GuestRegisterCallback(this@MineFragment)))
        AppViewModelHolder.getAppViewModel().countdownTextLiveData.observe(this@MineFragment,
            FunctionObserver(8, VipTimeCallback(this@MineFragment)))
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Login label and guest UUID are written only when AppHelper.isLogin() is false. A null register
         * masks the user ID regardless of AppHelper.isLogin() and leaves the VIP views untouched.
         */
        fun updateGuestInfo(fragment: MineFragment, register: RespGuestRegister?) {
            // Login state gates the label and the UUID separately. A guest gets the ming_login
            // text and the guest UUID, while a logged-in user keeps the existing label and ID text
            // but still gets VIP status from register.
            if (!AppHelper.isLogin()) {
                fragment.binding.tvLogin.text = fragment.getString(R.string.ming_login)
            }
            if (register != null) {
                if (!AppHelper.isLogin()) {
                    fragment.binding.tvUserId.text = register.guest_user_uuid
                }
                val isVip = register.is_vip
                // is_trial is an integer flag and only 1 counts, so 0 or any other value means no
                // trial.
                val isTrial = register.is_trial == 1
                val trialEndAt = register.trial_end_at
                fragment.updateVipStatus(isVip, isTrial, trialEndAt)
            } else {
                fragment.binding.tvUserId.text = "********"
            }
        }
    }

    /**
     * Created once with the fragment, with code 1, so the instance added in initData is the same
     * one removed in onDetach.
     */
    private val clipboardListener = ClipboardChangeListener(1, this)

    override fun onDetach() {
        super.onDetach()
        // Removal is tied to detach rather than to the view's destruction, so the listener stays
        // registered while the fragment remains attached.
        ClipboardUtils.removeChangedListener(clipboardListener)
    }
}
