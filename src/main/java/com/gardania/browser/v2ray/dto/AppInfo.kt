/*
 * Holds one app's name, package, icon, system flag and an integer selection state.
 */
package com.gardania.browser.v2ray.dto

import android.graphics.drawable.Drawable

data class AppInfo(
    val appName: String,
    val packageName: String,
    val appIcon: Drawable,
    val isSystemApp: Boolean,
    var isSelected: Int
)
