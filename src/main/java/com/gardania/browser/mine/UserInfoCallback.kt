package com.gardania.browser.mine

import com.gardania.browser.mine.bean.UserInfoBean

import com.gardania.browser.ext.AppHelper

/**
 * A null bean falls back to guest info, but only when AppHelper.getGuestRegister() returns non-null. Otherwise the
 * views stay unchanged.
 */
class UserInfoCallback(private val fragment: MineFragment) : (UserInfoBean?) -> Unit {
    override fun invoke(bean: UserInfoBean?) {
        if (bean == null) {
            if (AppHelper.getGuestRegister() != null) {
                MineFragment.updateGuestInfo(fragment, AppHelper.getGuestRegister()!!)
            }
        } else {
            fragment.binding.tvLogin.text = bean.user_account
            fragment.binding.tvUserId.text = bean.uuid
            fragment.updateVipStatus(bean.is_vip, bean.is_trial == 1, bean.trial_end_at)
        }
    }
}
