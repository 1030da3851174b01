package com.gardania.browser.ext

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import com.mitabex.base.BaseApplication

/**
 * Resource helpers on the application context, and the hook run for each created activity.
 */
object AppResources {
    @JvmField
    var onActivityCreated: ((Activity) -> Unit)? = null

    @JvmStatic
    fun getContext(): Context = BaseApplication.getContext()

    @JvmStatic
    fun getString(id: Int): String = getContext().getString(id)

    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(getContext(), id)

    @JvmStatic
    fun getStringArray(id: Int): Array<String> = getContext().resources.getStringArray(id)

    /** Clears the app's cache directory. */
    @JvmStatic
    fun clearCache() {
        getContext().cacheDir.deleteRecursively()
    }
}
