/*
 * On a true value, reloads the current tab's WebView, but only when a tab exists, the tab is
 * ready, and its page has not loaded or a load is pending. A false value is ignored.
 */
package com.gardania.browser.web

import com.gardania.browser.AppViewModelHolder

import com.gardania.browser.BuildConfig
import com.gardania.browser.MyApplication

class WebReloadObserver(private val activity: WebActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            val fragment = activity.currentTabFragment ?: return
            if (BuildConfig.DEBUG) {
                // The current state is only read for debug output
                AppViewModelHolder.getAppViewModel().vpnRunningLiveData.value.toString()
            }
            if (!fragment.isPageLoaded || fragment.isLoadPending) {
                if (fragment.isReady) {
                    fragment.binding.theWebView.reload()
                }
            }
        }
    }
}
