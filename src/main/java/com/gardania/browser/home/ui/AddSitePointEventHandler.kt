/*
 * Passes a guid and a point name from each AddSitePointEvent to HomeAddSiteDialog.updatePointName.
 * Other event types are ignored.
 */
package com.gardania.browser.home.ui

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.gardania.browser.R
import com.gardania.browser.model.AddSitePointEvent
import com.gardania.browser.ext.AppResources

class AddSitePointEventHandler(private val dialog: HomeAddSiteDialog) : (LiveEvent) -> Unit {
    override fun invoke(it: LiveEvent) {
        if (it is AddSitePointEvent) {
            (if (it.guid == null) {
                "default" to AppResources.getString(R.string.add_site_point_default)
            } else {
                it.guid to it.item
            }).also { (guid, item) ->
                HomeAddSiteDialog.updatePointName(
                    dialog,
                    guid,
                    item
                )
            }
        }
    }
}
