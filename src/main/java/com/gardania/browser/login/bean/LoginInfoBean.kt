package com.gardania.browser.login.bean

import com.google.gson.annotations.SerializedName

/**
 * 接口返回数据bean
 */
data class LoginInfoBean(
    val email: String,
    @SerializedName("mach_code")
    val machCode: String,
    @SerializedName("telegram_id")
    val telegramId: String,
    val token: String,
    @SerializedName("user_account")
    val userAccount: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("user_type")
    val userType: Int,
    val uuid: String,
    val invite_code: String
)
