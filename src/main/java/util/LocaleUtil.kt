/*
 * Reads the stored language tag from MmkvUserManager, maps it to a display name and applies it to
 * a context's resources. It also holds thin wrappers for recreating an activity, registering a
 * receiver, building lists and debug logging.
 */
package util

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.util.Log
import com.gardania.browser.v2ray.handler.MmkvUserManager
import java.util.Locale

/**
 * Language, receiver and logging helpers.
 */
object LocaleUtil {
    @JvmStatic
    fun getLanguage(): String = MmkvUserManager.getLanguage()

    @JvmStatic
    fun getCurrentLanguage(): String = MmkvUserManager.getLanguage()

    /**
     * Only zh-CN and zh-TW get their own names; every other tag shows as English.
     */
    @JvmStatic
    fun getLanguageName(tag: String): String = when (tag) {
        "zh-CN" -> "简体中文"
        "zh-TW" -> "繁體中文"
        else -> "English"
    }

    /** Puts the stored language into the context's resources. */
    @JvmStatic
    fun applyLanguage(context: Context) {
        val resources = context.resources
        // A copy is changed, so the resources' own configuration is replaced only by the
        // updateConfiguration call below.
        val config = Configuration(resources.configuration)
        config.setLocale(Locale.forLanguageTag(getLanguage()))
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    @JvmStatic
    fun restartActivity(activity: Activity) = activity.recreate()

    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter, flags: Int) {
        context.registerReceiver(receiver, filter, flags)
    }

    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.toList()

    @JvmStatic
    fun <T> toList(items: Array<T>): List<T> = items.toList()

    @JvmStatic
    fun log(message: String) {
        Log.d("LocaleUtil", message)
    }
}
