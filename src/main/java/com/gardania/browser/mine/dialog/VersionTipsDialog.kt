/*
 * Centered popup showing the version tips layout, with a confirm button that only dismisses it.
 */
package com.gardania.browser.mine.dialog

import android.content.Context
import com.gardania.browser.R
import com.lxj.xpopup.core.CenterPopupView
import databinding.VersionTipsDialogBinding

class VersionTipsDialog(context: Context) : CenterPopupView(context) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Bound lazily from popupImplView, which onCreate first accesses once the layout view exists.
     */
    private val bind: VersionTipsDialogBinding by lazy { VersionTipsDialogBinding.bind(popupImplView) }

    override fun getImplLayoutId() = R.layout.layout_setting_version_dialog

    override fun onCreate() {
        bind.tvConfirm.setOnClickListener { dismiss() }
    }
}
