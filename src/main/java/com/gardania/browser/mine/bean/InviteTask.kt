/*
 * Describes one invite task; its last three fields are var, so callers can update them in place.
 */
package com.gardania.browser.mine.bean

data class InviteTask(
    val invite_log_id: String,
    val invite_num: Int,
    val second: Long,
    val task_desc: String,
    val task_id: Int,
    val vip_id: Int,
    var is_record: Boolean,
    var is_complete: Boolean,
    var invitePeopleNum: Int
)
