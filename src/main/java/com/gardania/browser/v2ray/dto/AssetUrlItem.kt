/*
 * Describes an asset URL with remarks, creation time, a last-update time that is -1 by default,
 * and a lock flag.
 */
package com.gardania.browser.v2ray.dto

data class AssetUrlItem(
    var remarks: String = "",
    var url: String = "",
    val addedTime: Long = System.currentTimeMillis(),
    var lastUpdated: Long = -1,
    var locked: Boolean? = false
)
