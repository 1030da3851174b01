/*
 * Holds a list of invite behavior items and a total count.
 */
package com.gardania.browser.mine.bean

data class InviteBehaviorBean(
    val list: List<InviteBehaviorBeanItem>,
    val total: Int
)
