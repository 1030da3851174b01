/*
 * Handles the two buttons of an AvatarDialog: one only dismisses it. The other stores the dialog's
 * selected avatar position and switches which of four app components is enabled before dismissing.
 * The chosen position string selects one component class to enable. Each other class in the set
 * that is not already disabled is then disabled through PackageManager, so only the chosen one
 * stays enabled.
 */
package com.gardania.browser.mine.avatar;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.mitabex.base.AppContext;
import com.gardania.browser.v2ray.handler.MmkvUserManager;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarClickListener implements View.OnClickListener {
    /**
     * 0 means dismiss only. Any other value applies the selected avatar position.
     */
    public final int action;
    public final AvatarDialog dialog;

    public AvatarClickListener(AvatarDialog avatarDialog, int i) {
        this.action = i;
        this.dialog = avatarDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AvatarDialog dialog = this.dialog;

        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;

            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The dialog's current selection is read at click time. A null value fails the
                // non-null check below with an exception.
                String avatarPosition = dialog.avatarPosition;
                Intrinsics.checkNotNullParameter(avatarPosition, "position");
                // When the selection equals the stored position, no setting or component changes
                // are made, and the dialog is simply dismissed.
                if (!Intrinsics.areEqual(avatarPosition, MmkvUserManager.INSTANCE.getAvatarPosition())) {
                    MmkvUserManager mmkvUserManager = MmkvUserManager.INSTANCE;
                    // Stored before the components are switched, so the saved value reflects the
                    // user's choice even if a component call later throws.
                    mmkvUserManager.setAvatarPosition(avatarPosition);

                    // Default target. Any position string not matched below, as well as "app",
                    // ends up enabling MainActivity.
                    String modleName = "com.gardania.browser.main.MainActivity";
                    // The hash cases only narrow the search. equals() confirms the match, so a
                    // different string with the same hash keeps the default.
                    switch (avatarPosition.hashCode()) {
                        case 96619420:
                            if (avatarPosition.equals("email")) {
                                modleName = "com.gardania.browser.main.EmActivity";
                                break;
                            }
                            break;
                        case 96801:
                            if (avatarPosition.equals("app")) {
                                modleName = "com.gardania.browser.main.MainActivity";
                                break;
                            }
                            break;
                        case -934979389:
                            if (avatarPosition.equals("reader")) {
                                modleName = "com.gardania.browser.main.RdActivity";
                                break;
                            }
                            break;
                        case -1325936172:
                            if (avatarPosition.equals("douyin")) {
                                modleName = "com.gardania.browser.main.DyActivity";
                                break;
                            }
                            break;
                    }
                    // Collects every class in the set except the target. Example: "reader" gives
                    // RdActivity as target and a list of MainActivity, DyActivity and EmActivity.
                    ArrayList list = new ArrayList();
                    if (!Intrinsics.areEqual(modleName, "com.gardania.browser.main.MainActivity")) {
                        list.add("com.gardania.browser.main.MainActivity");
                    }
                    if (!Intrinsics.areEqual(modleName, "com.gardania.browser.main.DyActivity")) {
                        list.add("com.gardania.browser.main.DyActivity");
                    }
                    if (!Intrinsics.areEqual(modleName, "com.gardania.browser.main.RdActivity")) {
                        list.add("com.gardania.browser.main.RdActivity");
                    }
                    if (!Intrinsics.areEqual(modleName, "com.gardania.browser.main.EmActivity")) {
                        list.add("com.gardania.browser.main.EmActivity");
                    }

                    PackageManager packageManager = AppContext.getContext().getPackageManager();
                    Context context = AppContext.getContext();
                    // State 1 is COMPONENT_ENABLED_STATE_ENABLED, and flag 1 is DONT_KILL_APP, so
                    // the running process is not killed. The target is enabled before the others
                    // are disabled, so at no step are all four disabled.
                    packageManager.setComponentEnabledSetting(new ComponentName(context, modleName), 1, 1);
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        String next = (String) it.next();
                        Context context2 = AppContext.getContext();
                        // State 2 is COMPONENT_ENABLED_STATE_DISABLED. Components already in that
                        // state are skipped rather than set again.
                        if (packageManager.getComponentEnabledSetting(new ComponentName(context2, next)) != 2) {
                            Context context3 = AppContext.getContext();
                            packageManager.setComponentEnabledSetting(new ComponentName(context3, next), 2, 1);
                        }
                    }
                }
                dialog.dismiss();
                break;
        }
    }
}
