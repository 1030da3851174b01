/*
 * Marks the trial as used in MmkvUserManager. Only when a guest registration is cached, it posts a
 * copy of that registration with is_trial set to 1. It then always requests a guest login with a
 * null argument.
 */
package com.gardania.browser.home.vm

import com.gardania.browser.AppViewModelHolder
import com.gardania.browser.BuildConfig

import com.gardania.browser.MyApplication
import com.gardania.browser.login.LoginSessionManager
import com.gardania.browser.network.BaseResponse
import com.gardania.browser.v2ray.handler.MmkvUserManager

fun trialVipSuccessHandler(response: BaseResponse<*>) {
    MmkvUserManager.tryAlready = true
    val value = AppViewModelHolder.getAppViewModel().guestRegisterLiveData.value
    if (value != null) {
        AppViewModelHolder.getAppViewModel().guestRegisterLiveData.postValue(
            value.copy(
                is_trial = 1,
            )
        )
    }
    LoginSessionManager.requestGuestLogin(null)
    if (BuildConfig.DEBUG) response.toString()
}
