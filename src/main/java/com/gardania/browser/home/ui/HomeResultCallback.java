/*
 * Receives two kinds of results for the home fragment. Type 0 handles an ActivityResult from a
 * launched screen; any other type handles a Boolean permission answer. An OK result starts
 * autoSelectAndConnect, and a denied permission shows a toast.
 */
package com.gardania.browser.home.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import databinding.HomeBinding;
import com.gardania.browser.R;
import com.gardania.browser.v2ray.extension._ExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class HomeResultCallback implements ActivityResultCallback {
    public final int type;
    public final HomeFragment fragment;

    public HomeResultCallback(HomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        int type = this.type;
        HomeFragment fragment = this.fragment;
        switch (type) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "it");
                // Any other result unchecks the switch so it does not
                // stay on without a connection.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // On RESULT_OK the fragment selects a server and connects by itself. Nothing
                    // from the result's data is passed along.
                    fragment.autoSelectAndConnect();
                } else {
                    ((HomeBinding) fragment.getBinding()).switchButton.setChecked(false);
                }
                return;
            }
            default: {
                boolean granted = (Boolean) result;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (!granted) {
                    // getActivity() is null when the fragment is not attached, and the toast is
                    // then skipped. A granted permission does nothing here.
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        _ExtKt.toast(activity, R.string.toast_permission_denied);
                    }
                }
                return;
            }
        }
    }
}
