/*
 * Describes a node in a tree of ad groups: ads sit in children and nested AdGroup nodes in
 * child_group.
 */
package com.gardania.browser.network.bean

/**
 * isSelect is the only var, yet it still counts in equals and hashCode.
 */
data class AdGroup(
    val ad_group_id: Int,
    val ad_group_name: String,
    val ad_group_type: Int,
    val ad_group_icon_url: String,
    val ad_group_icon_name: String,
    val ad_group_path: String,
    val sort: Int,
    val parent_id: Int,
    val children: MutableList<Ad>,
    val child_group: MutableList<AdGroup>,
    var isSelect: Boolean
)
