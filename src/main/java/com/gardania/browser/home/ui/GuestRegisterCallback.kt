/*
 * Applies a guest registration result to the home screen on the UI thread. The loading dialog is
 * closed whatever the result. For a non-null response, is_trial equal to 1 hides the trial button
 * and is_vip picks the membership label.
 */
package com.gardania.browser.home.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.gardania.browser.R
import com.gardania.browser.main.MainActivity
import com.gardania.browser.network.bean.RespGuestRegister

class GuestRegisterCallback(
    private val activity: FragmentActivity,
    private val homeFragment: HomeFragment
) : (RespGuestRegister?, Long?) -> Unit {
    /**
     * The activity must be a MainActivity; any other FragmentActivity fails the cast with a
     * ClassCastException.
     */
    override fun invoke(resp: RespGuestRegister?, exp: Long?) {
        (activity as MainActivity).runOnUiThread {
            // Closes the loading dialog shown before the guest login.
            activity.dismissLoadingDialog()
            if (resp != null) {
                if (resp.is_trial == 1) {
                    homeFragment.binding.btnTry.visibility = View.GONE
                }
                // Index 1 of home_vip_status is used when is_vip is true and index 0 otherwise, so
                // the array needs at least two entries.
                homeFragment.binding.tvVIPMember.text = homeFragment.resources.getStringArray(R.array.home_vip_status)[if (resp.is_vip) 1 else 0]
            }
        }
    }
}
