/*
 * Creates the guest SelectNodeAdapter, with false as the first argument and the activity's
 * isAddSite as the second.
 */
package com.gardania.browser.home.ui

import com.gardania.browser.home.adapter.SelectNodeAdapter

class GuestAdapterFactory(private val activity: SelectNodeActivity) : () -> SelectNodeAdapter {
    override fun invoke(): SelectNodeAdapter {
        return SelectNodeAdapter(false, activity.isAddSite)
    }
}
