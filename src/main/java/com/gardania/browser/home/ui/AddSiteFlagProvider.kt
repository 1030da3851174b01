/*
 * Reports whether the selector activity's launching intent carries a true "isAddSite" extra,
 * returning false when the extra is absent.
 */
package com.gardania.browser.home.ui

class AddSiteFlagProvider(private val activity: SelectorActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        return activity.intent.getBooleanExtra("isAddSite", false)
    }
}
