/*
 * Carries out the items of WebMenuDialog on click. Refresh and the favourite action go to the
 * WebActivity that hosts the dialog, and two items open popups. One item starts the settings
 * screen, and one clears the cache and shows a toast. The exit path stops the VPN service if it is
 * running, then starts ExitAppCoroutine with the dialog.
 */
package com.gardania.browser.web;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.gardania.browser.AppViewModelHolder;
import com.gardania.browser.MyApplication;
import com.gardania.browser.R;
import com.gardania.browser.mine.avatar.AvatarDialog;
import com.gardania.browser.mine.dialog.CustomServiceDialog;
import com.gardania.browser.mine.ui.SettingActivity;
import com.gardania.browser.v2ray.service.V2RayServiceManager;
import com.lxj.xpopup.core.BasePopupView;

import kotlin.jvm.internal.Intrinsics;

import popup.PopupConfig;
import toast.ToastUtil;
import com.gardania.browser.ext.AppResources;
import popup.PopupBuilder;

/**
 * One listener type serves every menu item, and action selects the item. Values 0 to 5 each have a
 * case and any other value runs the exit path. Every case except exit calls dismiss() on the dialog
 * after its action.
 */
public final class WebMenuClickListener implements View.OnClickListener {
    /**
     * Chosen at construction and never changed, so a given instance always performs the same menu
     * action.
     */
    public final int action;
    /**
     * Supplies the activity and context each action needs, and is the dialog dismissed once the
     * action is done.
     */
    public final WebMenuDialog dialog;

    public WebMenuClickListener(WebMenuDialog webMenuDialog, int action) {
        this.action = action;
        this.dialog = webMenuDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WebMenuDialog webMenuDialog = this.dialog;
        switch (this.action) {
            case 0: {
                int menuState = WebMenuDialog.MENU_STATE;
                Intrinsics.checkNotNullParameter(webMenuDialog, "this$0");
                // Reloads the page shown in the activity before the menu closes.
                webMenuDialog.getActivity().refreshCurrentPage();
                webMenuDialog.dismiss();
                return;
            }
            case 1: {
                int menuState = WebMenuDialog.MENU_STATE;
                Intrinsics.checkNotNullParameter(webMenuDialog, "this$0");
                Context context = webMenuDialog.getContext();
                // The builder only gathers settings; destroy-on-dismiss tears the popup down when
                // it closes instead of keeping it for reuse.
                PopupBuilder builder = new PopupBuilder(context);
                builder.isDestroyOnDismiss(true);
                Context context2 = webMenuDialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                // Built from the dialog's context, which is checked for null first.
                BasePopupView customServiceDialog = new CustomServiceDialog(context2);
                // The popup takes its settings only through this field, so it is assigned before
                // show().
                customServiceDialog.popupInfo = (PopupConfig) builder.popupInfo;
                customServiceDialog.show();
                webMenuDialog.dismiss();
                return;
            }
            case 2: {
                int menuState = WebMenuDialog.MENU_STATE;
                Intrinsics.checkNotNullParameter(webMenuDialog, "this$0");
                WebActivity webActivity = webMenuDialog.getActivity();
                // This popup is built on the activity rather than on the dialog's context, and,
                // unlike the service popup, it also closes on a back press or a touch outside.
                PopupBuilder builder2 = new PopupBuilder(webActivity);
                builder2.isDestroyOnDismiss(true);
                Boolean bool = Boolean.TRUE;
                builder2.dismissOnBackPressed(bool);
                builder2.dismissOnTouchOutside(bool);
                BasePopupView avatarDialog = new AvatarDialog(webActivity);
                avatarDialog.popupInfo = (PopupConfig) builder2.popupInfo;
                avatarDialog.show();
                webMenuDialog.dismiss();
                return;
            }
            case 3: {
                int menuState = WebMenuDialog.MENU_STATE;
                Intrinsics.checkNotNullParameter(webMenuDialog, "this$0");
                // An explicit intent started from the dialog's context opens the settings screen.
                webMenuDialog.getContext().startActivity(new Intent(webMenuDialog.getContext(), (Class<?>) SettingActivity.class));
                webMenuDialog.dismiss();
                return;
            }
            case 4: {
                int menuState = WebMenuDialog.MENU_STATE;
                Intrinsics.checkNotNullParameter(webMenuDialog, "this$0");
                // Hands the current page to the activity's favCurrentPage.
                webMenuDialog.getActivity().favCurrentPage();
                webMenuDialog.dismiss();
                return;
            }
            case 5: {
                int menuState = WebMenuDialog.MENU_STATE;
                Intrinsics.checkNotNullParameter(webMenuDialog, "this$0");
                // The cache is cleared before the toast, so the success message shows only if
                // clearCache returns without throwing.
                AppResources.clearCache();
                Handler handler = ToastUtil.handler;
                Context context = webMenuDialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ToastUtil.show(context, R.string.clear_success);
                webMenuDialog.dismiss();
                return;
            }
            default: {
                int menuState = WebMenuDialog.MENU_STATE;
                Intrinsics.checkNotNullParameter(webMenuDialog, "this$0");
                MyApplication.Companion.getClass();
                // A LiveData holding null or FALSE counts as not running, so the service is
                // stopped only on an explicit TRUE.
                boolean c = Intrinsics.areEqual(AppViewModelHolder.getAppViewModel().getVpnRunningLiveData().getValue(), Boolean.TRUE);
                WebActivity webActivity = webMenuDialog.getActivity();
                if (c) {
                    // The stop call runs on the click thread before the exit coroutine is
                    // launched.
                    V2RayServiceManager.INSTANCE.stopVService(webActivity);
                }
                // Launched in the activity's lifecycle scope, so the coroutine is cancelled if the
                // activity is destroyed first. Unlike the other cases, dismiss() is not called
                // here.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(webActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExitAppCoroutine(webMenuDialog));
                return;
            }
        }
    }
}
