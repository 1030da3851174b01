package com.gardania.browser.network.bean

/**
 * Feed list entry holding either a feed or an ad
 */
data class FeedListItem(
    val feed: Feed?,
    val ad: Ad?
)
