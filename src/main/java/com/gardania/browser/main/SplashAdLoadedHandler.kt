/*
 * Shows a loaded splash ad image, routes taps through HomeClickListener, and restarts the skip
 * countdown on the activity's shared runnable.
 */
package com.gardania.browser.main

import com.gardania.browser.AppViewModelHolder

import com.bumptech.glide.Glide
import com.gardania.browser.MyApplication
import com.gardania.browser.home.adapter.HomeClickListener
import com.gardania.browser.network.bean.Ad

class SplashAdLoadedHandler(
    private val activity: SplashAdActivity
) : (Ad) -> Unit {
    override fun invoke(ad: Ad) {
        Glide.with(activity.binding.ivContent).load(ad.file_url).into(activity.binding.ivContent)
        activity.binding.ivContent.setOnClickListener(HomeClickListener(2, activity, ad))
        // Removing any pending run first keeps a single countdown, so the runnable fires once,
        // timed from the latest ad.
        activity.binding.tvSkip.removeCallbacks(activity.mRunnable)
        // Without a public config value, the delay falls back to 3000 ms.
        activity.binding.tvSkip.postDelayed(
            activity.mRunnable,
            (AppViewModelHolder.getAppViewModel().publicConfig?.ad_forced_watch_duration ?: 3000).toLong()
        )
    }

}
