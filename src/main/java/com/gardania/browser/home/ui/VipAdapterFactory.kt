/*
 * Creates the VIP SelectNodeAdapter, with true as the first argument and the activity's isAddSite
 * as the second.
 */
package com.gardania.browser.home.ui

import com.gardania.browser.home.adapter.SelectNodeAdapter

class VipAdapterFactory(private val activity: SelectNodeActivity) : () -> SelectNodeAdapter {
    override fun invoke(): SelectNodeAdapter {
        return SelectNodeAdapter(true, activity.isAddSite)
    }
}
