/*
 * Handles the keyboard action of the URL field. Only the Go action submits the URL. For any other
 * action it returns false, so default handling continues.
 */
package com.gardania.browser.web;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final WebActivity activity;

    public SearchEditorActionListener(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // The return value tells the TextView whether the action was consumed.
        boolean handled = actionId == EditorInfo.IME_ACTION_GO;
        if (handled) {
            activity.submitUrl();
        }
        return handled;
    }
}
