/*
 * Holds one invite log record: invited guest code and user, creation time and IP, statuses, and
 * reward parameters.
 */
package com.gardania.browser.mine.bean

data class InviteReward(
    val be_invite_guest_code: String,
    val be_invite_user_id: Int,
    val created_at: String,
    val created_ip: String,
    val invite_log_id: Int,
    val invite_status: Int,
    val reward_params: RewardParams,
    val reward_status: Int
)
