/*
 * Applies a user info record to the home screen in the same way as guest records: null does
 * nothing, is_trial equal to 1 hides the trial button, and is_vip picks the label index.
 */
package com.gardania.browser.home.ui

import android.view.View
import com.gardania.browser.R
import com.gardania.browser.mine.bean.UserInfoBean

class UserInfoStatusHandler(private val homeFragment: HomeFragment) : (UserInfoBean?) -> Unit {
    override fun invoke(guestInfo: UserInfoBean?) {
        guestInfo?.let {
            if (it.is_trial == 1) {
                homeFragment.binding.btnTry.visibility = View.GONE
            }
            homeFragment.binding.tvVIPMember.text = homeFragment.resources.getStringArray(R.array.home_vip_status)[if (it.is_vip) 1 else 0]
        }
    }
}
