package com.gardania.browser.home.ui

import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.gardania.browser.R
import com.gardania.browser.model.CurrentPointEvent
import com.gardania.browser.v2ray.handler.MmkvManager
import com.gardania.browser.v2ray.handler.MmkvUserManager

class CurrentPointHandler(private val homeFragment: HomeFragment) : (LiveEvent) -> Unit {
    override fun invoke(msg: LiveEvent) {
        // Events of any other type are ignored.
        if (msg is CurrentPointEvent) {
            // A null item resets name, tip and flag to the defaults.
            if(msg.item == null) {
                homeFragment.binding.pointNameText.text = kotlinx.coroutines.a0_2.g0(R.string.home_point_usa)
                homeFragment.binding.pointTipText.text = homeFragment.getString(R.string.home_point_auto_tip)
                homeFragment.binding.flagImage.setImageResource(R.mipmap.ic_flag_default)

            } else {
                // The current server is backed up before the new point is shown; nothing is backed
                // up when none is selected.
                MmkvManager.getSelectServer()?.apply {
                    // 先备份当前节点
                    MmkvManager.selectServerBackUp = this
                }
                Glide.with(homeFragment.binding.flagImage)
                    .load("file:///android_asset/flags/" + msg.flag)
                    .b()
                    .into(homeFragment.binding.flagImage)
                homeFragment.binding.pointNameText.text = msg.item
                // Any value other than "hand" shows the automatic tip.
                if(MmkvUserManager.serverAuto == "hand") {
                    homeFragment.binding.pointTipText.text = homeFragment.getString(R.string.home_point_man_tip)
                } else {
                    homeFragment.binding.pointTipText.text = homeFragment.getString(R.string.home_point_auto_tip)
                }
            }
        }
    }
}
