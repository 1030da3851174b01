/*
 * Parcelable guest-registration response; guest id, token and level fields are nullable, while
 * expiry, trial-end and VIP fields are required.
 */
package com.gardania.browser.network.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * timeOut and timeout are separate properties, differing in case and type.
 */
@Parcelize
data class RespGuestRegister(
    val guest_user_id: String?,
    val user_id: String?,
    val guest_user_level: Int?,
    val guest_user_uuid: String?,
    val timeOut: Long?,
    val guest_token: String?,
    val is_trial: Int?,
    val trial_end_at: Long,
    val expired_at: Long,
    val expired_at_desc: String,
    val is_vip: Boolean,
    val timeout:Int,
    val vip_id: Int,
    val vip_name: String,
    val invite_code:String?,
    val is_sign_task:Boolean = false

): Parcelable
