package com.gardania.browser;

import androidx.activity.w_2;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;

import org.chromium.support_lib_boundary.util.a_2;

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
        userStoreLazy = a_2.C0(w_2.w);
        settingsStoreLazy = a_2.C0(w_2.v);
    }
}
