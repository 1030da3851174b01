/*
 * Every record is stored as JSON text under its own key. Node configs and delays are keyed by
 * guid, and subscriptions by their id. The guid list in the main store holds the node order.
 * encodeServerConfig and removeServerViaSubid keep that list in step with the config store, and a
 * node's delay is removed along with the node.
 */
package com.gardania.browser.v2ray.handler

import com.gardania.browser.v2ray.dto.ProfileItem
import com.gardania.browser.v2ray.dto.RulesetItem
import com.gardania.browser.v2ray.dto.ServerAffiliationInfo
import com.gardania.browser.v2ray.dto.SubscriptionItem
import com.gardania.browser.v2ray.util.JsonUtil
import com.tencent.mmkv.MMKV

/**
 * The node store: guid list and selection, node configs, their measured delays, subscriptions,
 * and the settings store shared with MmkvStore.getSettingsStore(). Each store opens on first use,
 * so MMKV must be initialised by then.
 */
object MmkvManager {
    /**
     * Each id opens a separate MMKV instance, so the same guid can be a key in both the config
     * store and the delay store without clashing.
     */
    private const val ID_MAIN = "MAIN"
    private const val ID_SERVER_CONFIG = "SERVER_CONFIG"
    private const val ID_SERVER_AFF = "SERVER_AFF"
    private const val ID_SUB = "SUB"
    private const val ID_SETTING = "SETTING"

    /**
     * KEY_ROUTING_RULESETS lives in the settings store; the other three keys live in the main
     * store.
     */
    private const val KEY_SELECTED_SERVER = "SELECTED_SERVER"
    private const val KEY_SELECTED_SERVER_BACKUP = "SELECTED_SERVER_BACKUP"
    private const val KEY_ANG_CONFIGS = "ANG_CONFIGS"
    private const val KEY_ROUTING_RULESETS = "ROUTING_RULESETS"

    private val mainStorage by lazy { MMKV.mmkvWithID(ID_MAIN) }
    private val serverStorage by lazy { MMKV.mmkvWithID(ID_SERVER_CONFIG) }
    private val serverAffStorage by lazy { MMKV.mmkvWithID(ID_SERVER_AFF) }
    private val subStorage by lazy { MMKV.mmkvWithID(ID_SUB) }
    private val settingsStorage by lazy { MMKV.mmkvWithID(ID_SETTING) }

    fun getSelectServer(): String? = mainStorage.decodeString(KEY_SELECTED_SERVER)

    fun setSelectServer(guid: String) {
        mainStorage.encode(KEY_SELECTED_SERVER, guid)
    }

    /**
     * The same selection as getSelectServer()/setSelectServer(), for callers that use property
     * syntax.
     */
    var selectServer: String?
        @JvmName("selectServerValue") get() = getSelectServer()
        @JvmName("selectServerValue") set(value) {
            mainStorage.encode(KEY_SELECTED_SERVER, value)
        }

    var selectServerBackUp: String?
        get() = mainStorage.decodeString(KEY_SELECTED_SERVER_BACKUP)
        set(value) {
            mainStorage.encode(KEY_SELECTED_SERVER_BACKUP, value)
        }

    /**
     * Returns a new list built from the stored JSON. Changing it has no effect on the store until
     * it is passed to encodeServerList. A missing or blank entry gives an empty list.
     */
    fun decodeServerList(): MutableList<String> {
        val json = mainStorage.decodeString(KEY_ANG_CONFIGS)
        return if (json.isNullOrBlank()) mutableListOf()
        else JsonUtil.fromJson(json, Array<String>::class.java)?.toMutableList() ?: mutableListOf()
    }

    fun encodeServerList(serverList: MutableList<String>) {
        mainStorage.encode(KEY_ANG_CONFIGS, JsonUtil.toJson(serverList))
    }

    fun decodeServerConfig(guid: String): ProfileItem? {
        // A blank guid returns null without reading the store.
        if (guid.isBlank()) return null
        val json = serverStorage.decodeString(guid)
        if (json.isNullOrBlank()) return null
        return JsonUtil.fromJson(json, ProfileItem::class.java)
    }

    /**
     * Stores the node and appends its guid to the server list if it is new.
     */
    fun encodeServerConfig(guid: String, config: ProfileItem) {
        // The config is written before the list is checked. Storing an existing guid therefore
        // replaces its config but keeps its place in the list.
        serverStorage.encode(guid, JsonUtil.toJson(config))
        val serverList = decodeServerList()
        if (!serverList.contains(guid)) {
            serverList.add(guid)
            encodeServerList(serverList)
        }
    }

    /**
     * Drops every node of the subscription, with its stored delay. The selection is left as it is.
     */
    fun removeServerViaSubid(subid: String) {
        val serverList = decodeServerList()
        // filter builds a separate list first, so removing from serverList inside forEach does not
        // disturb the iteration. A guid with no stored config reads as a null subscriptionId, so
        // it is kept.
        serverList.filter { decodeServerConfig(it)?.subscriptionId == subid }.forEach { guid ->
            serverList.remove(guid)
            serverStorage.removeValueForKey(guid)
            serverAffStorage.removeValueForKey(guid)
        }
        // The list is written back even when no node matched.
        encodeServerList(serverList)
    }

    fun decodeServerAffiliationInfo(guid: String): ServerAffiliationInfo? {
        if (guid.isBlank()) return null
        val json = serverAffStorage.decodeString(guid)
        if (json.isNullOrBlank()) return null
        return JsonUtil.fromJson(json, ServerAffiliationInfo::class.java)
    }

    fun encodeServerTestDelayMillis(guid: String, testResult: Long) {
        if (guid.isBlank()) return
        // Other fields of an existing record are kept; a missing record starts from the defaults.
        // For example, testResult 120 on a new guid stores testDelayMillis 120.
        val aff = decodeServerAffiliationInfo(guid) ?: ServerAffiliationInfo()
        aff.testDelayMillis = testResult
        serverAffStorage.encode(guid, JsonUtil.toJson(aff))
    }

    /**
     * Sets the delay to 0 only for keys that already have a record; keys without one are skipped.
     * A null list does nothing.
     */
    fun clearAllTestDelayResults(keys: List<String>?) {
        keys?.forEach { key ->
            decodeServerAffiliationInfo(key)?.let { aff ->
                aff.testDelayMillis = 0
                serverAffStorage.encode(key, JsonUtil.toJson(aff))
            }
        }
    }

    fun decodeSubscription(subscriptionId: String): SubscriptionItem? {
        val json = subStorage.decodeString(subscriptionId)
        if (json.isNullOrBlank()) return null
        return JsonUtil.fromJson(json, SubscriptionItem::class.java)
    }

    fun encodeSubscription(subscriptionId: String, subItem: SubscriptionItem) {
        subStorage.encode(subscriptionId, JsonUtil.toJson(subItem))
    }

    /**
     * Every stored subscription with its id.
     */
    fun decodeSubscriptions(): List<Pair<String, SubscriptionItem>> =
        subStorage.allKeys()?.mapNotNull { key -> decodeSubscription(key)?.let { key to it } } ?: emptyList()

    /**
     * defaultValue is returned when the key is absent.
     */
    fun decodeSettingsString(key: String, defaultValue: String?): String? =
        settingsStorage.decodeString(key, defaultValue)

    /**
     * Returns null, not an empty list, when nothing is stored. This includes the empty string that
     * encodeRoutingRulesets writes.
     */
    fun decodeRoutingRulesets(): MutableList<RulesetItem>? {
        val json = settingsStorage.decodeString(KEY_ROUTING_RULESETS)
        if (json.isNullOrBlank()) return null
        return JsonUtil.fromJson(json, Array<RulesetItem>::class.java)?.toMutableList()
    }

    /**
     * Null or an empty list clears the stored rulesets.
     */
    fun encodeRoutingRulesets(rulesetList: MutableList<RulesetItem>?) {
        // Writes an empty string instead of removing the key. decodeRoutingRulesets reads that as
        // nothing stored, so SettingsManager.initRoutingRulesets will store the defaults again.
        if (rulesetList.isNullOrEmpty()) {
            settingsStorage.encode(KEY_ROUTING_RULESETS, "")
        } else {
            settingsStorage.encode(KEY_ROUTING_RULESETS, JsonUtil.toJson(rulesetList))
        }
    }
}
