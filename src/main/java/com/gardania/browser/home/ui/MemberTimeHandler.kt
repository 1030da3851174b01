/*
 * Shows the membership time in the home layout's tvCollection view by formatting the given time
 * into the member-time string.
 */
package com.gardania.browser.home.ui

import android.widget.TextView
import com.gardania.browser.R
import com.gardania.browser.ext.AppHelper
import com.gardania.browser.ext.AppResources

class MemberTimeHandler(private val homeFragment: HomeFragment) : (String) -> Unit {
    override fun invoke(time: String) {
        homeFragment.binding.root.findViewById<TextView>(R.id.tvCollection).text = when {
            time.isNotEmpty() -> homeFragment.getString(R.string.login_dialog_member_time).format(time)
            else -> {
                // An empty time opens the VIP expired dialog, then shows the member-time text
                // filled with a countdown whose two arguments are both "0".
                AppHelper.showVipExpiredDialog(homeFragment.requireActivity())
                homeFragment.getString(R.string.login_dialog_member_time).format(
                    AppResources.getString(R.string.countdown_hour).format("0", "0")
                )
            }
        }
    }
}
