/*
 * Formats countdown text into tvVipTime as the member-time message, or shows the VIP tip when the
 * text is empty; null text throws.
 */
package com.gardania.browser.mine

import com.gardania.browser.R

class VipTimeCallback(private val fragment: MineFragment) : (String?) -> Unit {
    override fun invoke(s: String?) {
        with(fragment.binding) {
            tvVipTime.text = if (s!!.isNotEmpty()) {
                String.format(fragment.getString(R.string.login_dialog_member_time), s)
            } else {
                fragment.getString(R.string.home_point_vip_tip)
            }
        }
    }
}
