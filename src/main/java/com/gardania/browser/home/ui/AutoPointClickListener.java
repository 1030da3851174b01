/*
 * Handles taps on the two automatic server rows of the selector screen: type 0 is the guest row
 * and any other type is the vip row. Outside add-site mode, a tap stores the auto mode, updates
 * the selection, selects the fastest model of that tier through selectServer and shows the current
 * point's area in the row. In add-site mode it posts an AddSitePointEvent for the tier and closes
 * the activity instead. The vip row first sends users who can only use guest servers to
 * PayActivity.
 */
package com.gardania.browser.home.ui;

import android.content.Intent;
import android.view.View;

import binding.ItemSelectorBinding;
import com.gardania.browser.R;
import com.gardania.browser.home.bean.SelectorUtils;
import com.gardania.browser.model.AddSitePointEvent;
import com.gardania.browser.v2ray.handler.MmkvUserManager;
import com.noober.background.view.BLTextView;
import com.gardania.browser.ext.AppResources;
import event.EventBus;
import kotlin.jvm.internal.Intrinsics;

public final class AutoPointClickListener implements View.OnClickListener {
    public final int type;
    public final SelectorActivity activity;
    public final ItemSelectorBinding autoBinding;

    public AutoPointClickListener(SelectorActivity activity, ItemSelectorBinding autoBinding, int type) {
        this.type = type;
        this.activity = activity;
        this.autoBinding = autoBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SelectorActivity selectorActivity = this.activity;
                Intrinsics.checkNotNullParameter(selectorActivity, "this$0");
                ItemSelectorBinding itemSelectorBinding = this.autoBinding;
                Intrinsics.checkNotNullParameter(itemSelectorBinding, "$autoBinding");
                // In add-site mode no server is picked: the choice is posted as an add-site event and
                // the screen closes.
                if (!selectorActivity.isAddSite()) {
                    MmkvUserManager.INSTANCE.setServerAuto("guest");
                    selectorActivity.updateSelection("guest");
                    SelectorUtils selectorUtils = SelectorUtils.INSTANCE;
                    // The fastest guest model is looked up only when the guest list has entries.
                    // With an empty list the selection is updated but no server is selected.
                    if (!selectorUtils.getGuestList().isEmpty()) {
                        selectorActivity.selectServer(SelectorActivity.findFastestModel(false).getGuid());
                        // Written again after selectServer, so the stored auto mode is "guest"
                        // when the click finishes, whatever selectServer stored.
                        MmkvUserManager.INSTANCE.setServerAuto("guest");
                        String pointName = selectorUtils.findCurrentPointName();
                        if (pointName != null) {
                            BLTextView areaView = itemSelectorBinding.tvDelay;
                            // The delay view is reused to show the auto-picked
                            // area name.
                            areaView.setVisibility(View.VISIBLE);
                            areaView.setText(selectorActivity.getString(R.string.home_point_auto_area, pointName));
                        }
                    }
                } else {
                    EventBus.post(new AddSitePointEvent("guest", AppResources.getString(R.string.add_site_point_guest)));
                    selectorActivity.finish();
                }
                break;
            default:
                SelectorActivity selectorActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(selectorActivity2, "this$0");
                ItemSelectorBinding itemSelectorBinding2 = this.autoBinding;
                Intrinsics.checkNotNullParameter(itemSelectorBinding2, "$autoBinding");
                SelectorUtils selectorUtils2 = SelectorUtils.INSTANCE;
                // This check comes before the add-site check. A guest-only user is therefore sent
                // to PayActivity even in add-site mode, and no event is posted.
                if (selectorUtils2.onlyCanUseGuest()) {
                    selectorActivity2.startActivity(new Intent(selectorActivity2, (Class<?>) PayActivity.class));
                } else if (!selectorActivity2.isAddSite()) {
                    MmkvUserManager.INSTANCE.setServerAuto("vip");
                    selectorActivity2.updateSelection("vip");
                    selectorActivity2.selectServer(SelectorActivity.findFastestModel(true).getGuid());
                    MmkvUserManager.INSTANCE.setServerAuto("vip");
                    // The area label is shown only when findCurrentPointName returns a name.
                    // Otherwise the delay view keeps its previous text and visibility.
                    String pointName = selectorUtils2.findCurrentPointName();
                    if (pointName != null) {
                        BLTextView areaView = itemSelectorBinding2.tvDelay;
                        areaView.setVisibility(View.VISIBLE);
                        areaView.setText(selectorActivity2.getString(R.string.home_point_auto_area, pointName));
                    }
                } else {
                    EventBus.post(new AddSitePointEvent("vip", AppResources.getString(R.string.add_site_point_vip)));
                    selectorActivity2.finish();
                }
                break;
        }
    }
}
