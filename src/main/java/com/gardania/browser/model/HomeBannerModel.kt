/*
 * Home banner entry that holds nullable icon and click strings.
 */
package com.gardania.browser.model

data class HomeBannerModel(
    val icon: String?,
    val click: String?
)
