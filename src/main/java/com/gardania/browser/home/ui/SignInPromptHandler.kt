/*
 * Opens the sign-in dialog when it receives an empty list and the app-wide guest record shows the
 * sign-in task as not done. A non-empty list, a missing record or a finished task does nothing.
 */
package com.gardania.browser.home.ui

import com.gardania.browser.AppViewModelHolder
import com.gardania.browser.home.dialog.SignInDialog
import com.lxj.xpopup.core.BasePopupView
import popup.PopupBuilder

class SignInPromptHandler(private val homeFragment: HomeFragment) : (List<*>) -> Unit {
    override fun invoke(msg: List<*>) {
        if(msg.isEmpty()) {
            // 是否完成签到任务, false 代表未完成
            var punchinginfo = AppViewModelHolder.getAppViewModel().guestRegisterLiveData.value
            if(punchinginfo != null && !punchinginfo.is_sign_task) {
                // 创建并显示签到对话框
                val builder = PopupBuilder(homeFragment.requireActivity())
                builder.isDestroyOnDismiss(true)
                val dialog: BasePopupView = SignInDialog(homeFragment.requireActivity(), 0)
                // The dialog takes its popupInfo from the builder, so the destroy-on-dismiss
                // setting made above applies to this dialog.
                dialog.popupInfo = builder.popupInfo
                dialog.show()
            }
        }
    }
}
