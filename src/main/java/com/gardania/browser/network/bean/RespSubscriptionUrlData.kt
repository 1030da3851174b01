/*
 * Carries a subscription response between Android components; every field may be null except plan.
 */
package com.gardania.browser.network.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable write and read code from these constructor properties.
 */
@Parcelize
data class RespSubscriptionUrlData(
    val plan_id: String?,
    val token: String?,
    val expired_at: String?,
    val u: String?,
    val d: String?,
    val transfer_enable: Long?,
    val email: String?,
    val uuid: String?,
    val subscribe_url: String?,
    val reset_day: String?,
    val plan: RespSubscriptionUrlPlan
) :Parcelable
