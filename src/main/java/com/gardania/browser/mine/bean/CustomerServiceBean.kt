/*
 * Holds a list of entries and a total count; the nested Item declares text, IDs, paragraph count
 * and publish time.
 */
package com.gardania.browser.mine.bean

data class CustomerServiceBean(
    val list: List<com.gardania.browser.mine.bean.Item>,
    val total: Int,
) {
    data class Item(
        val description: String,
        val id: Int,
        val invite_log_id: Int,
        val major_id: Int,
        val new_title: String,
        val paragraph_count: Int,
        val publish_time: String,
        val title: String,
        val vip_id: Int,
    )
}
