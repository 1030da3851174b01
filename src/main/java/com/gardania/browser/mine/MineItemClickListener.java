/*
 * Handles item clicks in an adapter-backed list owned by a MineFragment. The action given at
 * construction picks between two menus of three positions each. With action 1, positions 0 to 2
 * show an AvatarDialog popup, show a CustomServiceDialog popup, or open PayActivity. With any
 * other action they open InviteRecordActivity, the invite screen, or InviteRewardActivity. A
 * position outside 0 to 2 is ignored.
 */
package com.gardania.browser.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.gardania.browser.home.ui.PayActivity;
import com.gardania.browser.mine.avatar.AvatarDialog;
import com.gardania.browser.mine.dialog.CustomServiceDialog;
import com.gardania.browser.mine.ui.InviteActivityLauncher;
import com.gardania.browser.mine.ui.InviteRecordActivity;
import com.gardania.browser.mine.ui.InviteRecordActivityCompanion;
import com.gardania.browser.mine.ui.InviteRewardActivity;
import com.gardania.browser.mine.ui.InviteRewardActivityCompanion;

import popup.PopupBuilder;

import popup.PopupConfig;

import kotlin.jvm.internal.Intrinsics;

public final class MineItemClickListener implements BaseQuickAdapter.OnItemClickListener<Object> {
    public final int action;
    public final MineFragment fragment;

    public MineItemClickListener(int i, MineFragment mineFragment) {
        this.action = i;
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(BaseQuickAdapter<Object, ?> simpleRecyclerAdapter, View view, int i) {
        MineFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // i3 is the menu selector: only the value 1 chooses the popup and payment menu, and every
        // other value chooses the invite menu.
        int i3 = this.action;
        if (i == 0) {
            if (i3 == 1) {
                PopupBuilder popupBuilder = new PopupBuilder(this$0.requireActivity());

                // The builder only collects settings. Those settings take effect when its
                // popupInfo is copied onto the dialog before show().
                popupBuilder.dismissOnTouchOutside(true);
                popupBuilder.hasShadowBg(Boolean.TRUE);
                popupBuilder.hasStatusBar(Boolean.TRUE);
                AvatarDialog popupView = new AvatarDialog(this$0.requireActivity());
                // Without this assignment the AvatarDialog would show with its own default config
                // rather than outside-touch dismissal, a shadow background and a status bar.
                popupView.popupInfo = (PopupConfig) popupBuilder.popupInfo;
                popupView.show();
                return;
            }
            Context context = this$0.requireActivity();
            context.startActivity(new Intent(context, InviteRecordActivity.class));
        } else if (i != 1) {
            if (i != 2) {
                return;
            }
            if (i3 == 1) {
                Context context4 = this$0.requireActivity();
                this$0.startActivity(new Intent(context4, PayActivity.class));
            } else {
                Context context = this$0.requireActivity();
                context.startActivity(new Intent(context, InviteRewardActivity.class));
            }
        } else {
            if (i3 == 1) {
                PopupBuilder popupBuilder2 = new PopupBuilder(this$0.requireActivity());
                popupBuilder2.dismissOnTouchOutside(true);
                CustomServiceDialog popupView2 = new CustomServiceDialog(this$0.requireActivity());
                // This popup only sets dismiss-on-outside-touch. It does not enable the shadow and
                // status-bar options used for the avatar popup.
                popupView2.popupInfo = (PopupConfig) popupBuilder2.popupInfo;
                popupView2.show();
                return;
            }
            FragmentActivity activity = this$0.requireActivity();
            InviteActivityLauncher.launchInviteActivity(activity);
        }
    }
}
