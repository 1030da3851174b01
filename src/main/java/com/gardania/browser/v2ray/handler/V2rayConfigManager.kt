/*
 * Turns one stored vmess node plus the stored routing rules into the core's JSON config text. The
 * node is read from MmkvManager by guid. Its text fields become numbers where the config needs
 * them, missing strings become empty values or defaults, and the finished object is pretty-printed
 * into a ConfigResult.
 */
package com.gardania.browser.v2ray.handler

import android.content.Context
import com.gardania.browser.v2ray.dto.ConfigResult
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject

object V2rayConfigManager {
    /**
     * The SOCKS inbound listens on the loopback address, so only this device can connect to it.
     */
    const val SOCKS_LISTEN = "127.0.0.1"
    const val SOCKS_PORT = 10808

    /**
     * The core's JSON config for the node: a SOCKS inbound on 127.0.0.1:10808, the node as the
     * "proxy" outbound, "direct" and "block" outbounds, and the stored routing rules. status is
     * false when the node is unknown or not a vmess node with a server and port.
     */
    fun getV2rayConfig(context: Context, guid: String): ConfigResult {
        val profile = MmkvManager.decodeServerConfig(guid) ?: return ConfigResult(false, guid)
        val server = profile.server
        // The port is stored as text. Non-numeric text such as "80a" gives null, and the node is
        // rejected below.
        val port = profile.serverPort?.toIntOrNull()
        if (profile.configType != "vmess" || server.isNullOrEmpty() || port == null) {
            return ConfigResult(false, guid)
        }

        val inbound = JsonObject().apply {
            addProperty("tag", "socks")
            addProperty("listen", SOCKS_LISTEN)
            addProperty("port", SOCKS_PORT)
            addProperty("protocol", "socks")
            add("settings", JsonObject().apply {
                addProperty("auth", "noauth")
                addProperty("udp", true)
            })
        }

        val user = JsonObject().apply {
            // A missing id is written as an empty string, so the field is always present.
            addProperty("id", profile.password ?: "")
            // Text that is missing or not a number becomes 0. For example, "64" gives 64 and "abc"
            // gives 0.
            addProperty("alterId", profile.alterId?.toIntOrNull() ?: 0)
            addProperty("security", "auto")
        }
        val vnext = JsonObject().apply {
            addProperty("address", server)
            addProperty("port", port)
            add("users", JsonArray().apply { add(user) })
        }
        // An empty network string is treated like a missing one, so both become tcp.
        val network = profile.network.takeUnless { it.isNullOrEmpty() } ?: "tcp"
        val streamSettings = JsonObject().apply {
            addProperty("network", network)
            addProperty("security", profile.security ?: "")
            // Only ws and tcp get extra settings; any other network carries just network and
            // security. With tcp, the http header is added only when headerType is exactly "http".
            when (network) {
                "ws" -> add("wsSettings", JsonObject().apply {
                    addProperty("path", profile.path ?: "")
                    add("headers", JsonObject().apply { addProperty("Host", profile.host ?: "") })
                })
                "tcp" -> if (profile.headerType == "http") {
                    add("tcpSettings", JsonObject().apply {
                        add("header", JsonObject().apply { addProperty("type", "http") })
                    })
                }
            }
            // The TLS server name comes from host, the same field used as the ws Host header.
            if (profile.security == "tls") {
                add("tlsSettings", JsonObject().apply { addProperty("serverName", profile.host ?: "") })
            }
        }
        val proxy = JsonObject().apply {
            addProperty("tag", "proxy")
            addProperty("protocol", "vmess")
            add("settings", JsonObject().apply { add("vnext", JsonArray().apply { add(vnext) }) })
            add("streamSettings", streamSettings)
        }
        val direct = JsonObject().apply {
            addProperty("tag", "direct")
            addProperty("protocol", "freedom")
        }
        val block = JsonObject().apply {
            addProperty("tag", "block")
            addProperty("protocol", "blackhole")
        }

        // Disabled rulesets are skipped. With none left, rules is empty and the core sends all
        // traffic to its first outbound, proxy.
        val rules = JsonArray()
        MmkvManager.decodeRoutingRulesets()?.filter { it.enabled }?.forEach { ruleset ->
            rules.add(JsonObject().apply {
                addProperty("type", "field")
                // ip and domain are added only when their list is non-null, so a rule can carry
                // either one or both.
                ruleset.ip?.let { ips -> add("ip", JsonArray().apply { ips.forEach { add(it) } }) }
                ruleset.domain?.let { domains -> add("domain", JsonArray().apply { domains.forEach { add(it) } }) }
                addProperty("outboundTag", ruleset.outboundTag)
            })
        }

        val config = JsonObject().apply {
            add("log", JsonObject().apply { addProperty("loglevel", "warning") })
            add("inbounds", JsonArray().apply { add(inbound) })
            // proxy is added first so that it stays the default outbound for traffic that no rule
            // matches.
            add("outbounds", JsonArray().apply {
                add(proxy)
                add(direct)
                add(block)
            })
            add("routing", JsonObject().apply {
                addProperty("domainStrategy", "AsIs")
                add("rules", rules)
            })
        }
        return ConfigResult(true, guid, GsonBuilder().setPrettyPrinting().create().toJson(config))
    }
}
