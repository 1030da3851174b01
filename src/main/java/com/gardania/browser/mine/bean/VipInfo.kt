/*
 * Holds one VIP plan entry as immutable values with data-class equality.
 */
package com.gardania.browser.mine.bean

data class VipInfo(
    val amount: String,
    val plan_id: Int,
    val second: Int,
    val vip_desc: String,
    val vip_id: Int,
    val vip_name: String
)
