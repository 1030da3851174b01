package com.gardania.browser.v2ray.util

import android.content.Context
import android.os.Build
import java.util.UUID

object Utils {
    /**
     * Flags for registering the message receivers: from API 33 a receiver must say whether other
     * apps may reach it; these only take this app's own broadcasts.
     */
    fun receiverFlags(): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Context.RECEIVER_NOT_EXPORTED
    } else {
        0
    }

    /**
     * A random id of 32 hex digits.
     */
    fun getUuid(): String = UUID.randomUUID().toString().replace("-", "")
}
