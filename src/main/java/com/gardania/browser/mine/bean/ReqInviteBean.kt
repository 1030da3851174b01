/*
 * Holds invite request fields; as a plain class, equals compares references, not values.
 */
package com.gardania.browser.mine.bean

class ReqInviteBean(
    val task_key:String,
    val invite_log_id:Int,
    val invite_code:String
)
