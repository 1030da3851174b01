/*
 * Schedules a daily guest login refresh and defines a background worker that runs one such refresh
 * behind a notification. timerForNextDay arms a daemon Timer for shortly after the next midnight,
 * based on a server timestamp. When the timer fires, it calls
 * LoginSessionManager.requestGuestLogin, whose callback clears isStartedTimer and re-arms the
 * timer with the new timestamp, so the calls form a chain. UpdateTask posts a notification,
 * triggers the same login request and removes the notification in that request's callback.
 */
package com.gardania.browser.v2ray.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.gardania.browser.R
import com.gardania.browser.login.LoginSessionManager

import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import kotlin.random.Random

import com.gardania.browser.ext.AppResources


import com.gardania.browser.BuildConfig

/**
 * 此类就是 更新订阅的定时器任务
 */
object SubscriptionUpdater {

    /**
     * The single pending timer, replaced each time the chain is re-armed.
     */
    private var timer : Timer? = null

    /**
     * Guard flag that stays true from arming until the login callback runs, so calls made in
     * between are ignored and only one timer chain exists.
     */
    internal var isStartedTimer = false

    /**
     * serverTimestamp is in seconds. Example: a timestamp on the 10th with random picks 3 and 27
     * targets 00:03:27 on the 11th in the device time zone.
     */
    fun timerForNextDay(serverTimestamp: Long){
        if (isStartedTimer) return
        isStartedTimer = true;
        // Drops any earlier timer before a new one is made.
        timer?.cancel()
        timer = null
        val date = Calendar.getInstance().apply {
            timeInMillis = serverTimestamp * 1000
            add(Calendar.DAY_OF_MONTH, 1)   //往后走一天
            set(Calendar.HOUR_OF_DAY, 0)    //设置0点
            set(Calendar.MINUTE, Random.nextInt(1, 5))      //随机设置1-4分钟
            set(Calendar.SECOND, Random.nextInt(0, 59))     //随机设置0-58秒
            set(Calendar.MILLISECOND, 0)    //无毫秒
        }
        // The delay is measured against the device clock, so a device clock ahead of the server
        // can put the target in the past.
        val now = System.currentTimeMillis()
        var delay = date.timeInMillis - now;
        //做一个兜底，如果以上设置的时间已经过去，就重新设置时间
        if (delay <= 0){
            date.add(Calendar.DAY_OF_MONTH, 1)  //再往后推一天
            delay = date.timeInMillis - now;
        }
        if(BuildConfig.DEBUG) {
            date.get(Calendar.MINUTE)
            date.get(Calendar.SECOND)
        }
        // The timer runs on a daemon thread, so it does not keep the process alive.
        timer = Timer("SubscriptionUpdater", true)
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the timer thread. The flag must be reset before the recursive call, or
                // the guard would make that call return at once.
                LoginSessionManager.requestGuestLogin {
                        guestRegister, serverTimestamp ->
                    isStartedTimer = false;
                    if (serverTimestamp != null) {
                        // A null timestamp ends the chain but leaves isStartedTimer false, so a
                        // later call can start it again.
                        timerForNextDay(serverTimestamp as Long);
                    }
                }
            }
        }, delay)
    }

    /**
     * Thread also runs when App was closed
     */
    class UpdateTask(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {


        /**
         * Built once per worker and reused in doWork. The channel id must match the channel
         * registered there.
         */
        private val notification = NotificationCompat.Builder(applicationContext, "subscription_update_channel")
        private val notificationManager = NotificationManagerCompat.from(applicationContext)

        init {
            notification.setWhen(0)
            notification.setTicker("Update")
            notification.setContentTitle(context.getString(R.string.title_pref_auto_update_subscription))

            notification.setSmallIcon(R.mipmap.ic_launcher_round)
            notification.setCategory(NotificationCompat.CATEGORY_SERVICE)
            notification.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        }

        @SuppressLint("MissingPermission")
        override suspend fun doWork(): Result {


            // Channel creation and posting are wrapped, so a failure there still lets the login
            // request run.
            try {
                notification.setChannelId("subscription_update_channel")
                val channelId = NotificationChannel(
                    "subscription_update_channel",
                    "Subscription Update Service",
                    NotificationManager.IMPORTANCE_MIN); //最小，但是无声无震动无顶部显示
                notificationManager.createNotificationChannel(channelId)

                notification.setContentText(AppResources.getString(R.string.title_pref_auto_update_subscription))
                // Id 3 links this notification to the cancel in the login callback.
                notificationManager.notify(3, notification.build())
            }catch (e: Throwable){ kotlin.Result.failure<Any>(e) }
            LoginSessionManager.requestGuestLogin {
                    guestRegister, serverTimestamp ->
                notificationManager.cancel(3)
            }

            // Success is returned whatever the login callback reports.
            return Result.success()
        }
    }
}
