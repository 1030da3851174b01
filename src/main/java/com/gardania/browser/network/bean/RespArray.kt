/*
 * Parcelable wrapper around a nullable string list, so it can travel in Bundles.
 */
package com.gardania.browser.network.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RespArray(
    val array: ArrayList<String>?,
): Parcelable
