package com.gardania.browser;

import androidx.activity.w_2;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;

import kotlin.LazyKt;

import store.StoreMode;

/**
 * Both stores are created lazily on first use, so reach them only through the getters.
 */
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
        StoreMode[] modes = StoreMode.values();
        userStoreLazy = LazyKt.lazy(w_2.w);
        settingsStoreLazy = LazyKt.lazy(w_2.v);
    }
}
