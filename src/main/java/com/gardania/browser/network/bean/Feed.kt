package com.gardania.browser.network.bean

/**
 * created_at is kept as a raw String, and nothing here parses it.
 */
data class Feed(
    val title: String,//标题
    val link: String,//链接
    val image: String,//封面
    val description: String,//描述
    val created_at: String//创建时间
)
