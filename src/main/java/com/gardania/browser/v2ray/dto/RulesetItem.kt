package com.gardania.browser.v2ray.dto

/**
 * One routing rule of the core config: traffic to these domains or IPs goes to outboundTag.
 */
data class RulesetItem(
    var remarks: String? = "",
    var ip: List<String>? = null,
    var domain: List<String>? = null,
    var outboundTag: String = "",
    var enabled: Boolean = true,
)
