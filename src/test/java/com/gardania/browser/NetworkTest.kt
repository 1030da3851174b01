/*
 * Checks the network layer against the local test backend. One test checks that requests carry the
 * version, platform, language and device headers. The other checks that a failed request moves
 * DynamicDomainManager on to the next domain. DynamicDomainManager holds shared state, so the
 * failover test seeds the stored domain list before the app starts and puts the list and index
 * back afterwards.
 */
package com.gardania.browser

import com.gardania.browser.network.DynamicDomainManager
import com.gardania.browser.network.bean.RespArray
import com.gardania.browser.network.repository.ApiRepository
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NetworkTest : AppTest() {
    @Test
    fun requestCarriesTheCommonHeaders() {
        app
        // Touching app starts the application. Waiting for its guest auth keeps that start-up
        // request from being the one lastHeaders reports below.
        awaitRequest("/api/v1/guest/auth")
        val response = runBlocking { ApiRepository().getVersionInfo() }
        assertTrue(response.isSuccess)
        val headers = backend.lastHeaders()
        assertEquals("1.0.5.7", headers["Version"])
        assertEquals("1", headers["Platform"])
        assertEquals("en-US", headers["Lang"])
        assertTrue(headers["MachCode"]!!.isNotEmpty())
    }

    @Test
    fun failoverMovesToTheNextDomainThatAnswers() {
        val good = backend.baseUrl()
        // The app's own domain update at start is done first: it stores the list it gets.
        MmkvStore.getSettingsStore().putString("my_domain", Base64.getEncoder().encodeToString("[\"$good\",\"http://127.0.0.2:1\"]".toByteArray()))
        app
        awaitRequest("/files/array.json")
        awaitTrue { String(Base64.getDecoder().decode(MmkvStore.getSettingsStore().getString("my_domain", ""))) == "[\"$good\"]" }
        awaitTrue { DynamicDomainManager.domainList == listOf(good) }
        val port = good.substringAfterLast(':')
        DynamicDomainManager.updateDomain(RespArray(arrayListOf("http://127.0.0.2:$port", good)))
        DynamicDomainManager.setDomainIndex(0)
        try {
            val response = runBlocking { ApiRepository().getVersionInfo() }
            assertTrue(response.isSuccess)
            assertEquals(1, DynamicDomainManager.getDomainIndex())
            assertEquals(good, DynamicDomainManager.getDomain())
        } finally {
            // This resets the manager to the single working domain at index 0, so later tests
            // start from a known list.
            DynamicDomainManager.updateDomain(RespArray(arrayListOf(good)))
            DynamicDomainManager.setDomainIndex(0)
        }
    }
}
