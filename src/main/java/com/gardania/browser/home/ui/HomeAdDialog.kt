/*
 * Shows an Ad as a centered popup whose whole content view is one ImageView loaded by Glide from
 * ad.file_url.
 */
package com.gardania.browser.home.ui

import android.content.Context
import android.widget.ImageView
import binding.HomeAdDialogBinding
import com.bumptech.glide.Glide
import com.gardania.browser.R
import com.gardania.browser.network.bean.Ad
import com.lxj.xpopup.core.CenterPopupView
import com.gardania.browser.ext.AppHelper

/**
 * The home popup ad (HOME_MAIN_AD_POPUP): its image; a tap closes the popup and opens the ad.
 */
class HomeAdDialog(context: Context, private val ad: Ad) : CenterPopupView(context) {
    /**
     * A new binding is created on every read, with no caching; onCreate reads it only once.
     */
    private val bind: HomeAdDialogBinding
        get() = HomeAdDialogBinding(popupImplView)

    override fun getImplLayoutId(): Int {
        return R.layout.home_ad_dialog
    }

    override fun onCreate() {
        // The cast requires home_ad_dialog's root to be an ImageView; any other root throws
        // ClassCastException.
        val image = bind.root as ImageView
        Glide.with(image).load(ad.file_url).into(image)
        image.setOnClickListener {
            dismiss()
            AppHelper.openAd(activity, ad)
        }
    }
}
