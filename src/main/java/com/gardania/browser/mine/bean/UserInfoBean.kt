/*
 * Holds one user's account record as immutable values, nesting a TrafficInfo record; being data
 * classes, both get value equality, copy and toString from Kotlin.
 */
package com.gardania.browser.mine.bean

data class UserInfoBean(
    val email: String,
    val expired_at: Long,
    val expired_at_desc: String,
    val is_trial: Int,
    val is_vip: Boolean,
    val last_login_at: String,
    val telegram_id: String,
    val traffic_info: TrafficInfo,
    val trial_end_at: Long,
    val user_account: String,
    val user_id: String,
    val user_name: String,
    val uuid: String,
    val vip_id: Int,
    val vip_name: String,
    val invite_code: String
) {
    /**
     * Nested only by scope: it keeps no reference to its outer UserInfoBean.
     */
    data class TrafficInfo(
        val d: String,
        val expired_at: Long,
        val plan_id: Int,
        val plan_name: String,
        val token: String,
        val transfer_enable: Long,
        val u: String
    )
}
