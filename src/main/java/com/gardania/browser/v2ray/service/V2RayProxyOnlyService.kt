/*
 * Android service that runs the proxy core without a VPN interface and is driven by
 * V2RayServiceManager. On creation it registers itself as the manager's service control, each
 * start command starts the core loop, and destruction stops it. stopService ends the service,
 * while startService does nothing.
 */
package com.gardania.browser.v2ray.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.annotation.RequiresApi

import com.gardania.browser.v2ray.handler.SettingsManager
import com.gardania.browser.v2ray.util.MyContextWrapper

import java.lang.ref.SoftReference

class V2RayProxyOnlyService : Service(), ServiceControl {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with the configured locale so resources resolve in that language;
        // a null base is passed on as null.
        val context = newBase?.let { MyContextWrapper.wrap(newBase, SettingsManager.getLocale()) }
        super.attachBaseContext(context)
    }

    override fun onCreate() {
        super.onCreate()
        // The soft reference lets the manager reach this service without holding it strongly.
        V2RayServiceManager.serviceControl =  SoftReference(this)
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        V2RayServiceManager.startCoreLoop()

        // Asks the system to recreate the service after it is killed; on such a restart the intent
        // is null.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        V2RayServiceManager.stopCoreLoop()
    }

    override fun getService(): Service {
        return this
    }

    override fun startService() {

    }

    override fun stopService() {
        stopSelf()

    }

    /**
     * With no VPN in use there is nothing to exclude from a tunnel, so every socket is reported as
     * protected.
     */
    override fun vpnProtect(socket: Int): Boolean {
        return true
    }
}
