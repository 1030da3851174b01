package com.gardania.browser.v2ray.handler

import android.util.Base64
import com.gardania.browser.v2ray.dto.ProfileItem
import com.gardania.browser.v2ray.dto.SubscriptionItem
import com.gardania.browser.v2ray.util.JsonUtil
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

object AngConfigManager {
    private const val VMESS = "vmess://"

    private val httpClient by lazy {
        OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build()
    }

    /**
     * A vmess share link's payload (Base64 of this JSON).
     */
    private class VmessQRCode(
        val v: String? = null,
        val ps: String? = null,
        val add: String? = null,
        val port: String? = null,
        val id: String? = null,
        val aid: String? = null,
        val net: String? = null,
        val type: String? = null,
        val host: String? = null,
        val path: String? = null,
        val tls: String? = null,
    )

    /**
     * Downloads every enabled subscription and replaces its stored nodes with the ones it lists.
     * Returns how many nodes were stored in all; a subscription that can't be fetched or lists no
     * node keeps its old nodes and adds nothing to the count.
     */
    fun updateConfigViaSubAll(): Int {
        var count = 0
        MmkvManager.decodeSubscriptions().forEach { (subId, item) ->
            count += updateConfigViaSub(subId, item)
        }
        return count
    }

    private fun updateConfigViaSub(subId: String, item: SubscriptionItem): Int {
        if (!item.enabled || item.url.isBlank()) return 0
        val content = try {
            httpClient.newCall(Request.Builder().url(item.url).build()).execute().use { response ->
                if (!response.isSuccessful) return 0
                response.body?.string()
            }
        } catch (e: Exception) {
            return 0
        } ?: return 0

        val profiles = decode(content).lines().mapNotNull { parseVmess(it.trim(), subId) }
        if (profiles.isEmpty()) return 0
        MmkvManager.removeServerViaSubid(subId)
        profiles.forEach { (guid, profile) -> MmkvManager.encodeServerConfig(guid, profile) }
        item.lastUpdated = System.currentTimeMillis()
        MmkvManager.encodeSubscription(subId, item)
        return profiles.size
    }

    /**
     * A node's guid comes from its subscription and link, so an unchanged node keeps its guid (and
     * stays selected) across updates.
     */
    private fun parseVmess(link: String, subId: String): Pair<String, ProfileItem>? {
        if (!link.startsWith(VMESS)) return null
        val vmess = try {
            JsonUtil.fromJson(decode(link.substring(VMESS.length)), VmessQRCode::class.java)
        } catch (e: Exception) {
            null
        } ?: return null
        if (vmess.add.isNullOrEmpty() || vmess.port.isNullOrEmpty() || vmess.id.isNullOrEmpty()) return null
        val profile = ProfileItem(
            configType = "vmess",
            subscriptionId = subId,
            remarks = vmess.ps ?: "",
            server = vmess.add,
            serverPort = vmess.port,
            password = vmess.id,
            alterId = vmess.aid,
            network = vmess.net,
            headerType = vmess.type,
            host = vmess.host,
            path = vmess.path,
            security = vmess.tls,
        )
        val guid = UUID.nameUUIDFromBytes((subId + link).toByteArray()).toString().replace("-", "")
        return guid to profile
    }

    /**
     * Base64 text (standard or URL-safe, padding optional) decoded as UTF-8; text that is not Base64
     * is returned as it is.
     */
    private fun decode(text: String): String {
        val trimmed = text.trim()
        return try {
            String(Base64.decode(trimmed, Base64.NO_WRAP), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            try {
                String(Base64.decode(trimmed, Base64.NO_WRAP or Base64.URL_SAFE), Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                trimmed
            }
        }
    }
}
