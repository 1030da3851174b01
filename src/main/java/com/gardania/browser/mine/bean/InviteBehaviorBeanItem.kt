/*
 * Describes one task: a completion flag, a mutable record flag, timing values, texts, key, type
 * and ID.
 */
package com.gardania.browser.mine.bean

data class InviteBehaviorBeanItem(
    val is_complete: Boolean,
    var is_record: Boolean,
    val refresh_second: Int,
    val second: Long,
    val task_desc: String,
    val task_key: String,
    val task_title: String,
    val task_type: Int,
    val vip_id: Int
)
