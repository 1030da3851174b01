package locale

import com.gardania.browser.v2ray.handler.MmkvUserManager

object LocaleUtil {
    /** The chosen language as a tag: zh-CN, zh-TW or en-US. */
    @JvmStatic
    fun currentLocaleTag(): String = MmkvUserManager.getLanguage()
}
