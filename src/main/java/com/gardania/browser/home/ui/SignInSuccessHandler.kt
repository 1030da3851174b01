/*
 * After a successful sign-in, asks the shared app view model to check the login state again and
 * shows a SignInDialog built with 1, destroyed on dismiss. A failure does nothing.
 */
package com.gardania.browser.home.ui

import com.gardania.browser.AppViewModelHolder

import com.gardania.browser.MyApplication
import com.gardania.browser.home.dialog.SignInDialog
import com.lxj.xpopup.XPopup

class SignInSuccessHandler(private val activity: SignInActivity) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            AppViewModelHolder.getAppViewModel().checkLoginState()
            XPopup.Builder(activity).isDestroyOnDismiss(true)
                .asCustom(SignInDialog(activity, 1)).show()
        }
    }
}
