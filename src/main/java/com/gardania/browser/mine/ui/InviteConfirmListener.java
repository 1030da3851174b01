/*
 * Confirmation callback for popups shown by InviteActivity. Actions 0 and any value above 1 open
 * the activity's copy-invite dialog. Action 1 clears the entered invite code and asks the shared
 * app view model to recheck login state.
 */
package com.gardania.browser.mine.ui;

import com.gardania.browser.AppViewModelHolder;
import com.gardania.browser.MyApplication;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import binding.InviteBinding;

import kotlin.jvm.internal.Intrinsics;

public final class InviteConfirmListener implements OnConfirmListener {
    public final int action;
    public final InviteActivity activity;

    public InviteConfirmListener(InviteActivity inviteActivity, int i) {
        this.action = i;
        this.activity = inviteActivity;
    }

    @Override
    public final void onConfirm() {
        int i = this.action;
        InviteActivity inviteActivity = this.activity;

        // Only action 1 differs. Every other value, including negatives, shows the copy-invite
        // dialog.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
                inviteActivity.showCopyInviteDialog();
                break;

            case 1:
                Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
                ((InviteBinding) inviteActivity.getBinding()).etInviteCode.setText("");
                MyApplication.Companion.getClass();
                // The field is cleared before the login recheck, so a stale code is not left in
                // the input whatever the recheck triggers.
                AppViewModelHolder.getAppViewModel().checkLoginState();
                break;

            default:
                Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
                inviteActivity.showCopyInviteDialog();
                break;
        }
    }
}
