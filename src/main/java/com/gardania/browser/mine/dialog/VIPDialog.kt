/*
 * Centered popup showing layout_dialog_vip, whose only behavior is a confirm button that dismisses
 * it.
 */
package com.gardania.browser.mine.dialog

import android.content.Context
import com.gardania.browser.R
import com.lxj.xpopup.core.CenterPopupView
import databinding.VIPDialogBinding

class VIPDialog(context: Context) : CenterPopupView(context) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Bound lazily from popupImplView, first touched in onCreate after the layout is inflated.
     */
    private val bind: VIPDialogBinding by lazy { VIPDialogBinding.bind(popupImplView) }

    override fun getImplLayoutId() = R.layout.layout_dialog_vip

    override fun onCreate() {
        bind.tvConfirm.setOnClickListener { dismiss() }
    }
}
