/*
 * Updates the home screen's selected-point label, flag icon and connection tip when a
 * CurrentPointEvent arrives, and ignores every other LiveEvent type. A null item resets the label
 * to the default point name, shows the default flag and gives the automatic tip. Otherwise the
 * current server selection is backed up, the flag is loaded from the assets flags folder by
 * msg.flag, and the tip follows the mode stored in MmkvUserManager.serverAuto.
 */
package com.gardania.browser.home.ui

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.gardania.browser.R
import com.gardania.browser.model.CurrentPointEvent
import com.gardania.browser.v2ray.handler.MmkvManager
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.gardania.browser.ext.AppResources

class CurrentPointHandler(private val homeFragment: HomeFragment) : (LiveEvent) -> Unit {
    override fun invoke(msg: LiveEvent) {
        if (msg is CurrentPointEvent) {
            if(msg.item == null) {
                homeFragment.binding.tvSelect.text = AppResources.getString(R.string.home_point_usa)
                homeFragment.binding.tvConnectPoint.text = homeFragment.getString(R.string.home_point_auto_tip)
                homeFragment.binding.root.findViewById<ImageView>(R.id.icConnectAvatar).setImageResource(R.mipmap.ic_flag_default)

            } else {
                // The backup is written only when a server is currently selected; a null selection
                // leaves the earlier backup as it was.
                MmkvManager.getSelectServer()?.apply {
                    // 先备份当前节点
                    MmkvManager.selectServerBackUp = this
                }
                Glide.with(homeFragment.binding.root.findViewById<ImageView>(R.id.icConnectAvatar))
                    .load("file:///android_asset/flags/" + msg.flag)
                    .into(homeFragment.binding.root.findViewById<ImageView>(R.id.icConnectAvatar))
                homeFragment.binding.tvSelect.text = msg.item
                // Only the exact value "hand", written when a point is picked by hand in the
                // selector, gives the manual tip; any other value gives the automatic tip.
                if(MmkvUserManager.serverAuto == "hand") {
                    homeFragment.binding.tvConnectPoint.text = homeFragment.getString(R.string.home_point_man_tip)
                } else {
                    homeFragment.binding.tvConnectPoint.text = homeFragment.getString(R.string.home_point_auto_tip)
                }
            }
        }
    }
}
