/*
 * Handles two buttons of the add-site dialog. Type 0 opens SelectNodeActivity with the "isAddSite"
 * extra set to true. Any other type submits the dialog through HomeAddSiteDialog.submit.
 */
package com.gardania.browser.home.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class HomeAddSiteClickListener implements View.OnClickListener {
    public final int type;
    public final HomeAddSiteDialog dialog;

    public HomeAddSiteClickListener(HomeAddSiteDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HomeAddSiteDialog homeAddSiteDialog = this.dialog;
                int i = HomeAddSiteDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(homeAddSiteDialog, "this$0");
                SelectNodeCompanion companion = SelectNodeActivity.Companion;
                Context context = homeAddSiteDialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                companion.getClass();
                // The Intent is built from the dialog's own context, so the new activity starts
                // from whatever context the dialog was created with.
                Intent intent = new Intent(context, SelectNodeActivity.class);
                intent.putExtra("isAddSite", true);
                context.startActivity(intent);
                break;
            default:
                HomeAddSiteDialog.submit(this.dialog);
                break;
        }
    }
}
