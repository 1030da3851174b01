package com.gardania.browser.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebProgressChromeClient extends WebChromeClient {
    public final WebFragment fragment;

    public WebProgressChromeClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        // The bar shows only for 1–99. Both 0 and 100 hide it, so no bar is left
        // when a load hasn't started or has finished.
        boolean loading = 1 <= progress && progress < 100;
        if (loading) {
            fragment.getBinding().progressBar.setMax(100);
            fragment.getBinding().progressBar.setVisibility(View.VISIBLE);
            fragment.getBinding().progressBar.setProgress(progress);
        } else {
            fragment.getBinding().progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        this.fragment.pageTitle = title;
    }
}
