/*
 * Reads the "isAddSite" intent extra of SelectNodeActivity and returns false when it is absent.
 */
package com.gardania.browser.home.ui

class IsAddSiteProvider(private val activity: SelectNodeActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        return activity.intent.getBooleanExtra("isAddSite", false)
    }
}
