/*
 * A Kotlin one-argument callback that receives a WebFragment. It refreshes the activity's
 * navigation buttons only when that fragment is the current tab, and it always returns Unit.
 */
package com.gardania.browser.web;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TabUrlChangeListener implements Function1 {
    public final WebActivity activity;

    public TabUrlChangeListener(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        WebFragment fragment = (WebFragment) obj;
        WebActivity webActivity = this.activity;
        if (Intrinsics.areEqual(webActivity.getCurrentTabFragment(), fragment)) {
            webActivity.updateNavButtons();
        }
        return Unit.INSTANCE;
    }
}
