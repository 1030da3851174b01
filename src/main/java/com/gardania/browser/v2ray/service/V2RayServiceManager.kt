package com.gardania.browser.v2ray.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.gardania.browser.v2ray.handler.MmkvManager
import com.gardania.browser.v2ray.handler.SpeedtestManager
import com.gardania.browser.v2ray.handler.V2rayConfigManager
import com.gardania.browser.v2ray.util.MessageUtil
import com.gardania.browser.v2ray.util.Utils
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libv2ray.CoreController

/**
 * Starts and stops the proxy service and its core. The state goes back to the app as broadcasts on
 * MessageUtil.ACTION_ACTIVITY: 11 running / 12 not running (answer to 1), 31 started, 32 start
 * failed, 41 stopped, 71 Pair(guid, delay ms) (answer to 7).
 */
object V2RayServiceManager {
    const val MSG_REGISTER_CLIENT = 1
    const val MSG_STATE_RUNNING = 11
    const val MSG_STATE_NOT_RUNNING = 12
    const val MSG_STATE_START_SUCCESS = 31
    const val MSG_STATE_START_FAILURE = 32
    const val MSG_STATE_STOP = 4
    const val MSG_STATE_STOP_SUCCESS = 41
    const val MSG_MEASURE_CONFIG = 7
    const val MSG_MEASURE_CONFIG_SUCCESS = 71

    private val coreController = CoreController()
    private val mMsgReceive = ReceiveMessageHandler()

    /**
     * Set by the service in onCreate; held softly so the service is not kept in memory by it.
     */
    var serviceControl: SoftReference<ServiceControl>? = null

    /**
     * Starts the proxy service for the selected server (guid, when given, becomes the selection
     * first). Nothing starts when no stored server is selected.
     */
    fun startVService(context: Context, guid: String? = null) {
        if (guid != null) {
            MmkvManager.setSelectServer(guid)
        }
        val selected = MmkvManager.getSelectServer()
        if (selected.isNullOrEmpty() || MmkvManager.decodeServerConfig(selected) == null) {
            return
        }
        context.startService(Intent(context.applicationContext, V2RayProxyOnlyService::class.java))
    }

    /**
     * Asks the running service to stop; it answers 41 once the core has stopped.
     */
    fun stopVService(context: Context) {
        MessageUtil.sendMsg2Service(context, MSG_STATE_STOP, "")
    }

    /**
     * Builds the config of the selected server and starts the core with it (a running core is
     * stopped first). Sends 31 on success; on failure sends 32 and stops the service.
     */
    fun startCoreLoop(): Boolean {
        val service = serviceControl?.get()?.getService() ?: return false
        if (coreController.isRunning) {
            coreController.stopLoop()
        } else {
            val filter = IntentFilter(MessageUtil.ACTION_SERVICE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                service.registerReceiver(mMsgReceive, filter, Utils.receiverFlags())
            } else {
                service.registerReceiver(mMsgReceive, filter)
            }
        }
        val guid = MmkvManager.getSelectServer()
        val result = if (guid.isNullOrEmpty()) null else V2rayConfigManager.getV2rayConfig(service, guid)
        try {
            if (result == null || !result.status) {
                throw IllegalStateException("no config for the selected server")
            }
            coreController.startLoop(result.content)
        } catch (e: Exception) {
            MessageUtil.sendMsg2UI(service, MSG_STATE_START_FAILURE, "")
            // The service ends too; its onDestroy stops listening for messages.
            serviceControl?.get()?.stopService()
            return false
        }
        MessageUtil.sendMsg2UI(service, MSG_STATE_START_SUCCESS, "")
        return true
    }

    /**
     * Stops the core, sends 41 and stops listening for messages.
     */
    fun stopCoreLoop(): Boolean {
        val service = serviceControl?.get()?.getService() ?: return false
        coreController.stopLoop()
        MessageUtil.sendMsg2UI(service, MSG_STATE_STOP_SUCCESS, "")
        try {
            service.unregisterReceiver(mMsgReceive)
        } catch (e: IllegalArgumentException) {
            // not registered: the core never started
        }
        return true
    }

    private class ReceiveMessageHandler : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, intent: Intent?) {
            val serviceControl = serviceControl?.get() ?: return
            val service = serviceControl.getService()
            when (intent?.getIntExtra("key", 0)) {
                MSG_REGISTER_CLIENT -> MessageUtil.sendMsg2UI(
                    service,
                    if (coreController.isRunning) MSG_STATE_RUNNING else MSG_STATE_NOT_RUNNING,
                    ""
                )

                MSG_STATE_STOP -> serviceControl.stopService()

                MSG_MEASURE_CONFIG -> {
                    val guid = intent.getStringExtra("content") ?: return
                    val profile = MmkvManager.decodeServerConfig(guid)
                    val server = profile?.server
                    val port = profile?.serverPort?.toIntOrNull()
                    CoroutineScope(Dispatchers.IO).launch {
                        val delay = if (server == null || port == null) -1L else SpeedtestManager.tcping(server, port)
                        MessageUtil.sendMsg2UI(service, MSG_MEASURE_CONFIG_SUCCESS, Pair(guid, delay))
                    }
                }
            }
        }
    }
}
