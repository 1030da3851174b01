/*
 * Handles three buttons of SelectNodeActivity. Type 0 closes it, type 1 refreshes with
 * fetchSubscription(false), and any other type refreshes with fetchSubscription(true). A refresh
 * within 5000 ms of a nonzero MyApplication lastTick opens a SelectModeDialog instead of fetching.
 * The loading dialog and the request therefore run only outside that window.
 */
package com.gardania.browser.home.ui;

import popup.PopupBuilder;
import android.view.View;

import com.gardania.browser.MyApplication;
import com.gardania.browser.home.dialog.SelectModeDialog;
import com.lxj.xpopup.core.BasePopupView;
import popup.PopupConfig;
import kotlin.jvm.internal.Intrinsics;

public final class SelectNodeClickListener implements View.OnClickListener {
    public final int type;
    public final SelectNodeActivity activity;

    public SelectNodeClickListener(SelectNodeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        SelectNodeActivity selectNodeActivity = this.activity;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(selectNodeActivity, "this$0");
                selectNodeActivity.finish();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(selectNodeActivity, "this$0");
                MyApplication.Companion.getClass();
                // The boundary is inclusive. With lastTick 10000, a tap at 15000 opens the dialog
                // and one at 15001 fetches. A lastTick of 0 always fetches.
                if (MyApplication.Companion.getLastTick() != 0L && System.currentTimeMillis() <= MyApplication.Companion.getLastTick() + 5000) {
                    PopupBuilder builder = new PopupBuilder(selectNodeActivity);
                    builder.isDestroyOnDismiss(true);
                    BasePopupView dialog = new SelectModeDialog(selectNodeActivity);
                    // The builder's popup config is copied onto the dialog before show(); this is
                    // how the destroy-on-dismiss option reaches the dialog.
                    dialog.popupInfo = (PopupConfig) builder.popupInfo;
                    dialog.show();
                } else {
                    selectNodeActivity.showLoadingDialog();
                    selectNodeActivity.fetchSubscription(false);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(selectNodeActivity, "this$0");
                MyApplication.Companion.getClass();
                // Only the boolean passed to fetchSubscription differs from the type 1 branch.
                if (MyApplication.Companion.getLastTick() != 0L && System.currentTimeMillis() <= MyApplication.Companion.getLastTick() + 5000) {
                    PopupBuilder builder = new PopupBuilder(selectNodeActivity);
                    builder.isDestroyOnDismiss(true);
                    BasePopupView dialog = new SelectModeDialog(selectNodeActivity);
                    dialog.popupInfo = (PopupConfig) builder.popupInfo;
                    dialog.show();
                } else {
                    selectNodeActivity.showLoadingDialog();
                    selectNodeActivity.fetchSubscription(true);
                }
                break;
        }
    }
}
