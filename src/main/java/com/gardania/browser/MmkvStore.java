/*
 * Gives access to the user and settings MMKV stores through Kotlin lazy delegates built from the
 * AppValues initializers. Each store is created on its first get call, under Kotlin's default
 * synchronized lazy mode, and the same instance is returned after that.
 */
package com.gardania.browser;

import com.gardania.browser.ext.AppValues;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;

import kotlin.LazyKt;

public abstract class MmkvStore {
    public static final Lazy userStoreLazy;
    public static final Lazy settingsStoreLazy;

    public static final MMKV getSettingsStore() {
        return (MMKV) settingsStoreLazy.getValue();
    }
    public static final MMKV getUserStore() {
        return (MMKV) userStoreLazy.getValue();
    }

    static {
        userStoreLazy = LazyKt.lazy(AppValues.userStore);
        settingsStoreLazy = LazyKt.lazy(AppValues.settingsStore);
    }
}
