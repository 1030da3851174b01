/*
 * Opens WebActivity with the given URL passed in the "url" extra.
 */
package com.gardania.browser.web;

import android.content.Context;
import android.content.Intent;

public final class WebLauncher {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
