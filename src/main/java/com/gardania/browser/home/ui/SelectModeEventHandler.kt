/*
 * On a SelectModeEvent, clears the selection in the VIP and guest adapters, refreshes each one
 * with the event, and then applies the connection mode for the event's guid.
 */
package com.gardania.browser.home.ui

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.gardania.browser.model.SelectModeEvent

class SelectModeEventHandler(private val activity: SelectNodeActivity) : (LiveEvent) -> Unit {
    override fun invoke(it: LiveEvent) {
        if (it is SelectModeEvent) {
            activity.resetSelectMode(activity.vipAdapter)
            activity.resetSelectMode(activity.guestAdapter)
            activity.refreshChild(it, activity.vipAdapter, true)
            activity.refreshChild(it, activity.guestAdapter, false)
            activity.connectionMode(it.guid)
        }
    }
}
