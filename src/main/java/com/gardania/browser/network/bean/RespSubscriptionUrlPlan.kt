package com.gardania.browser.network.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The plan of a subscription tier. The app reads none of its fields, so none are kept.
 */
@Parcelize
class RespSubscriptionUrlPlan : Parcelable
