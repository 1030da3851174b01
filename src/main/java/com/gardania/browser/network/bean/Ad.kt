/*
 * Immutable data class describing one ad entry; its fifteen snake_case properties all take part in
 * the generated equals, hashCode and copy.
 */
package com.gardania.browser.network.bean

data class Ad(
    val ad_id: Int,
    val ad_name: String,
    val ad_group_id: Int,
    val status: Int,
    val icon_name: String,
    val platform: Int,
    val icon_desc: String,
    val ad_type: Int,
    val file_url: String,
    val file_type: Int,
    val file_extension: Int,
    val remark: String,
    val sort: Int,
    val route_type: Int,
    val target: String
)
