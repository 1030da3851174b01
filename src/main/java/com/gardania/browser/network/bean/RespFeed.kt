/*
 * Feed response: nullable metadata strings plus a non-null list of Feed items.
 */
package com.gardania.browser.network.bean

data class RespFeed(
    val title:String?,
    val language:String?,
    val link:String?,
    val description:String?,
    val items:List<Feed>
)
