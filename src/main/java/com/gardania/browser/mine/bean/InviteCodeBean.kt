/*
 * Pairs an integer type with an invite log ID held as a string.
 */
package com.gardania.browser.mine.bean

data class InviteCodeBean(
    val type: Int,
    val invite_log_id: String,
)
