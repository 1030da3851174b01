/*
 * Forwards the two buttons of an InviteLinkDialog to the dialog's static copy or share handler, as
 * picked by the construction action.
 */
package com.gardania.browser.mine.dialog;

import android.view.View;

public final class InviteLinkClickListener implements View.OnClickListener {
    public final int action;
    public final InviteLinkDialog dialog;

    public InviteLinkClickListener(InviteLinkDialog inviteLinkDialog, int i) {
        this.action = i;
        this.dialog = inviteLinkDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        InviteLinkDialog dialog = this.dialog;

        // 0 copies the invite, and every other action value shares it.
        switch (i) {
            case 0:
                InviteLinkDialog.copyInvite(dialog);
                break;

            default:
                InviteLinkDialog.shareInvite(dialog);
                break;
        }
    }
}
