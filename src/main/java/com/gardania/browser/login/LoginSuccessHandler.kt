/*
 * Handles a successful login by marking the user as logged in and saving the token and the whole
 * login bean as JSON in the user store. It then asks the app view model to fetch user info, closes
 * the login screen and shows a success toast.
 */
package com.gardania.browser.login

import android.widget.Toast
import com.gardania.browser.AppViewModelHolder
import com.gardania.browser.MmkvStore
import com.gardania.browser.R
import com.gardania.browser.login.bean.LoginInfoBean
import app.json.typetoken.GsonUtils

class LoginSuccessHandler(private val activity: LoginActivity) : (LoginInfoBean) -> Unit {
    override fun invoke(login: LoginInfoBean) {
        MmkvStore.getUserStore().putBoolean("is_login", true)
        MmkvStore.getUserStore().putString(
            "user_token",
            login.token
        )
        MmkvStore.getUserStore().putString(
            "login_info", GsonUtils.toJson(login)
        )
        AppViewModelHolder.getAppViewModel().fetchUserInfo()
        activity.finish()
        Toast.makeText(
            activity,
            activity.getString(R.string.login_success_tips),
            Toast.LENGTH_LONG
        )
            .show()
    }
}
