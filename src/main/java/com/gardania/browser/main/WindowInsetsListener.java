/*
 * Insets listener for two activities. It sets the bottom padding of the binding's root view to the
 * system window bottom inset, so content stays clear of the bottom system bars, and returns the
 * insets unchanged for further dispatch. type 0 serves MainActivity; any other value serves
 * WebActivity, which also stores the inset in bottomInset.
 */
package com.gardania.browser.main;

import android.view.View;
import android.view.WindowInsets;

import binding.ActivityMainBinding;
import binding.ActivityWebBinding;
import com.mitabex.base.mvvm.BaseMvvmActivity;
import com.gardania.browser.web.WebActivity;
import com.gardania.browser.web.WebLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final int type;
    public final BaseMvvmActivity activity;

    public WindowInsetsListener(BaseMvvmActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        switch (type) {
            case 0:
                MainActivity mainActivity = (MainActivity) activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(v, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(insets, "insets");
                View line = ((ActivityMainBinding) mainActivity.getBinding()).getRoot();
                // Left, top and right padding are read back and reused, so only the bottom
                // changes. Repeated calls with a 48 px inset leave the bottom padding at 48, not
                // 96.
                line.setPadding(line.getPaddingLeft(), line.getPaddingTop(), line.getPaddingRight(), insets.getSystemWindowInsetBottom());
                return insets;
            default:
                WebActivity webActivity = (WebActivity) activity;
                Intrinsics.checkNotNullParameter(webActivity, "this$0");
                Intrinsics.checkNotNullParameter(v, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(insets, "insets");
                ActivityWebBinding web = (ActivityWebBinding) webActivity.getBinding();
                // The inset is kept in a WebActivity field, so the value outlives this callback.
                webActivity.bottomInset = insets.getSystemWindowInsetBottom();
                View root = web.getRoot();
                root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), insets.getSystemWindowInsetBottom());
                return insets;
        }
    }
}
