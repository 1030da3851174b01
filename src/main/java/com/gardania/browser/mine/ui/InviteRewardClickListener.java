/*
 * Back and forward clicks for InviteRewardActivity, chosen by the construction action. Action 0
 * finishes the activity. Any other action opens InviteRecordActivity on top of it.
 */
package com.gardania.browser.mine.ui;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class InviteRewardClickListener implements View.OnClickListener {
    public final int action;
    public final InviteRewardActivity activity;

    public InviteRewardClickListener(InviteRewardActivity inviteRewardActivity, int i) {
        this.action = i;
        this.activity = inviteRewardActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        InviteRewardActivity inviteRewardActivity = this.activity;

        // Only 0 closes the screen. Other values start a new InviteRecordActivity, and that
        // screen's listener can open a reward screen again, so repeated taps stack instances.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(inviteRewardActivity, "this$0");
                inviteRewardActivity.finish();
                break;

            default:
                Intrinsics.checkNotNullParameter(inviteRewardActivity, "this$0");
                InviteRecordActivity.Companion.getClass();
                inviteRewardActivity.startActivity(new Intent(inviteRewardActivity, InviteRecordActivity.class));
                break;
        }
    }
}
