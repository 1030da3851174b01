package com.gardania.browser

import com.gardania.browser.network.ApiClient
import com.gardania.browser.network.RequestKeys
import com.gardania.browser.network.interceptor.CommonHeaderInterceptor
import com.gardania.browser.network.interceptor.DynamicDomainInterceptor
import com.gardania.browser.network.interceptor.EncryptionInterceptor
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.mitabex.base.BaseApplication
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AppStartTest : AppTest() {
    @Test
    fun applicationStartsWithInterceptorsStoreViewModelAndGuestSession() {
        val app = app
        assertSame(app, BaseApplication.instance)
        assertEquals(
            listOf(CommonHeaderInterceptor::class, EncryptionInterceptor::class, DynamicDomainInterceptor::class),
            ApiClient.interceptors.map { it::class }
        )
        assertEquals(backend.baseUrl(), ApiClient.baseUrl)
        // The app view model lives in the application's store, its VPN-state receiver registered.
        assertSame(MyApplication.appViewModelInstance, AppViewModelHolder.getAppViewModel())
        assertTrue(shadowOf(app).registeredReceivers.any {
            it.intentFilter.hasAction("com.gardania.browser.v2ray.action.activity")
        })
        // The guest session registers this device and keeps the token in MMKV.
        awaitRequest("/api/v1/guest/auth")
        awaitTrue { MmkvUserManager.getGuestToken().startsWith("g-") }
        assertTrue(MMKV.mmkvWithID("mmkv_user_id").getString("guest_info", "")!!.contains("guest_token"))
    }

    @Test
    fun aStoredRequestKeyThatCannotBeReadIsDroppedSoTheNextStartMakesOne() {
        // As in a new process no key is held yet; the stored one is not Base64.
        RequestKeys.secretKey = null
        MMKV.mmkvWithID("SETTING").putString("my_application", "not a key")
        app
        assertNull(MmkvStore.getSettingsStore().getString("my_application", null))
    }
}
