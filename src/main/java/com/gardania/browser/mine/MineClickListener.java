/*
 * Dispatches clicks from views owned by a MineFragment to one of five behaviours, chosen by the
 * integer given at construction. This lets one listener class serve several buttons. Each
 * behaviour reads the fragment's activity or binding only when the click arrives, then opens
 * login, settings, payment or invite screens, or copies text to the clipboard.
 */
package com.gardania.browser.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ClipboardUtils;
import com.gardania.browser.home.ui.PayActivity;
import com.gardania.browser.login.LoginActivity;
import com.gardania.browser.login.LoginCompanion;
import com.gardania.browser.mine.ui.InviteActivityLauncher;
import com.gardania.browser.mine.ui.SettingActivity;

import com.gardania.browser.ext.AppHelper;

import binding.MineBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MineClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 login, 1 settings, 2 copy, 3 payment. Any other value,
     * including negatives, opens the invite screen.
     */
    public final int action;
    public final MineFragment fragment;

    public MineClickListener(int i, MineFragment mineFragment) {
        this.action = i;
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MineFragment fragment = this.fragment;

        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only a logged-out user is sent to LoginActivity. When already logged in the
                // click does nothing.
                if (!AppHelper.isLogin()) {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the click is delivered.
                    Context context = fragment.requireActivity();
                    context.startActivity(new Intent(context, LoginActivity.class));
                    break;
                }
                break;

            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.requireActivity(), SettingActivity.class));
                break;

            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Reads tvCopyText at click time, so the copy reflects whatever the view shows
                // then, not when the listener was built.
                ClipboardUtils.copyText(((MineBinding) fragment.getBinding()).tvCopyText.getText());
                break;

            case 3:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.requireActivity(), PayActivity.class));
                break;

            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.requireActivity();
                InviteActivityLauncher.launchInviteActivity(activity);
                break;
        }
    }
}
