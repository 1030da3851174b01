/*
 * Handles row taps in SelectNodeActivity's node lists. Row 0 of each list is the automatic row: it
 * copies in the fastest model of its tier, is marked selected, and its pick is posted through
 * AppHelper.postNodePick. Any other row only toggles its expanded state and refreshes with an
 * "isExpanded" payload.
 */
package com.gardania.browser.home.ui;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.gardania.browser.home.bean.SelectorModel;
import com.gardania.browser.v2ray.handler.MmkvUserManager;
import com.gardania.browser.ext.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class NodeItemClickListener implements BaseQuickAdapter.OnItemClickListener<SelectorModel> {
    public final SelectNodeActivity activity;

    public NodeItemClickListener(SelectNodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(BaseQuickAdapter<SelectorModel, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        SelectNodeActivity selectNodeActivity = this.activity;
        // The tier is decided by whether the tapped adapter equals the activity's vip adapter. Any
        // other adapter counts as guest.
        boolean isVip = Intrinsics.areEqual(adapter, selectNodeActivity.getVipAdapter());
        boolean isAutoItem = position == 0;
        SelectorModel selectorModel = adapter.getItems().get(position);
        // Only the auto row is gated. If canPickNode refuses, the method returns before any model
        // is changed or posted.
        if (isAutoItem && !AppHelper.canPickNode(selectNodeActivity, isVip, selectNodeActivity.isAddSite(), null)) {
            return;
        }
        if (isAutoItem) {
            SelectorModel pickedModel = SelectorActivity.findFastestModel(isVip);
            MmkvUserManager.INSTANCE.setServerAuto(isVip ? "vip" : "guest");
            selectorModel.setGuid(pickedModel.getGuid());
            selectorModel.setName(pickedModel.getName());
            selectorModel.setDelay(pickedModel.getDelay());
            selectorModel.setSelected(true);
            // Notified without a payload, so the row gets a full rebind with the copied name and
            // delay.
            adapter.notifyItemChanged(position);
        } else {
            selectorModel.setExpanded(!selectorModel.isExpanded());
            Bundle bundle = new Bundle();
            bundle.putBoolean("isExpanded", selectorModel.isExpanded());
            adapter.notifyItemChanged(position, bundle);
        }
        if (isAutoItem) {
            AppHelper.postNodePick(selectorModel, isVip, true);
        }
    }
}
