/*
 * Holds one avatar option's display title and whether it is selected.
 */
package com.gardania.browser.mine.bean

data class AvatarBean (
    val title: String,
    var isSelect: Boolean
)
