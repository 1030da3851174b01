/*
 * Plain data for a selectable entry carrying an optional ProfileItem and nested children of the
 * same type.
 */
package com.gardania.browser.home.bean

import com.gardania.browser.v2ray.dto.ProfileItem

/**
 * Every field has a default; both child index fields start at -1.
 */
data class SelectorModel(
    var guid: String = "",
    var name: String = "",
    var flag: String = "",
    var profile: ProfileItem? = null,
    var delay: Long = 0, // 延迟信息
    var children: MutableList<SelectorModel> = mutableListOf(),
    var childrenJson: String = "", //存子listjson
    var isSelected: Boolean = false,
    var isExpanded: Boolean = false,
    var childUnSelectIndex: Int = -1,
    var childSelectIndex: Int = -1,
    var isGroup: Boolean = false

)
