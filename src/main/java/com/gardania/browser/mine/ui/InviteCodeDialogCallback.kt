package com.gardania.browser.mine.ui

import popup.PopupBuilder
import com.gardania.browser.ClickDispatcher
import com.gardania.browser.mine.bean.InviteCodeBean
import com.gardania.browser.mine.dialog.InviteStatusDialog
import com.lxj.xpopup.core.BasePopupView
import popup.PopupConfig

class InviteCodeDialogCallback (private val activity: InviteRecordActivity) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val code = obj as InviteCodeBean
        val builder = PopupBuilder(activity)
        builder.isDestroyOnDismiss(true)
        // The builder's popup config is attached before show() is called. The dialog receives 3 and
        // an ClickDispatcher built from the code bean and this activity.
        val dialog: BasePopupView = InviteStatusDialog(
            activity,
            3,
            ClickDispatcher(3, code, activity)
        )
        dialog.popupInfo = builder.popupInfo as PopupConfig
        dialog.show()
    }
}
