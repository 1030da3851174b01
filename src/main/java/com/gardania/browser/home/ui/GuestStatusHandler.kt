/*
 * Shows a stored guest record on the home screen: a null record changes nothing, is_trial equal to
 * 1 hides the trial button, and is_vip picks the membership text.
 */
package com.gardania.browser.home.ui

import android.view.View
import com.gardania.browser.R
import com.gardania.browser.network.bean.RespGuestRegister

class GuestStatusHandler(private val homeFragment: HomeFragment) : (RespGuestRegister?) -> Unit {
    override fun invoke(guestInfo: RespGuestRegister?) {
        guestInfo?.let {
            // Ensure that both 'is_trial' and its value are valid
            if (it.is_trial != null && it.is_trial == 1) {
                homeFragment.binding.btnTry.visibility = View.GONE
            }
            // is_vip true selects index 1 of home_vip_status, and false selects index 0.
            homeFragment.binding.tvVIPMember.text = homeFragment.resources.getStringArray(R.array.home_vip_status)[if (it.is_vip) 1 else 0]
        }
    }
}
