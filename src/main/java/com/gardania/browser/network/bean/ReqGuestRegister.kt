/*
 * Parcelable request holding one mutable mach_code; @Parcelize generates its parcel writing and
 * reading.
 */
package com.gardania.browser.network.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReqGuestRegister(
    var mach_code: String,
) : Parcelable
