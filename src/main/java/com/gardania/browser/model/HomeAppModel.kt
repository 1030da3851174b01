/*
 * Holds four nullable strings per entry; only name and icon can be reassigned.
 */
package com.gardania.browser.model

data class HomeAppModel(
    var name: String?,
    var icon: String?,
    val click: String?,
    val point: String?,
)
