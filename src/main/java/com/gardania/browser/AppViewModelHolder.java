/*
 * Returns the shared AppViewModel stored in MyApplication.appViewModelInstance, and throws
 * Kotlin's UninitializedPropertyAccessException naming that field when it has not been set yet.
 */
package com.gardania.browser;

import kotlin.jvm.internal.Intrinsics;

public final class AppViewModelHolder {
    public static AppViewModel getAppViewModel() {
        AppViewModel appViewModel = MyApplication.appViewModelInstance;
        if (appViewModel != null) {
            return appViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appViewModelInstance");
        throw null;
    }
}
