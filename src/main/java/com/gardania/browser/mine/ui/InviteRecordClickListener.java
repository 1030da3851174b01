/*
 * Back and forward clicks for InviteRecordActivity, chosen by the construction action. Action 0
 * finishes the activity. Any other action opens InviteRewardActivity on top of it.
 */
package com.gardania.browser.mine.ui;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class InviteRecordClickListener implements View.OnClickListener {
    public final int action;
    public final InviteRecordActivity activity;

    public InviteRecordClickListener(InviteRecordActivity inviteRecordActivity, int i) {
        this.action = i;
        this.activity = inviteRecordActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        InviteRecordActivity inviteRecordActivity = this.activity;

        // Only 0 closes the screen. Every other value starts InviteRewardActivity without
        // finishing this activity, so back returns here.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(inviteRecordActivity, "this$0");
                inviteRecordActivity.finish();
                break;

            default:
                Intrinsics.checkNotNullParameter(inviteRecordActivity, "this$0");
                InviteRewardActivity.Companion.getClass();
                inviteRecordActivity.startActivity(new Intent(inviteRecordActivity, InviteRewardActivity.class));
                break;
        }
    }
}
