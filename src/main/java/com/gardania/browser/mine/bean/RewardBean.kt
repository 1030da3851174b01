/*
 * Holds one reward log entry: guest identifiers, machine code, creation time, title, description,
 * reward seconds, integer status and type codes, and nested reward parameters.
 */
package com.gardania.browser.mine.bean

data class RewardBean(
    val created_at: String,
    val guest_md5_uuid: String,
    val guest_user_id: Int,
    val guest_user_uuid: String,
    val mach_code: String,
    val reward_desc: String,
    val reward_grant_status: Int,
    val reward_log_id: Int,
    val reward_params: RewardParamsBean,
    val reward_second: Int,
    val reward_status: Int,
    val reward_title: String,
    val reward_type: Int
)
