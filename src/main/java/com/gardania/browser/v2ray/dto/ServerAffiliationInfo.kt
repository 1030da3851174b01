/*
 * A node's last measured connection delay, stored per guid.
 */
package com.gardania.browser.v2ray.dto

data class ServerAffiliationInfo(var testDelayMillis: Long = 0L)
