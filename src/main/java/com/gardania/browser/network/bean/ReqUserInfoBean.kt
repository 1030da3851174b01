/*
 * Request data carrying account credentials and a machine code.
 */
package com.gardania.browser.network.bean

data class ReqUserInfoBean(
    val user_account: String,
    val password: String,
    val re_password: String,
    val mach_code: String
) {
    /**
     * Three-argument form leaves re_password empty.
     */
    constructor(
        userAccount: String,
        password: String,
        machCode: String
    ) : this(userAccount, password, "", machCode)
}
