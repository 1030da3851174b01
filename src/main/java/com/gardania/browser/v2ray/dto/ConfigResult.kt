package com.gardania.browser.v2ray.dto

/**
 * content is the core's JSON config; it is empty when status is false.
 */
data class ConfigResult(var status: Boolean, var guid: String? = null, var content: String = "")
