/*
 * Shows the version dialog when version info has an update URL; a null bean or empty URL shows
 * nothing.
 */
package com.gardania.browser.main

import popup.PopupBuilder
import android.text.TextUtils
import com.gardania.browser.network.bean.VersionInfoBean
import popup.PopupConfig

class UpdateResultHandler(
    private val activity: MainActivity
) : (VersionInfoBean?) -> Unit {
    override fun invoke(bean: VersionInfoBean?) {
        if (bean == null)
            return
        if (TextUtils.isEmpty(bean.update_url))
            return
        PopupBuilder(activity).also {
            // When is_update is true, back press and outside touch can't dismiss the popup, and it
            // isn't destroyed on dismiss; null counts as not forced.
            it.isDestroyOnDismiss(bean.is_update != true)
            it.dismissOnBackPressed(bean.is_update != true)
            it.dismissOnTouchOutside(bean.is_update != true)
            val pv = VersionDialog(activity, bean)
            pv.popupInfo = it.popupInfo as PopupConfig
            pv.show()
        }
    }
}
