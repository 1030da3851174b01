/*
 * Clickable span for agreement links in the login text. linkType picks one of two fixed pages that
 * a click opens through a VIEW intent. Drawing paints the span in the given color with no
 * underline.
 */
package com.gardania.browser.login;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementLinkSpan extends ClickableSpan {
    public final int color;
    public final int linkType;
    public final LoginActivity activity;

    public AgreementLinkSpan(int color, int linkType, LoginActivity activity) {
        super();
        this.color = color;
        this.linkType = linkType;
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        String url;
        Intrinsics.checkNotNullParameter(widget, "widget");
        switch (linkType) {
            case 1:
                url = "https://files.example/html/link1.html";
                break;
            case 2:
                url = "https://files.example/html/link2.html";
                break;
            // Any linkType other than 1 or 2 falls here, so the VIEW intent carries a Uri parsed
            // from an empty string.
            default:
                url = "";
                break;
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The super call runs first because ClickableSpan's default sets the link color and turns
        // underlining on; the two calls after it override both.
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
