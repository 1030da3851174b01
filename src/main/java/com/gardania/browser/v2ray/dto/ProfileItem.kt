package com.gardania.browser.v2ray.dto

/**
 * One node of a subscription, as read from its vmess share link. Port and alterId stay text, as in
 * the link.
 */
data class ProfileItem(
    var configType: String = "vmess",
    var subscriptionId: String = "",
    var remarks: String = "",
    var server: String? = null,
    var serverPort: String? = null,
    var password: String? = null,
    var alterId: String? = null,
    var network: String? = null,
    var headerType: String? = null,
    var host: String? = null,
    var path: String? = null,
    var security: String? = null,
)
