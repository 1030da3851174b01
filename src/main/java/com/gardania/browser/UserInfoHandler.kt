/*
 * Applies a nested user-info response: the inner user goes to the shared view model's LiveData and
 * to the user MMKV store as JSON, then servers are re-tested and the expiry countdown restarts.
 */
package com.gardania.browser

import app.json.typetoken.GsonUtils
import com.gardania.browser.mine.bean.UserInfoBean
import com.gardania.browser.network.BaseResponse
import com.gardania.browser.subscribe.SubscribeManager

fun AppViewModel.userInfoHandler(response: BaseResponse<BaseResponse<UserInfoBean>>) {
    // 保存用户信息到AppViewModel
    AppViewModelHolder.getAppViewModel().userInfoLiveData.value = response.data?.data


    // 保存用户信息到Mmkv
    val userInfo = response.data?.data
    // With no user, an empty string is stored.
    if (userInfo==null) {
        MmkvStore.getUserStore().putString("user_info", "")
    } else {
        MmkvStore.getUserStore().putString("user_info", GsonUtils.toJson(userInfo))
    }

    // 重新触发一次测速
    SubscribeManager.speedTestAll(null)
    // 到期结束计时器
    startCountdown(getExpiredTime())
}
