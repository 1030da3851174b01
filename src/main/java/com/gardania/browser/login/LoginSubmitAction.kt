/*
 * Reads the email and password inputs at call time, packs them with an empty third value, and
 * passes them to the view model's login.
 */
package com.gardania.browser.login

import com.gardania.browser.network.bean.ReqUserInfoBean

class LoginSubmitAction(private val activity: LoginActivity) : (String) -> Unit {
    override fun invoke(userId: String) {
        val userInfoBean = ReqUserInfoBean(
            activity.binding.emailInput.text.toString(),
            activity.binding.passwordInput.text.toString(),
            ""
        )
        activity.viewModel.login(userInfoBean)
    }
}
