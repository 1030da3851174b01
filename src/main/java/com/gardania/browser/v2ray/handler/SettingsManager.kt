package com.gardania.browser.v2ray.handler

import android.content.Context
import android.content.res.AssetManager
import androidx.appcompat.app.AppCompatDelegate
import com.gardania.browser.v2ray.dto.RulesetItem
import java.io.File
import java.util.Locale

object SettingsManager {

    /**
     * Applies the stored night mode ("ui_mode_night" in the settings store, an AppCompatDelegate
     * MODE_NIGHT_* value); the app is in day mode when none is stored.
     */
    fun setNightMode() {
        val mode = MmkvManager.decodeSettingsString("ui_mode_night", null)?.toIntOrNull()
            ?: AppCompatDelegate.MODE_NIGHT_NO
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    /**
     * Stores the default routing rules when none are stored: private and local addresses go
     * direct, everything else through the proxy.
     */
    fun initRoutingRulesets(context: Context) {
        if (!MmkvManager.decodeRoutingRulesets().isNullOrEmpty()) return
        MmkvManager.encodeRoutingRulesets(
            mutableListOf(
                RulesetItem(
                    remarks = "private",
                    ip = listOf("10.0.0.0/8", "172.16.0.0/12", "192.168.0.0/16", "127.0.0.0/8", "::1/128", "fc00::/7"),
                    outboundTag = "direct"
                ),
                RulesetItem(remarks = "localhost", domain = listOf("localhost"), outboundTag = "direct"),
            )
        )
    }

    /**
     * The locale the app shows, from the stored language (zh-CN, zh-TW or en-US).
     */
    fun getLocale(): Locale = Locale.forLanguageTag(MmkvUserManager.getLanguage())

    /**
     * Copies the core's geo data files (assets named geo*.dat) into the app's asset folder, unless
     * a copy is already there.
     */
    fun initAssets(context: Context, assets: AssetManager) {
        val extFolder = userAssetPath(context)
        assets.list("")?.filter { it.startsWith("geo") && it.endsWith(".dat") }?.forEach { name ->
            val target = File(extFolder, name)
            if (target.exists()) return@forEach
            assets.open(name).use { input ->
                target.outputStream().use { output -> input.copyTo(output) }
            }
        }
    }

    /**
     * The folder the core reads its data files from.
     */
    fun userAssetPath(context: Context): File {
        val dir = File(context.filesDir, "assets")
        dir.mkdirs()
        return dir
    }
}
