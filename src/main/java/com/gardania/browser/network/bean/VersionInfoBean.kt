/*
 * Holds an update check reply: update flag, description text and link.
 */
package com.gardania.browser.network.bean

data class VersionInfoBean(
    val is_update: Boolean?,
    val update_desc: String?,
    val update_url: String?,
)
