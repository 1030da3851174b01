/*
 * Handles three buttons of SelectorActivity. Type 0 closes it, type 1 refreshes with
 * fetchNodes(false), and any other type refreshes with fetchNodes(true). A refresh either opens a
 * SelectModeDialog or shows the loading dialog and starts the fetch, never both.
 */
package com.gardania.browser.home.ui;

import popup.PopupBuilder;
import android.view.View;

import com.gardania.browser.MyApplication;
import com.gardania.browser.home.dialog.SelectModeDialog;
import com.lxj.xpopup.core.BasePopupView;
import popup.PopupConfig;
import kotlin.jvm.internal.Intrinsics;

public final class SelectorClickListener implements View.OnClickListener {
    public final int type;
    public final SelectorActivity activity;

    public SelectorClickListener(SelectorActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        SelectorActivity selectorActivity = this.activity;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(selectorActivity, "this$0");
                selectorActivity.finish();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(selectorActivity, "this$0");
                MyApplication.Companion.getClass();
                // Within 5000 ms of a nonzero MyApplication.Companion.getLastTick(), the mode dialog opens
                // instead of a fetch. A lastTick of 0 always fetches.
                if (MyApplication.Companion.getLastTick() != 0L && System.currentTimeMillis() <= MyApplication.Companion.getLastTick() + 5000) {
                    // Example: with lastTick 10000, a tap at 15000 still opens the dialog because
                    // the bound is inclusive; at 15001 the fetch runs.
                    PopupBuilder builder = new PopupBuilder(selectorActivity);
                    builder.isDestroyOnDismiss(true);
                    BasePopupView dialog = new SelectModeDialog(selectorActivity);
                    // Copying the builder's popupInfo onto the dialog before show() is how
                    // isDestroyOnDismiss(true) takes effect, so the dialog is destroyed when it is
                    // dismissed.
                    dialog.popupInfo = (PopupConfig) builder.popupInfo;
                    dialog.show();
                } else {
                    // TimeoutTimer with a non-zero type is one path that dismisses this loading
                    // dialog on SelectorActivity.
                    selectorActivity.showLoadingDialog();
                    selectorActivity.fetchNodes(false);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(selectorActivity, "this$0");
                MyApplication.Companion.getClass();
                // Same window check as type 1; only the argument to fetchNodes differs.
                if (MyApplication.Companion.getLastTick() != 0L && System.currentTimeMillis() <= MyApplication.Companion.getLastTick() + 5000) {
                    PopupBuilder builder = new PopupBuilder(selectorActivity);
                    builder.isDestroyOnDismiss(true);
                    BasePopupView dialog = new SelectModeDialog(selectorActivity);
                    dialog.popupInfo = (PopupConfig) builder.popupInfo;
                    dialog.show();
                } else {
                    selectorActivity.showLoadingDialog();
                    selectorActivity.fetchNodes(true);
                }
                break;
        }
    }
}
