/*
 * Groups nullable RespSubscriptionUrlData entries for guest, trial and vip subscriptions.
 */
package com.gardania.browser.network.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation.
 */
@Parcelize
data class RespSubscriptionUrl(
    val guest_subscribe: RespSubscriptionUrlData?,
    val trial_subscribe: RespSubscriptionUrlData?,
    val vip_subscribe: RespSubscriptionUrlData?
) : Parcelable
