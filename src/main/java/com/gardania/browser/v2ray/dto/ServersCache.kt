package com.gardania.browser.v2ray.dto

/**
 * A stored node with its last measured delay in ms (-1 failed, 0 not measured).
 */
data class ServersCache(val guid: String, val profile: ProfileItem) {
    var delay: Long = 0L
}
