/*
 * Click listener for the version dialog's buttons. type 0 closes the dialog. Any other value opens
 * the bean's update_url in a viewer activity, then closes the dialog unless is_update is TRUE.
 */
package com.gardania.browser.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gardania.browser.network.bean.VersionInfoBean;

import kotlin.jvm.internal.Intrinsics;

public final class VersionDialogClickListener implements View.OnClickListener {
    public final int type;
    public final VersionDialog dialog;

    public VersionDialogClickListener(VersionDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // type 0 calls dialog.dismiss() directly. Other values open update_url in a viewer activity.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                VersionInfoBean versionInfoBean = dialog.getItem();
                // Only the launch is inside the try block. A failed startActivity, such as
                // ActivityNotFoundException when no app handles the VIEW intent, is printed, and
                // the dismiss check below still runs.
                try {
                    Activity it = dialog.activity;
                    // A null dialog.activity skips the launch with no message.
                    if (it != null) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(versionInfoBean.getUpdate_url()));
                        it.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // d() is skipped only when Intrinsics.areEqual finds is_update equal to TRUE.
                if (!Intrinsics.areEqual(versionInfoBean.is_update(), Boolean.TRUE)) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
