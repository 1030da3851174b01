/*
 * Item-child click handler shared by three lists, picked by the construction action. Action 0
 * handles invite behaviour items and action 1 handles invite tasks, both inside
 * InviteRecordActivity. Any other action opens the clicked ad from a HomeMultiTypeAdapter in a
 * NavigationMoreInstallFragment. For the two invite lists, a completed but unrecorded item shows a
 * reward popup, an incomplete item opens the invite screen, and an item that is both complete and
 * recorded does nothing.
 */
package com.gardania.browser.mine.ui;

import android.view.View;

import com.gardania.browser.ClickDispatcher;

import app.list.InviteBehaviorAdapter;
import app.list.InviteTaskAdapter;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.gardania.browser.home.adapter.HomeMultiTypeAdapter;
import com.gardania.browser.mine.bean.InviteBehaviorBeanItem;
import com.gardania.browser.mine.bean.InviteTask;
import com.gardania.browser.mine.dialog.InviteReceiveRewardDialog;
import com.gardania.browser.navigation.ui.NavigationMoreInstallFragment;
import com.gardania.browser.network.bean.Ad;
import com.lxj.xpopup.core.BasePopupView;

import popup.PopupBuilder;

import com.gardania.browser.ext.AppHelper;

import popup.PopupConfig;

import kotlin.jvm.internal.Intrinsics;

public final class InviteItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener<Object> {
    /**
     * The type depends on action: InviteRecordActivity for 0 and 1, but the HomeMultiTypeAdapter
     * for other values. The two fields swap roles in that case.
     */
    public final Object activity;
    public final int action;
    /**
     * Holds the adapter for actions 0 and 1, and the NavigationMoreInstallFragment for other
     * values. A mismatched pairing throws ClassCastException on click.
     */
    public final Object list;

    public InviteItemChildClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.list = obj;
        this.activity = obj2;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, ?> simpleRecyclerAdapter, View view, int position) {
        boolean canReceive;
        int i2 = this.action;
        Object obj = this.activity;
        Object obj2 = this.list;

        switch (i2) {
            case 0:
                BaseQuickAdapter behaviorAdapter = (InviteBehaviorAdapter) obj2;
                InviteRecordActivity inviteRecordActivity = (InviteRecordActivity) obj;
                Intrinsics.checkNotNullParameter(behaviorAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(inviteRecordActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // getItems().get(position) throws IndexOutOfBoundsException if the list changed
                // and the position is no longer valid.
                InviteBehaviorBeanItem item = (InviteBehaviorBeanItem) behaviorAdapter.getItems().get(position);
                // A reward is claimable only when the item is complete and not yet recorded.
                // Example: complete = true with is_record = false gives canReceive = true.
                if (!item.is_record() && item.is_complete()) {
                    canReceive = true;
                } else {
                    canReceive = false;
                }
                if (canReceive) {
                    PopupBuilder xPopupBuilder = new PopupBuilder(inviteRecordActivity);
                    xPopupBuilder.dismissOnTouchOutside(true);
                    BasePopupView basePopupView = new InviteReceiveRewardDialog(inviteRecordActivity, item.getSecond(),
                            new ClickDispatcher(2, inviteRecordActivity, item));
                    basePopupView.popupInfo = (PopupConfig) xPopupBuilder.popupInfo;
                    basePopupView.show();
                } else if (!item.is_complete()) {
                    InviteActivity.Companion.getClass();
                    InviteActivityLauncher.launchInviteActivity(inviteRecordActivity);
                }
                break;

            case 1:
                BaseQuickAdapter taskAdapter = (InviteTaskAdapter) obj2;
                InviteRecordActivity inviteRecordActivity2 = (InviteRecordActivity) obj;
                Intrinsics.checkNotNullParameter(taskAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(inviteRecordActivity2, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                InviteTask item2 = (InviteTask) taskAdapter.getItems().get(position);
                if (!item2.is_record() && item2.is_complete()) {
                    canReceive = true;
                } else {
                    canReceive = false;
                }
                if (canReceive) {
                    PopupBuilder xPopupBuilder2 = new PopupBuilder(inviteRecordActivity2);
                    xPopupBuilder2.dismissOnTouchOutside(true);
                    BasePopupView basePopupView2 = new InviteReceiveRewardDialog(inviteRecordActivity2, item2.getSecond(),
                            new ClickDispatcher(1, inviteRecordActivity2, item2));
                    basePopupView2.popupInfo = (PopupConfig) xPopupBuilder2.popupInfo;
                    basePopupView2.show();
                } else if (!item2.is_complete()) {
                    InviteActivity.Companion.getClass();
                    InviteActivityLauncher.launchInviteActivity(inviteRecordActivity2);
                }
                break;

            default:
                // In this branch list holds the fragment and activity holds the adapter, the
                // reverse of the invite cases.
                NavigationMoreInstallFragment homeFragment = (NavigationMoreInstallFragment) obj2;
                BaseQuickAdapter adapter = (HomeMultiTypeAdapter) obj;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$this_apply");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // The clicked item is cast to Ad, so this action expects the adapter at that
                // position to hold only Ad items.
                AppHelper.openAd(homeFragment.requireActivity(), (Ad) adapter.getItems().get(position));
                break;
        }
    }
}
