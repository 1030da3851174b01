/*
 * One OnClickListener class serves eight click sites, chosen by kind, with target and payload cast
 * to the types that kind needs. Kind 0 handles home app tiles. In edit mode it removes the app and
 * saves the list; otherwise it opens the app's URL, picks a proxy server from the app's point, and
 * then restarts or starts the VPN. Kind 1 selects a server row or returns it to an add-site flow.
 * Kind 4 sets the search host and counts quick taps toward a debug dialog. Kinds 2, 5 and 6 open
 * ads or a recommended site, kind 3 opens or copies a customer service URL, and kind 7 forwards an
 * item click.
 */
package com.gardania.browser.home.adapter;

import android.content.Intent;
import android.net.Uri;
import android.net.VpnService;
import popup.PopupBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.gardania.browser.AppViewModelHolder;
import com.gardania.browser.home.bean.HomeAppModel;
import com.gardania.browser.home.bean.SelectorModel;
import com.gardania.browser.home.bean.SelectorUtils;
import com.gardania.browser.home.ui.HomeFragment;
import com.gardania.browser.home.ui.PayActivity;
import com.gardania.browser.home.ui.SelectorActivity;
import com.gardania.browser.home.ui.SelectorCompanion;
import com.gardania.browser.home.ui.VServiceDelayStarter;
import com.gardania.browser.home.vm.HomeViewModel;
import com.gardania.browser.main.SplashAdActivity;
import com.gardania.browser.mine.bean.Item;
import com.gardania.browser.mine.dialog.CustomServiceDialog;
import com.gardania.browser.mine.dialog.DebugDialog;
import com.gardania.browser.mine.ui.SettingSearchActivity;
import com.gardania.browser.mine.ui.SettingStub;
import com.gardania.browser.model.AddSitePointEvent;
import com.gardania.browser.network.bean.Ad;
import com.gardania.browser.navigation.ui.NavigationFragment;
import com.gardania.browser.v2ray.dto.ProfileItem;
import com.gardania.browser.v2ray.handler.MmkvManager;
import com.gardania.browser.v2ray.handler.MmkvUserManager;
import com.gardania.browser.v2ray.service.V2RayServiceManager;
import com.gardania.browser.web.AdAdapter;
import com.gardania.browser.web.WebLauncher;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.xpopup.core.BasePopupView;

import kotlin.jvm.internal.Intrinsics;

import com.gardania.browser.ext.AppHelper;

import popup.PopupConfig;

import event.EventBus;

import itembinding.DialogItemBinding;

import java.util.ArrayList;
import java.util.List;

public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public HomeClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Target is the adapter and payload the tapped HomeAppModel. editMode is read at
                // tap time, so the same listener deletes or opens depending on the mode at that
                // moment.
                HomeAppAdapter adapter = (HomeAppAdapter) this.target;
                HomeAppModel model = (HomeAppModel) this.payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                boolean editMode = adapter.editMode;
                HomeFragment fragment = adapter.fragment;
                if (editMode) {
                    // In edit mode a tap removes the app from the home list
                    HomeViewModel viewModel = (HomeViewModel) fragment.getViewModel();
                    Intrinsics.checkNotNullParameter(model, "app");
                    // The current list is changed in place and posted again; when there is no list
                    // yet, an empty one is posted. remove drops only the first element equal to
                    // the model.
                    List apps = (List) viewModel.getHomeAppsLiveData().getValue();
                    if (apps == null) {
                        apps = new ArrayList<>();
                    }
                    apps.remove(model);
                    viewModel.getHomeAppsLiveData().postValue(apps);
                    viewModel.saveHomeApps();
                } else {
                    // Nothing happens when the fragment has no activity or the app has no click
                    // URL. Otherwise the URL is opened before any server change.
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        String click = model.getClick();
                        if (click != null) {
                            WebLauncher.start(activity, click);
                            // Pick a server matching the app's point, then (re)start the proxy
                            if (Intrinsics.areEqual(model.getPoint(), "default")) {
                                if (Intrinsics.areEqual(AppViewModelHolder.getAppViewModel().getVpnRunningLiveData().getValue(), Boolean.TRUE)) {
                                    return;
                                }
                            } else if (Intrinsics.areEqual(model.getPoint(), "vip")) {
                                // Point vip: if the selected server is already in the VIP list,
                                // nothing restarts; otherwise the first VIP entry with a guid
                                // becomes the selection. Example: with selection A and VIP list
                                // [entry without guid, B], A is not found, so B is selected and
                                // the VPN restarts. When no guid is found, the selection stays and
                                // the restart still happens.
                                SelectorModel current = null;
                                for (SelectorModel item : SelectorUtils.INSTANCE.getVipList()) {
                                    if (Intrinsics.areEqual(item.getGuid(), MmkvManager.INSTANCE.getSelectServer())) {
                                        current = item;
                                        break;
                                    }
                                }
                                if (current != null) {
                                    return;
                                }
                                SelectorModel firstWithGuid = null;
                                for (SelectorModel item : SelectorUtils.INSTANCE.getVipList()) {
                                    if (item.getGuid() != null) {
                                        firstWithGuid = item;
                                        break;
                                    }
                                }
                                if (firstWithGuid != null) {
                                    String guid = firstWithGuid.getGuid();
                                    if (guid != null) {
                                        MmkvManager.INSTANCE.setSelectServer(guid);
                                    }
                                }
                            } else if (Intrinsics.areEqual(model.getPoint(), "guest")) {
                                // Point guest follows the same steps against the guest list.
                                SelectorModel current = null;
                                for (SelectorModel item : SelectorUtils.INSTANCE.getGuestList()) {
                                    if (Intrinsics.areEqual(item.getGuid(), MmkvManager.INSTANCE.getSelectServer())) {
                                        current = item;
                                        break;
                                    }
                                }
                                if (current != null) {
                                    return;
                                }
                                SelectorModel firstWithGuid = null;
                                for (SelectorModel item : SelectorUtils.INSTANCE.getGuestList()) {
                                    if (item.getGuid() != null) {
                                        firstWithGuid = item;
                                        break;
                                    }
                                }
                                if (firstWithGuid != null) {
                                    String guid = firstWithGuid.getGuid();
                                    if (guid != null) {
                                        MmkvManager.INSTANCE.setSelectServer(guid);
                                    }
                                }
                            } else if (Intrinsics.areEqual(model.getPoint(), MmkvManager.INSTANCE.getSelectServer())) {
                                return;
                            } else if (!TextUtils.isEmpty(model.getPoint())) {
                                // The app's own server becomes the selection the proxy starts on.
                                MmkvManager.INSTANCE.setSelectServer(model.getPoint());
                            }
                            FragmentActivity hostActivity = fragment.getActivity();
                            if (hostActivity != null) {
                                // A running VPN is stopped, and VServiceDelayStarter is launched
                                // in the fragment's lifecycle scope, so it is cancelled if the
                                // fragment is destroyed first.
                                if (Intrinsics.areEqual(AppViewModelHolder.getAppViewModel().getVpnRunningLiveData().getValue(), Boolean.TRUE)) {
                                    V2RayServiceManager.INSTANCE.stopVService(hostActivity);
                                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                                            kotlinx.coroutines.CoroutineStart.DEFAULT, new VServiceDelayStarter(hostActivity));
                                } else {
                                    // VpnService.prepare returns null when VPN consent is already
                                    // granted, so the VPN starts directly. Otherwise the consent
                                    // intent goes through the fragment's permission launcher.
                                    Intent intent = VpnService.prepare(fragment.getActivity());
                                    if (intent == null) {
                                        fragment.startVpn();
                                    } else {
                                        fragment.getVpnPermissionLauncher().launch(intent);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                // Target is the tapped server's SelectorModel and payload the SelectorActivity
                // showing it.
                SelectorModel model = (SelectorModel) this.target;
                SelectorActivity activity = (SelectorActivity) this.payload;
                SelectorCompanion companion = SelectorActivity.Companion;
                Intrinsics.checkNotNullParameter(model, "$model");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SelectorUtils utils = SelectorUtils.INSTANCE;
                // Guest-only users may pick only servers whose profile carries that fixed
                // subscription id. Any other server, or one without a profile, opens PayActivity
                // instead.
                if (utils.onlyCanUseGuest()) {
                    ProfileItem profile = model.getProfile();
                    if (!Intrinsics.areEqual(profile != null ? profile.getSubscriptionId() : null,
                            "95b3ed4278974918a450ddf7aeb8f216")) {
                        activity.startActivity(new Intent(activity, PayActivity.class));
                        return;
                    }
                }
                // In add-site mode the choice is posted as an AddSitePointEvent carrying its guid
                // and point name, and the activity closes without touching the current selection.
                if (activity.isAddSite()) {
                    EventBus.post(new AddSitePointEvent(model.getGuid(), utils.findPointName(model.getGuid())));
                    activity.finish();
                } else {
                    // Otherwise the row becomes a manual selection. All rows are cleared, this one
                    // is marked, setServerAuto records hand, and then the server and the row state
                    // are updated.
                    SelectorActivity.clearSelection();
                    model.setSelected(true);
                    MmkvUserManager.INSTANCE.setServerAuto("hand");
                    activity.selectServer(model.getGuid());
                    activity.updateSelection(model.getGuid());
                    utils.findCurrentPointName();
                }
                return;
            }
            case 2: {
                SplashAdActivity activity = (SplashAdActivity) this.target;
                Ad ad = (Ad) this.payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null ad throws NullPointerException before openAd runs.
                Intrinsics.checkNotNull(ad);
                AppHelper.openAd(activity, ad);
                return;
            }
            case 3: {
                Item customService = (Item) this.target;
                CustomServiceDialog dialog = (CustomServiceDialog) this.payload;
                // Target is the customer service Item and payload the dialog, whose context starts
                // the view intent.
                Intrinsics.checkNotNullParameter(customService, "$customService");
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Open type 1 opens the URL through ACTION_VIEW. Every other value copies the URL
                // to the clipboard.
                if (customService.getCustomer_service_open_type() == 1) {
                    dialog.getContext()
                            .startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(customService.getCustomer_service_url())));
                } else {
                    com.blankj.utilcode.util.ClipboardUtils.copyText(customService.getCustomer_service_url());
                }
                return;
            }
            case 4: {
                DialogItemBinding googleBinding = (DialogItemBinding) this.target;
                SettingSearchActivity activity = (SettingSearchActivity) this.payload;
                SettingSearchActivity.Companion companion = SettingSearchActivity.Companion;
                Intrinsics.checkNotNullParameter(googleBinding, "$googleBinding");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Every tap selects search host 1 and shows its mark, whether or not the tap
                // counts toward the debug dialog.
                MmkvUserManager.INSTANCE.setSearchHost("1");
                googleBinding.selectedMark.setVisibility(View.VISIBLE);
                // Several quick taps open the debug dialog
                if (activity.lastClickTime == 0L || System.currentTimeMillis() - activity.lastClickTime < 1000L) {
                    activity.lastClickTime = System.currentTimeMillis();
                    if (++activity.clickCount > 5) {
                        PopupBuilder builder = new PopupBuilder(activity);
                        builder.isDestroyOnDismiss(true);
                        BasePopupView debugDialog = new DebugDialog(activity);
                        debugDialog.popupInfo = (PopupConfig) builder.popupInfo;
                        debugDialog.show();
                        // Both are reset, so the next tap takes the lastClickTime 0 branch and
                        // counts from 1 again.
                        activity.clickCount = 0;
                        activity.lastClickTime = 0L;
                    }
                } else {
                    // A slow tap starts a new count.
                    activity.lastClickTime = System.currentTimeMillis();
                    activity.clickCount = 1;
                }
                return;
            }
            case 5: {
                NavigationFragment navigationFragment = (NavigationFragment) this.target;
                Ad ad = (Ad) this.payload;
                Intrinsics.checkNotNullParameter(navigationFragment, "this$0");
                // The ad is opened with the fragment's host activity as read at tap time.
                AppHelper.openAd(navigationFragment.getActivity(), ad);
                return;
            }
            case 6: {
                AdAdapter adAdapter = (AdAdapter) this.target;
                Ad ad = (Ad) this.payload;
                Intrinsics.checkNotNullParameter(adAdapter, "this$0");
                Intrinsics.checkNotNullParameter(ad, "$ad");
                // The ad's target is handed to the adapter's webActivity as a recommended-site
                // click.
                adAdapter.webActivity.onRecommendSiteClick(ad.getTarget());
                return;
            }
            case 7: {
                MultiItemTypeAdapter itemAdapter = (MultiItemTypeAdapter) this.target;
                com.lxj.easyadapter.ViewHolder viewHolder = (com.lxj.easyadapter.ViewHolder) this.payload;
                Intrinsics.checkNotNullParameter(itemAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                // With no listener registered, the tap is ignored.
                if (itemAdapter.onItemClickListener != null) {
                    // The adapter position is shifted by getHeadersCount() before it is reported.
                    // For example, position 3 with 1 header reports 2.
                    int position = viewHolder.getAdapterPosition() - itemAdapter.getHeadersCount();
                    MultiItemTypeAdapter.OnItemClickListener listener = itemAdapter.onItemClickListener;
                    Intrinsics.checkNotNull(listener);
                    // The view is only null-checked; the listener receives the shifted position
                    // alone.
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                    listener.onItemClick(position);
                }
                return;
            }
            default:
                // Kinds above 7 were the banner's own item click, which the banner library
                // handles itself; nothing here creates them.
                return;
        }
    }
}
