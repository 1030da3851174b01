package com.gardania.browser.web;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final WebActivity activity;

    public SearchEditorActionListener(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        WebActivity activity = this.activity;
        // 2 is EditorInfo.IME_ACTION_GO
        boolean handled = actionId == 2;
        if (handled) {
            activity.submitUrl();
        }
        return handled;
    }
}
