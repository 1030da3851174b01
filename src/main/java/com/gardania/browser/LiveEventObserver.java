/*
 * A LiveData Observer whose reaction is chosen by kind, with target cast to the type that kind
 * expects. Kind 0 passes each LiveEvent to a Function1 block. Kind 1 and every other kind ignore
 * the value and show a new InviteStatusDialog over MainActivity or InviteActivity; the two differ
 * only in the host and the confirm listener.
 */
package com.gardania.browser;

import popup.PopupBuilder;

import androidx.lifecycle.Observer;
import com.gardania.browser.mine.dialog.NoOpConfirmListener;

import com.jeremyliao.liveeventbus.core.LiveEvent;
import com.gardania.browser.main.MainActivity;
import com.gardania.browser.mine.dialog.InviteStatusDialog;
import com.gardania.browser.mine.ui.InviteActivity;
import com.gardania.browser.mine.ui.InviteActivityLauncher;
import com.gardania.browser.mine.ui.InviteConfirmListener;
import com.lxj.xpopup.core.BasePopupView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import popup.PopupConfig;

public final class LiveEventObserver implements Observer {
    /**
     * Holds 0, 1 or any other value. A target of the wrong type for its kind fails with
     * ClassCastException on the first change.
     */
    public final int kind;
    public final Object target;

    public LiveEventObserver(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.target;
                LiveEvent liveEvent = (LiveEvent) obj;
                Intrinsics.checkNotNullParameter(function1, "$block");
                // A null event throws NullPointerException here, so the block only ever receives a
                // non-null LiveEvent.
                Intrinsics.checkNotNull(liveEvent);
                function1.invoke(liveEvent);
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The builder is never shown itself; only its config, with destroy-on-dismiss set,
                // reaches the dialog.
                PopupBuilder builder = new PopupBuilder(mainActivity);
                builder.isDestroyOnDismiss(true);
                BasePopupView inviteStatusDialog = new InviteStatusDialog(mainActivity, 2, new NoOpConfirmListener(12));
                // The builder's config is assigned before show() is called, so the dialog uses it.
                inviteStatusDialog.popupInfo = (PopupConfig) builder.popupInfo;
                inviteStatusDialog.show();
                return;
            // Every kind other than 0 and 1 lands here, so the target must be an InviteActivity.
            default:
                InviteActivity inviteActivity = (InviteActivity) this.target;
                Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
                PopupBuilder builder2 = new PopupBuilder(inviteActivity);
                builder2.isDestroyOnDismiss(true);
                BasePopupView inviteStatusDialog2 = new InviteStatusDialog(inviteActivity, 2, new InviteConfirmListener(inviteActivity, 1));
                inviteStatusDialog2.popupInfo = (PopupConfig) builder2.popupInfo;
                inviteStatusDialog2.show();
                return;
        }
    }
}
