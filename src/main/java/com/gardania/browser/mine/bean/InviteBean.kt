/*
 * Groups invite tasks, an invite flag, a new-user reward and parameters.
 */
package com.gardania.browser.mine.bean

data class InviteBean(
    val invite_task: List<InviteTask>,
    val is_invite: Boolean,
    val new_user_reward: NewUserReward,
    val params: Params
)
