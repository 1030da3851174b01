package com.gardania.browser;

import kotlin.coroutines.h_2;

public final class AppViewModelHolder {
    /**
     * Throws while MyApplication.appViewModelInstance is still null, so call this only after it
     * has been set.
     */
    public static AppViewModel getAppViewModel() {
        AppViewModel appViewModel = MyApplication.appViewModelInstance;
        if (appViewModel != null) {
            return appViewModel;
        }
        h_2.g0("appViewModelInstance");
        throw null;
    }
}
