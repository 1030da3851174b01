package com.gardania.browser.mine.ui

import popup.PopupBuilder
import com.gardania.browser.mine.dialog.InviteQrCodeDialog
import com.lxj.xpopup.core.BasePopupView
import popup.PopupConfig

class InviteShareCallback (
    private val activity: InviteActivity) : (Any?) -> Unit {
    /**
     * obj must be a String and is passed as the URL to InviteQrCodeDialog. The builder's popup
     * config is attached before show() is called.
     */
    override fun invoke(obj: Any?) {
        val url = obj as String
        val builder = PopupBuilder(activity)
        builder.isDestroyOnDismiss(true)
        val dialog: BasePopupView =
            InviteQrCodeDialog(activity, url, InviteConfirmListener(activity, 2))
        dialog.popupInfo = builder.popupInfo as PopupConfig
        dialog.show()
    }
}
