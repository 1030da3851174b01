/*
 * Shows a popup for a version-check result. When the result has a non-empty update_url it shows
 * VersionDialog, and a forced update (is_update true) can't be dismissed. A null result or an
 * empty URL shows VersionTipsDialog instead. Either way a PopupBuilder collects the settings,
 * which are copied onto the dialog before show().
 */
package com.gardania.browser.mine.ui

import popup.PopupBuilder
import android.text.TextUtils
import com.gardania.browser.main.VersionDialog
import com.gardania.browser.mine.dialog.VersionTipsDialog
import com.gardania.browser.network.bean.VersionInfoBean
import com.lxj.xpopup.core.BasePopupView

class VersionCheckCallback(private val activity: SettingActivity) :
    Function1<VersionInfoBean?, Unit> {
    override fun invoke(result: VersionInfoBean?) {
        val pop: BasePopupView
        val builder: PopupBuilder
        if (result != null && !TextUtils.isEmpty(result.update_url)) {
            builder = PopupBuilder(activity)
            builder.isDestroyOnDismiss(false)
            // A forced update can't be dismissed by back or an outside touch.
            builder.dismissOnBackPressed(result.is_update != true)
            // A null is_update counts as not forced, because only true turns dismissal off.
            builder.dismissOnTouchOutside(result.is_update != true)
            pop = VersionDialog(activity, result)
        } else {
            builder = PopupBuilder(activity)
            builder.isDestroyOnDismiss(false)
            pop = VersionTipsDialog(activity)
        }
        // 把构建器的弹窗配置交给弹窗后显示
        pop.popupInfo = builder.popupInfo
        pop.show()
    }
}
