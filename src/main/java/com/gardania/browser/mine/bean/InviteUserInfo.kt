/*
 * Groups the InviteReward and InviteUser lists; both are mutable, so holders can add or remove
 * entries.
 */
package com.gardania.browser.mine.bean

data class InviteUserInfo(
    val invite_reward_list: MutableList<InviteReward>,
    val invite_user_list: MutableList<InviteUser>
)
