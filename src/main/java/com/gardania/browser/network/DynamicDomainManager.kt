/*
 * Holds the list of API base domains and the one in use. Both are restored at load from settings,
 * as a Base64-encoded JSON array plus an index, and are later replaced by lists from the server.
 * Reads and writes of the current domain go through one lock, while the list itself is changed
 * outside it. The stored index outlives list changes, so after setDomainIndex or updateDomain the
 * same position is picked in whatever list is current. A fixed set of connectivity-check URLs and
 * a matching host test are kept alongside.
 */
package com.gardania.browser.network

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.gardania.browser.MmkvStore
import com.gardania.browser.network.bean.RespArray
import java.util.Base64
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * 动态域名管理器
 */
object DynamicDomainManager {

    /**
     * Guards only currentDomain, so getDomain never sees it mid-write from init, setDomainIndex or
     * updateDomain.
     */
    private val domainLock = ReentrantLock()

    /**
     * 当前使用的域名（完全私有）- 默认值
     */
    private var currentDomain: String = "https://api.example"

    /**
     * 获取当前域名的线程安全方法
     */
    fun getDomain(): String {
        return domainLock.withLock {
            currentDomain
        }
    }

    /**
     * 域名数据
     */
    val domainList = arrayListOf<String>()

    /**
     * 域名数量
     */
    private var domainSize = 1

    // 静态代码块：在类初始化时执行的逻辑
    init {
        // Any failure here is swallowed and the default domain stays. That covers bad Base64, JSON
        // that is not an array, or an empty list.
        runCatching {
            val base64 = "WyJodHRwczovL2UzaDV5ZGQuY29tIiwgImh0dHBzOi8vdDlyNXNyZS5jb20iLCAiaHR0cHM6Ly9jZm1uZnI2LmNvbSIsICJodHRwczovLzRkY3MzbjguY29tIl0="
            // A list saved by updateDomain under the same key takes precedence over the built-in
            // default.
            val base64String = MmkvStore.getSettingsStore().getString("my_domain", base64)
            val bytes = Base64.getDecoder().decode(base64String)
            val decodedString = String(bytes, Charsets.UTF_8)
            // An element that is not a JSON primitive throws here, which ends init early with
            // currentDomain still at its default.
            JsonParser.parseString(decodedString).asJsonArray.forEach { domainList.add(it.asString) }

            domainSize = domainList.size
            domainLock.withLock {
                // With no stored index, or one outside the list, the first list entry is used.
                currentDomain =
                    domainList.getOrElse(MmkvStore.getSettingsStore().getInt("my_current_domain", 0)) { domainList[0] }
            }
        }

    }


    /**
     * Builds a new list on every read: the eight URL entries followed by the twelve host entries,
     * twenty in all, with repeats kept.
     */
    val testDomain: List<String>
        get() {

            val testDomain58Url: List<String> = listOf(
                "http://download.example:8800/download/",
                "https://www.google.com",
                "https://www.apple.com/library/test/success.html",
                "https://www.youtube.com",
                "http://connectivitycheck.gstatic.com/generate_204",
                "http://captive.apple.com",
                "http://download.example:8800/download/",
                "https://www.google.com"
            )

            val testDomain58Host: List<String> = listOf(
                "https://www.bing.com",
                "https://www.baidu.com",
                "https://www.wikipedia.org",
                "https://www.gstatic.com/generate_204",
                "https://www.google.com/generate_204",
                "http://www.msftconnecttest.com/connecttest.txt",
                "http://cp.cloudflare.com/generate_204",
                "http://detectportal.firefox.com/success.txt",
                "http://www.v2ex.com/generate_204",
                "http://connect.rom.miui.com/generate_204",
                "http://connectivitycheck.platform.hicloud.com/generate_204",
                "http://wifi.vivo.com.cn/generate_204"
            )

            return listOf(* testDomain58Url.toTypedArray(), * testDomain58Host.toTypedArray())

        }

    /**
     * Decodes a fixed Base64 string on each call and returns the resulting text as is.
     */
    fun getCdnAddress(): String {
        val bytes = Base64.getDecoder().decode("aHR0cHM6Ly9wa21va20uOTVhY3QuY29tL3hpYW9uaXUvYXJyYXkuanNvbg==")
        val decodedString = String(bytes, Charsets.UTF_8)
        return decodedString

    }

    /**
     * 获取当前域名列表下标
     */
    fun getDomainIndex(): Int {
        // Returns -1 when the current domain is not in the list, for example while the default is
        // still in use because init failed.
        return domainList.indexOf(getDomain())
    }

    /**
     * 判断 host 是否包含任一测试域名
     *
     * @param host 要检查的 host 字符串
     * @return 如果 host 包含任一测试域名返回 true，否则返回 false
     */
    fun isTestHost(host: String): Boolean {
        // This is a plain substring match, so any host containing one of these names, such as a
        // subdomain, returns true.
        return host.contains("apple.com") || host.contains("google.com") || host.contains("youtube.com")
                || host.contains("bing.com") || host.contains("baidu.com") || host.contains("wikipedia.org")
                || host.contains("gstatic.com") || host.contains("msftconnecttest.com") || host.contains("cloudflare.com")
                || host.contains("firefox.com") || host.contains("v2ex.com") || host.contains("miui.com")
                || host.contains("hicloud.com") || host.contains("vivo.com.cn")
    }

    /**
     * 设置当前域名下标
     */
    fun setDomainIndex(index: Int) {
        // The index is persisted before the list lookup. An out-of-range index is therefore still
        // saved, and the lookup below then throws. Later, init and updateDomain fall back to the
        // first entry for that index.
        MmkvStore.getSettingsStore().putInt("my_current_domain", index)
        domainLock.withLock {
            currentDomain = domainList[index]
        }
    }

    /**
     * 动态更新域名
     */
    fun updateDomain(newDomainArray: RespArray) {
        // A null or empty array leaves the list, the stored list and the current domain unchanged.
        if (newDomainArray.array.isNullOrEmpty()) return
        runCatching {
            // The old entries are dropped first, so the list ends up holding exactly the server's
            // entries, in their order.
            domainList.clear()
            newDomainArray.array?.run {
                val jsonArray = JsonArray()
                forEach {
                    domainList.add(it)
                    jsonArray.add(it)
                }
                domainSize = domainList.size
                // The list is stored in the same Base64 JSON form that init reads, so it is used
                // again after a restart.
                MmkvStore.getSettingsStore().putString(
                    "my_domain",
                    String(
                        Base64.getEncoder().encode(jsonArray.toString().toByteArray(Charsets.UTF_8)),
                        Charsets.UTF_8
                    )
                )
                domainLock.withLock {
                    // The domain is chosen again by the stored index (the first entry when it is
                    // outside the new list), not by the previous domain string.
                    currentDomain =
                        domainList.getOrElse(MmkvStore.getSettingsStore().getInt("my_current_domain", 0)) { domainList[0] }
                }
            }
        }
    }
}
