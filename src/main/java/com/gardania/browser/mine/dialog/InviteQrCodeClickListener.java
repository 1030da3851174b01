/*
 * Handles the two buttons of an InviteQrCodeDialog. Each first notifies the dialog's confirm
 * listener, then asks the dialog to save the QR code, passing false for action 0 and true for any
 * other action.
 */
package com.gardania.browser.mine.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class InviteQrCodeClickListener implements View.OnClickListener {
    public final int action;
    public final InviteQrCodeDialog dialog;

    public InviteQrCodeClickListener(InviteQrCodeDialog inviteQrCodeDialog, int i) {
        this.action = i;
        this.dialog = inviteQrCodeDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        InviteQrCodeDialog dialog = this.dialog;

        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The confirm listener runs before the save, so whatever it does happens even if
                // saveQrCode later throws. A null confirmListener throws here, and no save
                // happens.
                dialog.confirmListener.onConfirm();
                dialog.saveQrCode(false);
                break;

            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.confirmListener.onConfirm();
                dialog.saveQrCode(true);
                break;
        }
    }
}
