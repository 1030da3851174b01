/*
 * Holds nullable public configuration fields, including notice texts for three locales and a host
 * address.
 */
package com.gardania.browser.network.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation.
 */
@Parcelize
data class RespPublicConfig(
    val article_author: String?,
    val article_author_image: String?,
    val ad_forced_watch_duration: Int?,
    val notice_zh_cn: String?,
    val notice_zh_tw: String?,
    val notice_en_us: String?,
    val host_ip: String?
) : Parcelable
