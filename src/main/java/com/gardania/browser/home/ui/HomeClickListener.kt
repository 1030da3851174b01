/*
 * One listener class serves several HomeFragment controls: eventType is fixed at construction and
 * selects the action, and the clicked view is not read. Each branch runs in owner.run, so
 * activity, binding and viewModel refer to the fragment. The actions open the web, node selection,
 * invite, pay or sign-in screens, start a trial-VIP request, log in as a guest first, or toggle
 * the app grid's edit mode.
 */
package com.gardania.browser.home.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.mitabex.base.NoOpCallbacks
import com.mitabex.base.mvvm.RequestHandler
import com.gardania.browser.R
import com.gardania.browser.home.adapter.HomeAppAdapter
import com.gardania.browser.home.vm.trialVipRequest
import com.gardania.browser.home.vm.trialVipSuccessHandler
import com.gardania.browser.login.LoginSessionManager
import com.gardania.browser.main.MainActivity
import com.gardania.browser.mine.ui.InviteActivityLauncher
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.gardania.browser.web.WebLauncher
import com.gardania.browser.ext.AppResources

class HomeClickListener(val owner: HomeFragment, val eventType: Int): View.OnClickListener {

    override fun onClick(v: View?) {

        when (eventType) {
            // activity?.let skips the launch when the fragment is detached.
            0 -> owner.run {
                activity?.let {
                    WebLauncher.start(it, "")
                }
            }
            // requireActivity throws if the fragment is detached. The isAddSite=false extra is
            // what IsAddSiteProvider reads in SelectNodeActivity.
            1 -> owner.run {
                val context = requireActivity()
                val intent = Intent(context, SelectNodeActivity::class.java)
                intent.putExtra("isAddSite", false)
                context.startActivity(intent)
            }
            2 -> owner.run { InviteActivityLauncher.launchInviteActivity(this.requireActivity()) }
            3 -> owner.run {
                val vm = this.viewModel
                RequestHandler(vm) { vm.trialVipRequest() }.apply {
                    // onSuccess and onFailure are set inside apply, before start() runs the
                    // request.
                    onSuccess = { trialVipSuccessHandler(it) }
                    onFailure = NoOpCallbacks.ignoreHomeFailure
                    showLoading = true
                }.start()
            }
            4 -> owner.run {
                val intent = Intent(this.activity, PayActivity::class.java)
                this.activity?.startActivity(intent)
            }
            5 -> owner.run {
                val context = requireActivity()
                val intent = Intent(context, SelectNodeActivity::class.java)
                intent.putExtra("isAddSite", false)
                context.startActivity(intent)
            }
            6 -> owner.run {
                // 没有游客 token 时先进行游客登录
                if (TextUtils.isEmpty(MmkvUserManager.guestToken)) {
                    val activity = this.activity
                    // Guest login starts only when the host is MainActivity, whose loading dialog
                    // is shown first; with any other host the click does nothing.
                    if (activity is MainActivity) {
                        activity.showLoadingDialog()
                        LoginSessionManager.requestGuestLogin(GuestRegisterCallback(activity, this))
                    }
                } else {
                    val intent = Intent(this.activity, SignInActivity::class.java)
                    this.activity?.startActivity(intent)
                }
            }
            else -> owner.run {
                // The tvEdit label holds the state. If it shows "complete", edit mode is on, so it
                // is switched off and the label and icon revert; otherwise edit mode is switched
                // on. notifyDataSetChanged redraws every item in the new mode.
                if (this.binding.tvEdit.text.toString() == AppResources.getString(R.string.complete)) {
                    (this.binding.recyclerView.adapter as HomeAppAdapter).editMode = false
                    (this.binding.recyclerView.adapter as HomeAppAdapter).notifyDataSetChanged()
                    this.binding.tvEdit.text = AppResources.getString(R.string.edit)
                    this.binding.ivEdit.setBackgroundResource(R.mipmap.ic_home_edit)
                } else {
                    (this.binding.recyclerView.adapter as HomeAppAdapter).editMode = true
                    (this.binding.recyclerView.adapter as HomeAppAdapter).notifyDataSetChanged()
                    this.binding.tvEdit.text = AppResources.getString(R.string.complete)
                    this.binding.ivEdit.setBackgroundResource(R.mipmap.ic_home_edit_ok)
                }
            }
        }
    }


}
