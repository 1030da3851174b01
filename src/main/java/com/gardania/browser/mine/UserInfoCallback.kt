package com.gardania.browser.mine

import com.gardania.browser.mine.bean.UserInfoBean

import org.chromium.support_lib_boundary.util.a_2

/**
 * A null bean falls back to guest info, but only when a_2.i0() returns non-null. Otherwise the
 * views stay unchanged.
 */
class UserInfoCallback(private val fragment: MineFragment) : (UserInfoBean?) -> Unit {
    override fun invoke(bean: UserInfoBean?) {
        if (bean == null) {
            if (a_2.i0() != null) {
                MineFragment.updateGuestInfo(fragment, a_2.i0()!!)
            }
        } else {
            fragment.binding.tvLogin.text = bean.user_account
            fragment.binding.tvUserId.text = bean.uuid
            fragment.updateVipStatus(bean.is_vip, bean.is_trial == 1, bean.trial_end_at)
        }
    }
}
