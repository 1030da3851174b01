/*
 * Plain data holder of four sign-in fields, each with a default.
 */
package com.gardania.browser.home.bean

data class SignInBean(
    var time_type: Int=1,
    var second: Int=1,
    var day_num: Int=1,
    var sign_status: Boolean=false,
)
