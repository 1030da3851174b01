/*
 * Routes list taps and popup confirmations from several screens through one class, whose int kind
 * picks the branch. onClick casts target and extra and reads the tapped item by position. It then
 * picks a node, keeps a single selection of a plan, pay method, avatar or tab, runs a settings
 * row, opens an ad, or starts the ad group screen. onConfirm either submits an invite code for a
 * task or behaviour item, or marks rows matching a submitted code as recorded and refreshes the
 * login state. The two methods number their cases separately: kind 1 is a plan tap in onClick but
 * a task confirmation in onConfirm.
 */
package com.gardania.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;


import com.chad.library.adapter4.BaseQuickAdapter;
import com.mitabex.base.mvvm.BaseMvvmActivity;
import com.mitabex.base.mvvm.RequestHandler;
import com.gardania.browser.AppViewModelHolder;
import com.gardania.browser.MyApplication;
import com.gardania.browser.R;
import com.gardania.browser.home.adapter.HomeMultiTypeAdapter;
import com.gardania.browser.home.adapter.PayTypeAdapter;
import com.gardania.browser.home.adapter.SelectNodeAdapter;
import com.gardania.browser.home.adapter.SelectorAdapter;
import com.gardania.browser.home.adapter.VipPriceAdapter;
import com.gardania.browser.home.bean.PayTypeBean;
import com.gardania.browser.home.bean.PayVipBean;
import com.gardania.browser.home.bean.SelectorModel;
import com.gardania.browser.home.ui.PayActivity;
import com.gardania.browser.home.vm.PayViewModel;
import com.gardania.browser.main.FetchVersionInfoAction;
import com.gardania.browser.main.MainViewModel;
import com.gardania.browser.main.VersionInfoResultHandler;
import com.gardania.browser.mine.avatar.AvatarDialog;
import com.gardania.browser.mine.bean.AvatarBean;
import com.gardania.browser.mine.bean.InviteBehaviorBeanItem;
import com.gardania.browser.mine.bean.InviteCodeBean;
import com.gardania.browser.mine.bean.InviteTask;
import com.gardania.browser.mine.dialog.CustomServiceDialog;
import com.gardania.browser.mine.ui.InviteRecordActivity;
import com.gardania.browser.mine.ui.InviteRecordActivityCompanion;
import com.gardania.browser.mine.ui.SettingActivity;
import com.gardania.browser.mine.ui.SettingLanguageActivity;
import com.gardania.browser.mine.ui.SettingSearchActivity;
import com.gardania.browser.mine.vm.InviteViewModel;
import com.gardania.browser.navigation.ui.NavigationFragment;
import com.gardania.browser.navigation.ui.NavigationMoreActivity;
import com.gardania.browser.navigation.ui.NavigationMoreAdsFragment;
import com.gardania.browser.navigation.ui.NavigationMoreTabsFragment;
import com.gardania.browser.network.bean.Ad;
import com.gardania.browser.network.bean.AdGroup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import binding.ActivityPayBinding;
import app.navigation.adapters.AdAdapter;
import app.navigation.adapters.NavMoreSecondAdapter;
import app.navigation.adapters.AdGroupAdapter;
import app.navigation.adapters.NavTabAdapter;
import popup.PopupConfig;
import toast.ToastUtil;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import com.gardania.browser.ext.AppHelper;
import com.gardania.browser.ext.AppResources;
import popup.PopupBuilder;

/**
 * One listener shared by several screens. The field kind picks the behaviour, and target and extra
 * hold the two captured objects; their runtime types depend on kind.
 */
public final class ClickDispatcher implements OnConfirmListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Both switches read kind, but each numbers its own cases. A value with no case goes to that
     * switch's default branch, which imposes its own types on target and extra.
     */
    public final int kind;
    /**
     * Both captured objects are held by strong references for as long as this listener is
     * reachable. That keeps any activity, fragment or dialog held here reachable too.
     */
    public final Object target;
    public final Object extra;

    /**
     * kind must agree with the types that its branch casts target and extra to. A mismatch fails
     * with ClassCastException on the first callback, not here.
     */
    public ClickDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Every branch reads getItems().get(position) without a range check. The position must be
     * valid for the adapter's current list, or the get call throws.
     */
    @Override
    public void onClick(BaseQuickAdapter adapter, View view, int position) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            // The panel's flags are read on each tap, so a change to multi-select or guest mode
            // takes effect on the next tap without a new listener.
            case 0: {
                SelectorAdapter selectorAdapter = (SelectorAdapter) target;
                SelectNodeAdapter panel = (SelectNodeAdapter) extra;
                // These checks throw at once if target, extra or the view is null. The quoted
                // strings only name the value in the error message.
                Intrinsics.checkNotNullParameter(selectorAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(panel, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // The model is fetched before the check, so an out-of-range position throws here
                // whatever the flags are.
                SelectorModel model = selectorAdapter.getItems().get(position);
                Context context = selectorAdapter.getContext();
                // The names cross over: the multi-select flag becomes editable and the guest-mode
                // flag becomes selectable. Only the guest-mode flag goes on to postNodePick.
                boolean editable = panel.getMultiSelect();
                boolean selectable = panel.getGuestMode();
                // postNodePick is called with false only when the check on context, both panel flags and the
                // tapped model passes.
                if (AppHelper.canPickNode(context, selectable, editable, model)) {
                    AppHelper.postNodePick(model, selectable, false);
                }
                return;
            }
            case 1: {
                // Plan selection needs the list of plans and the PayActivity that owns the pay
                // view model and the price label.
                VipPriceAdapter vipAdapter = (VipPriceAdapter) target;
                PayActivity activity = (PayActivity) extra;
                int initFlag = PayActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(vipAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // Clear the previous selection before toggling the tapped item
                Iterator iterator = vipAdapter.getItems().iterator();
                // index counts items as the iterator walks them, so each notifyItemChanged names
                // the row of the bean just cleared. For example, the third plan is row 2.
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int next = index + 1;
                    // index only turns negative after int overflow, which means more than
                    // Integer.MAX_VALUE items; the loop then throws instead of notifying a bogus
                    // row.
                    if (index < 0) {
                        // throw null is never reached, since throwIndexOverflow throws first. It
                        // only makes the branch end in a throw.
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    PayVipBean.VipBean bean = (PayVipBean.VipBean) item;
                    // Only beans that were selected are cleared and notified. With one earlier
                    // selection, the loop refreshes just that one row.
                    if (bean.isSelect()) {
                        bean.setSelect(false);
                        vipAdapter.notifyItemChanged(index);
                    }
                    index = next;
                }
                PayVipBean.VipBean bean = (PayVipBean.VipBean) vipAdapter.getItems().get(position);
                // The loop has already cleared every selected item, including the tapped one, so
                // this toggle always leaves exactly the tapped plan selected. Tapping the current
                // plan keeps it selected.
                bean.setSelect(!bean.isSelect());
                // The activity's view model must be a PayViewModel. Its payBean is the request
                // that this tap edits.
                PayViewModel viewModel = (PayViewModel) activity.getViewModel();
                // The id and amount come from the same bean, so the request and the label below
                // describe one plan.
                int vipId = bean.getVip_id();
                // The chosen plan id and its amount go into the pending pay request, so the next
                // payment uses this plan.
                viewModel.payBean.setVip_id(vipId);
                viewModel.payBean.setAmount(bean.getAmount());
                // The binding must be an ActivityPayBinding, whose priceText is the tvSelectPrice
                // view.
                ActivityPayBinding binding = (ActivityPayBinding) activity.getBinding();
                // Price label: the amount is formatted with at most two decimals, then "/", the
                // plan name, a space and a localized suffix. For example 30.0 becomes "30" and 9.5
                // becomes "9.5".
                StringBuilder builder = new StringBuilder("\u00a5")
                        .append(new DecimalFormat("0.##").format(bean.getAmount())).append("/")
                        .append(bean.getVip_name()).append(" ").append(activity.getString(R.string.pay_brickwork));
                // DecimalFormat uses the default locale's symbols, so the 9.5 of the example can
                // show as 9,5 where the locale uses a decimal comma.
                binding.priceText.setText(builder);
                // Rows cleared in the loop were notified there; this refreshes the newly selected
                // row.
                vipAdapter.notifyItemChanged(position);
                return;
            }
            // Same single-selection pattern for the payment method. The tapped item's value
            // becomes the request's pay type.
            case 2: {
                PayTypeAdapter payTypeAdapter = (PayTypeAdapter) target;
                // Only the activity's view model is used here. This branch writes no label, unlike
                // the plan branch.
                BaseMvvmActivity activity = (PayActivity) extra;
                int initFlag = PayActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(payTypeAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                Iterator iterator = payTypeAdapter.getItems().iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int next = index + 1;
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    PayTypeBean.TypeBean bean = (PayTypeBean.TypeBean) item;
                    if (bean.isSelect()) {
                        bean.setSelect(false);
                        payTypeAdapter.notifyItemChanged(index);
                    }
                    index = next;
                }
                PayTypeBean.TypeBean bean = (PayTypeBean.TypeBean) payTypeAdapter.getItems().get(position);
                bean.setSelect(!bean.isSelect());
                PayViewModel viewModel = (PayViewModel) activity.getViewModel();
                // Only pay_type changes. The vip_id and amount set by a plan tap stay in the
                // request, so the two choices can be made in either order.
                int value = bean.getValue();
                viewModel.payBean.setPay_type(value);
                payTypeAdapter.notifyItemChanged(position);
                return;
            }
            // Single selection of an avatar. The dialog keeps the chosen source key for later use.
            case 3: {
                // The avatar list is used only through BaseQuickAdapter. Its items must be
                // AvatarBean objects, or the cast in the loop throws.
                BaseQuickAdapter avatarAdapter = (BaseQuickAdapter) target;
                AvatarDialog dialog = (AvatarDialog) extra;
                int initFlag = AvatarDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(avatarAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                Iterator iterator = avatarAdapter.getItems().iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int next = index + 1;
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    AvatarBean bean = (AvatarBean) item;
                    if (bean.isSelect()) {
                        bean.setSelect(false);
                        avatarAdapter.notifyItemChanged(index);
                    }
                    index = next;
                }
                AvatarBean bean = (AvatarBean) avatarAdapter.getItems().get(position);
                bean.setSelect(!bean.isSelect());
                // The row is refreshed before the key is chosen. The key depends only on the
                // position, not on the bean's contents.
                avatarAdapter.notifyItemChanged(position);
                // Avatar source key for the selected position
                String type;
                // Position 0 and any position above 3 share the same key.
                if (position != 0) {
                    // For example, tapping row 2 stores reader. Row 5 fails every test and stores
                    // app, like row 0.
                    if (position == 1) {
                        type = "douyin";
                    } else if (position == 2) {
                        type = "reader";
                    } else if (position == 3) {
                        type = "email";
                    } else {
                        type = "app";
                    }
                } else {
                    type = "app";
                }
                // Only stored on the dialog; confirm applies it.
                dialog.avatarPosition = type;
                return;
            }
            // Fixed mapping from row to action: 0 opens search settings, 1 opens language, 2 shows
            // the service popup, 3 clears the cache and says so, 4 checks the version. Any
            // other position does nothing.
            case 4: {
                // Here target is the activity and extra the adapter, the reverse of the order the
                // other onClick branches use.
                SettingActivity activity = (SettingActivity) target;
                BaseQuickAdapter settingAdapter = (BaseQuickAdapter) extra;
                int initFlag = SettingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(settingAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position != 3) {
                                if (position == 4) {
                                    // The view model must be a MainViewModel. The same instance
                                    // backs both the fetch action and the success handler.
                                    MainViewModel viewModel = (MainViewModel) activity.getViewModel();
                                    RequestHandler handler = new RequestHandler(viewModel,
                                            new FetchVersionInfoAction(viewModel));
                                    handler.setOnSuccess(new VersionInfoResultHandler(viewModel));
                                    // showLoading and the result handler must be set before launch
                                    // to apply to this request.
                                    handler.setShowLoading(true);
                                    // Each tap on row 4 builds and starts its own handler, so
                                    // repeated taps start several handlers.
                                    handler.start();
                                }
                            } else {
                                // The cache clear runs before the toast, so the message shows only
                                // after clearCache returns without throwing.
                                AppResources.clearCache();
                                Handler toastHandler = ToastUtil.handler;
                                // The adapter's context is used for this toast, and in row 2 for
                                // the popup.
                                ToastUtil.show(settingAdapter.getContext(), R.string.clear_success);
                            }
                        } else {
                            // A new builder and dialog are created on each tap. The builder is
                            // used only to produce the config handed to the dialog.
                            PopupBuilder popupBuilder = new PopupBuilder(settingAdapter.getContext());
                            popupBuilder.isDestroyOnDismiss(true);
                            BasePopupView popupView = new CustomServiceDialog(settingAdapter.getContext());
                            // The popup takes the builder's config before show() is called, so the
                            // y(true) setting is in place when it shows.
                            popupView.popupInfo = (PopupConfig) popupBuilder.popupInfo;
                            popupView.show();
                        }
                    } else {
                        SettingLanguageActivity.Companion.getClass();
                        // The screen is started by class with no extras. The Companion access
                        // before it does not change the intent.
                        activity.startActivity(new Intent(activity, SettingLanguageActivity.class));
                    }
                } else {
                    SettingSearchActivity.Companion.getClass();
                    activity.startActivity(new Intent(activity, SettingSearchActivity.class));
                }
                return;
            }
            // Cases 5, 7 and 8 differ only in the adapter and fragment types. Each passes the
            // tapped Ad and fragment.requireActivity() to the same AppHelper.openAd call.
            case 5: {
                BaseQuickAdapter adAdapter = (AdAdapter) target;
                androidx.fragment.app.Fragment fragment = (NavigationFragment) extra;
                Intrinsics.checkNotNullParameter(adAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // The item is cast to Ad, so this adapter's list must hold Ad objects.
                Ad ad = (Ad) adAdapter.getItems().get(position);
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the tap arrives.
                AppHelper.openAd(fragment.requireActivity(), ad);
                return;
            }
            case 6: {
                BaseQuickAdapter groupAdapter = (AdGroupAdapter) target;
                androidx.fragment.app.Fragment fragment = (NavigationFragment) extra;
                Intrinsics.checkNotNullParameter(groupAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // Only the tapped group's path is read. The rest of the group is not passed to the
                // next screen.
                AdGroup group = (AdGroup) groupAdapter.getItems().get(position);
                // The intent is built with the adapter's context but started from the fragment.
                Intent intent = new Intent(groupAdapter.getContext(), NavigationMoreActivity.class);
                // Extras for NavigationMoreActivity: index 1 and the tapped group's path.
                intent.putExtra("index", 1);
                intent.putExtra("childPath", group.getAd_group_path());
                fragment.startActivity(intent);
                return;
            }
            case 7: {
                BaseQuickAdapter adAdapter = (HomeMultiTypeAdapter) target;
                androidx.fragment.app.Fragment fragment = (NavigationMoreAdsFragment) extra;
                Intrinsics.checkNotNullParameter(adAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                Ad ad = (Ad) adAdapter.getItems().get(position);
                AppHelper.openAd(fragment.requireActivity(), ad);
                return;
            }
            case 8: {
                BaseQuickAdapter adAdapter = (NavMoreSecondAdapter) target;
                androidx.fragment.app.Fragment fragment = (NavigationMoreTabsFragment) extra;
                Intrinsics.checkNotNullParameter(adAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                Ad ad = (Ad) adAdapter.getItems().get(position);
                AppHelper.openAd(fragment.requireActivity(), ad);
                return;
            }
            // Any kind outside 0 to 8 also lands here, and it must then carry a NavTabAdapter and a
            // NavigationMoreTabsFragment.
            default: {
                NavTabAdapter tabAdapter = (NavTabAdapter) target;
                NavigationMoreTabsFragment fragment = (NavigationMoreTabsFragment) extra;
                Intrinsics.checkNotNullParameter(tabAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // Tabs follow the same clear-then-toggle rule on AdGroup.isSelect, so exactly one
                // tab stays selected after each tap.
                Iterator iterator = tabAdapter.getItems().iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int next = index + 1;
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    AdGroup group = (AdGroup) item;
                    if (group.isSelect()) {
                        group.setSelect(false);
                        tabAdapter.notifyItemChanged(index);
                    }
                    index = next;
                }
                // After the toggle, the tapped group's children are submitted to the fragment's
                // second list. getValue on the lazy creates that adapter on its first use.
                AdGroup group = (AdGroup) tabAdapter.getItems().get(position);
                group.setSelect(!group.isSelect());
                ((NavMoreSecondAdapter) fragment.getChildAdapterLazy().getValue()).submitList(group.getChildren());
                tabAdapter.notifyItemChanged(position);
                return;
            }
        }
    }

    /**
     * Called when a confirm popup is accepted. Its kinds are numbered separately from onClick's,
     * and only 1 and 2 have their own cases here.
     */
    @Override
    public void onConfirm() {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            // A task confirmation submits type 2 with the task's invite_log_id. The default branch
            // treats any type other than 1 as a task record.
            case 1: {
                BaseMvvmActivity activity = (InviteRecordActivity) target;
                InviteTask task = (InviteTask) extra;
                InviteRecordActivity.Companion companion = InviteRecordActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(task, "$item");
                ((InviteViewModel) activity.getViewModel()).submitInviteCode(new InviteCodeBean(2, task.getInvite_log_id()));
                return;
            }
            // A behaviour confirmation submits type 1 with the item's task_key, which the default
            // branch compares with behaviour rows.
            case 2: {
                BaseMvvmActivity activity = (InviteRecordActivity) target;
                InviteBehaviorBeanItem item = (InviteBehaviorBeanItem) extra;
                InviteRecordActivity.Companion companion = InviteRecordActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                ((InviteViewModel) activity.getViewModel()).submitInviteCode(new InviteCodeBean(1, item.getTask_key()));
                return;
            }
            // Here target is the submitted bean and extra the activity. Only the activity is
            // null-checked, so a null bean fails at getType below.
            default: {
                InviteCodeBean bean = (InviteCodeBean) target;
                InviteRecordActivity activity = (InviteRecordActivity) extra;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Type 1 beans are matched against behaviour task keys; every other type is
                // matched against task invite_log_ids. Every matching row is updated, not just the
                // first.
                int type = bean.getType();
                // One counter serves whichever list is walked, since only one of the two loops
                // runs per call.
                int index = 0;
                // Mark the matching entry as recorded and refresh its row
                if (type == 1) {
                    for (Object element : activity.getInviteBehaviorAdapter().getItems()) {
                        int next = index + 1;
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        InviteBehaviorBeanItem item = (InviteBehaviorBeanItem) element;
                        // areEqual uses equals and treats two nulls as equal. So a bean whose
                        // invite_log_id is null marks every behaviour row whose task_key is null.
                        if (Intrinsics.areEqual(item.getTask_key(), bean.getInvite_log_id())) {
                            item.set_record(true);
                            activity.getInviteBehaviorAdapter().notifyItemChanged(index);
                        }
                        index = next;
                    }
                } else {
                    // Incremented once per call, even if no task row matches.
                    activity.setSuccessCount(activity.getSuccessCount() + 1);
                    for (Object element : activity.getInviteTaskAdapter().getItems()) {
                        int next = index + 1;
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        InviteTask task = (InviteTask) element;
                        // The same null rule applies here, against each task's invite_log_id.
                        if (Intrinsics.areEqual(task.getInvite_log_id(), bean.getInvite_log_id())) {
                            task.set_record(true);
                            activity.getInviteTaskAdapter().notifyItemChanged(index);
                        }
                        index = next;
                    }
                }
                // The shared view model is refreshed whether or not any row matched.
                MyApplication.Companion.getClass();
                // The login state check runs after all matching rows have been updated and
                // notified.
                AppViewModelHolder.getAppViewModel().checkLoginState();
                return;
            }
        }
    }
}
