/*
 * Pairs a separately stored total with a mutable RewardBean list; nothing ties total to list.size.
 */
package com.gardania.browser.mine.bean

data class InviteRewardBean(
    val total: Int,
    val list: MutableList<RewardBean>
)
