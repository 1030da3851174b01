/*
 * Carries sign-in day counts, today's signed status and the SignInBean task list, all nullable.
 */
package com.gardania.browser.network.bean

import com.gardania.browser.home.bean.SignInBean

data class RespSignList(
    val sign_day_num: Int?,
    val total_sign_days: Int?,
    val signed_today: Boolean?,
    val sign_task: List<SignInBean>?
)
