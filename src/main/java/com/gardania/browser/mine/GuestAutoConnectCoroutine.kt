/*
 * Picks a random guest server, stores its guid as the selected server with auto mode "guest",
 * waits 500 ms, then starts the V2Ray service and refreshes the current point name.
 */
package com.gardania.browser.mine

import android.content.Context

import com.gardania.browser.home.bean.SelectorUtils
import com.gardania.browser.v2ray.handler.MmkvManager
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.gardania.browser.v2ray.service.V2RayServiceManager

import kotlin.random.Random

import kotlinx.coroutines.delay

/**
 * 自动连接游客节点协程
 * @param context
 */
suspend fun guestAutoConnect(context: Context) {
    try {
        // An empty guestList makes nextInt(0) throw, which returns early without starting the
        // service.
        val indexServer = Random.nextInt(SelectorUtils.guestList.size)
        val guid = SelectorUtils.guestList[indexServer].guid
        if (guid != null) {
            //更新连接节点
            MmkvManager.setSelectServer(guid)
            MmkvUserManager.setServerAuto("guest")
        }
        delay(500)
    } catch (e: Exception) {
        return
    }
    try {
        //启动连接
        V2RayServiceManager.startVService(context)
        SelectorUtils.findCurrentPointName()
    } catch (e: Exception) {

    }
}
