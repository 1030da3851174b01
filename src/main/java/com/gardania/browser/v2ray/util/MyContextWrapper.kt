package com.gardania.browser.v2ray.util

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

object MyContextWrapper {
    /**
     * A context whose resources use the given locale; a null locale keeps the context as it is.
     */
    fun wrap(context: Context, newLocale: Locale?): Context {
        if (newLocale == null) return context
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(newLocale)
        configuration.setLocales(LocaleList(newLocale))
        return context.createConfigurationContext(configuration)
    }
}
