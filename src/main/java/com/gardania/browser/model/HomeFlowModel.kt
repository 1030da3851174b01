/*
 * Home feed entry that holds its titles, content, icons and click value.
 */
package com.gardania.browser.model

data class HomeFlowModel(
    val title: String?,
    val content: String?,
    val icon : String?,
    val smallTitle: String?,
    val smallIcon: String?,
    val click: String?
)
