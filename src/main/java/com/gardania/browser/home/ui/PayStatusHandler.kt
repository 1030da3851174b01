/*
 * Handles a payment status result: on success it refreshes user info, shows status dialog 1 and
 * stops polling; on failure, polling stops only once the retry count reaches MAX_RETRY.
 */
package com.gardania.browser.home.ui

import com.gardania.browser.AppViewModelHolder

import com.gardania.browser.MyApplication
import com.gardania.browser.home.bean.PayStatusBean

class PayStatusHandler(private val activity: PayActivity) : (PayStatusBean) -> Unit {
    override fun invoke(it: PayStatusBean) {
        if (it.status) {
            AppViewModelHolder.getAppViewModel().fetchUserInfo()
            activity.payStatusDialog(1)
            activity.handler.removeCallbacks(activity.pollRunnable)
        } else if (activity.selectedIndex == activity.MAX_RETRY) {
            activity.handler.removeCallbacks(activity.pollRunnable)
        }
    }
}
