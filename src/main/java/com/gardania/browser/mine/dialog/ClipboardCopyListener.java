/*
 * Reacts to changes of the primary clipboard by showing a long toast with the copy-tips string,
 * using the context given at construction.
 */
package com.gardania.browser.mine.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.gardania.browser.R;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

public final class ClipboardCopyListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final int action;
    public final Context context;

    public ClipboardCopyListener(Context context, int i) {
        this.action = i;
        this.context = context;
    }

    @Override
    public final void onPrimaryClipChanged() {
        int i = this.action;
        Context context = this.context;

        // Both branches show the same toast. Only the non-zero action catches a Throwable from
        // creating or showing it, so such a failure does not leave the clipboard callback.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "$context");
                Toast.makeText(context, context.getString(R.string.login_dialog_copy_tips), 1).show();
                break;

            default:
                Intrinsics.checkNotNullParameter(context, "$context");
                try {
                    Toast.makeText(context, context.getString(R.string.login_dialog_copy_tips), 1).show();
                    break;
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                    break;
                }
        }
    }
}
