/*
 * Holds a connection type and two tokens; the one-argument constructor sets both tokens to empty
 * strings.
 */
package com.gardania.browser.model

/**
 * 节点统计bean
 */
data class PointStatisticsBean (
    var connection_type: Int,
    val session_token: String,
    val connection_token: String,
) {
    constructor(connection_type: Int) : this(connection_type, "", "")
}
