/*
 * Pairs optional task and VIP info; either or both may be null.
 */
package com.gardania.browser.mine.bean

data class RewardParams(
    val task_info: TaskInfo?,
    val vip_info: VipInfo?
)
