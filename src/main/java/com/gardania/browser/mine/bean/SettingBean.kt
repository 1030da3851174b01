package com.gardania.browser.mine.bean

/**
 * 设置条目bean
 */
data class SettingBean @JvmOverloads constructor(
    val title: String,
    val value: String = ""
)
