/*
 * Supplies a tab's title and its selected and unselected icon values through the tab layout
 * library's CustomTabEntity getters.
 */
package com.gardania.browser.network.bean

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * Both icon values default to 0 when omitted.
 */
data class TabEntity(
    var title: String,
    var selectedIcon: Int = 0,
    var unSelectedIcon: Int = 0
) : CustomTabEntity {
    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon
    }

}
