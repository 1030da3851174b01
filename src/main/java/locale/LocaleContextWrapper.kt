package locale

import android.content.Context
import android.content.res.Configuration
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.tencent.mmkv.MMKV
import java.util.Locale

/**
 * Gives a context the language the user chose (kept in MMKV, so MMKV is set up first: the
 * application's base context is wrapped before its onCreate).
 */
object LocaleContextWrapper {
    @JvmStatic
    fun wrap(base: Context): Context {
        MMKV.initialize(base)
        val config = Configuration(base.resources.configuration)
        config.setLocale(Locale.forLanguageTag(MmkvUserManager.getLanguage()))
        return base.createConfigurationContext(config)
    }
}
