/*
 * Holds one invited user record, with the same fields as InviteReward but as a distinct type.
 */
package com.gardania.browser.mine.bean

data class InviteUser(
    val be_invite_guest_code: String,
    val be_invite_user_id: Int,
    val created_at: String,
    val created_ip: String,
    val invite_log_id: Int,
    val invite_status: Int,
    val reward_params: RewardParams,
    val reward_status: Int
)
