/*
 * Immutable data holder of seven values, with data-class equality, copy and toString.
 */
package com.gardania.browser.mine.bean

data class RewardParamsBean(
    val refresh_second: Int,
    val second: Int,
    val task_desc: String,
    val task_key: String,
    val task_title: String,
    val task_type: Int,
    val vip_id: Int
)
