/*
 * Holds a new-user reward's task description plus integer second and vip_id values.
 */
package com.gardania.browser.mine.bean

data class NewUserReward(
    val second: Int,
    val task_desc: String,
    val vip_id: Int
)
