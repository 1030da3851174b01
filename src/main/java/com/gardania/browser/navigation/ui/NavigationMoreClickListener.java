/*
 * Opens NavigationMoreActivity from a NavigationFragment's context and passes an int extra named
 * index; the type given at construction picks which value is sent.
 */
package com.gardania.browser.navigation.ui;

import android.content.Intent;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationMoreClickListener implements View.OnClickListener {
    /**
     * 0 sends index 0; any other value, for example 1 or 3, sends index 1.
     */
    public final int type;
    public final NavigationFragment fragment;

    public NavigationMoreClickListener(NavigationFragment navigationFragment, int type) {
        this.type = type;
        this.fragment = navigationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        NavigationFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                // checkNotNullParameter throws a NullPointerException before the intent is built
                // if the fragment field is null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent(fragment.getContext(), NavigationMoreActivity.class);
                intent.putExtra("index", 0);
                fragment.startActivity(intent);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent(fragment.getContext(), NavigationMoreActivity.class);
                intent.putExtra("index", 1);
                fragment.startActivity(intent);
                return;
            }
        }
    }
}
