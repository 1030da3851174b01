/*
 * Click listener whose action 0 copies ClipboardUtil's text to the clipboard through
 * ClipboardUtils. Every other action reads a constant and has no visible effect.
 */
package com.gardania.browser.mine.ui;

import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.gardania.browser.mine.dialog.InviteLinkDialog;
import com.gardania.browser.web.WebTabPreviewFragment;

import util.ClipboardUtil;

public final class InviteCodeCopyListener implements View.OnClickListener {
    public final int action;

    public InviteCodeCopyListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        // The DEFAULT_VALUE read in case 0 is not used. The copied text comes only from
        // ClipboardUtil.getText().
        switch (this.action) {
            case 0:
                int i = InviteLinkDialog.DEFAULT_VALUE;
                ClipboardUtils.copyText(ClipboardUtil.getText());
                break;

            default:
                int i2 = WebTabPreviewFragment.DEFAULT_POSITION;
                break;
        }
    }
}
