/*
 * Data holder where invitePeopleNum, is_record and is_complete can change after construction,
 * while the other five fields are fixed.
 */
package com.gardania.browser.mine.bean

data class TaskInfo(
    val invite_num: Int,
    val second: Long,
    val task_desc: String,
    val task_id: Int,
    val vip_id: Int,
    var invitePeopleNum: Int,
    var is_record: Boolean,
    var is_complete: Boolean
)
