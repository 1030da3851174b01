package com.gardania.browser.mine.ui

import android.support.v4.media.j_2
import android.text.TextUtils
import com.gardania.browser.main.VersionDialog
import com.gardania.browser.mine.dialog.VersionTipsDialog
import com.gardania.browser.network.bean.VersionInfoBean
import com.lxj.xpopup.core.BasePopupView

/**
 * Shows an update dialog or a tips dialog, depending on the version result.
 */
class VersionCheckCallback(private val activity: SettingActivity) :
    Function1<VersionInfoBean?, Unit> {
    override fun invoke(result: VersionInfoBean?) {
        val pop: BasePopupView
        val builder: j_2
        // A null result or an empty update_url falls to the tips dialog; only a non-empty
        // update_url opens VersionDialog.
        if (result != null && !TextUtils.isEmpty(result.update_url)) {
            builder = j_2(activity)
            builder.y(false)
            // A forced update can't be dismissed by back or an outside touch.
            builder.p(result.is_update != true)
            builder.q(result.is_update != true)
            pop = VersionDialog(activity, result)
        } else {
            builder = j_2(activity)
            builder.y(false)
            pop = VersionTipsDialog(activity)
        }
        // 把构建器的弹窗配置交给弹窗后显示
        pop.popupInfo = builder.d
        pop.show()
    }
}
