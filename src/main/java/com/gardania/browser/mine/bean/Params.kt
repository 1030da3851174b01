/*
 * Holds four strings: two app download values, an invite link and invite tips.
 */
package com.gardania.browser.mine.bean

data class Params(
    val app_down_load_1: String,
    val app_down_load_2: String,
    val invite_link: String,
    val invite_tips: String
)
