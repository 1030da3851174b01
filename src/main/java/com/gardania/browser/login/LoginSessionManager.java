/*
 * Sets up the guest session. initSession copies the Android ID and the stored guest token into
 * CommonHeaderInterceptor, then starts a guest login. requestGuestLogin launches GuestRegisterTask
 * in GlobalScope on the IO dispatcher, so it returns at once. The optional block is handed to that
 * task; both callers shown pass null.
 */
package com.gardania.browser.login;

import com.gardania.browser.home.vm.ViewModelFactory;

import java.util.Timer;

import com.gardania.browser.BuildConfig;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LoginSessionManager {
    public static final Lazy guestRepo = LazyKt.lazy(ViewModelFactory.Companion.getLIFE_0());
    public static Timer timer;

    public static void initSession() {
        // In debug builds the guest info is read, but the result is not kept.
        if (BuildConfig.DEBUG) {
            com.gardania.browser.v2ray.handler.MmkvUserManager.INSTANCE.getGuestInfo();
        }

        com.gardania.browser.network.interceptor.CommonHeaderInterceptor.Companion.setMatchCode(com.gardania.browser.v2ray.handler.MmkvUserManager.INSTANCE.getAndroidId());
        com.gardania.browser.network.interceptor.CommonHeaderInterceptor.Companion.setGuestToken(com.gardania.browser.v2ray.handler.MmkvUserManager.INSTANCE.getGuestToken());

        requestGuestLogin(null);
    }

    public static void requestGuestLogin(Function2 block) {
        kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new GuestRegisterTask(block));
    }
}
