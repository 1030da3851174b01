package com.gardania.browser.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import binding.FragmentWebBinding;

public final class WebProgressChromeClient extends WebChromeClient {
    public final WebFragment viewModel;

    public WebProgressChromeClient(WebFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        // The bar shows only for 1–99. Both 0 and 100 hide it (8 is View.GONE), so no bar is left
        // when a load hasn't started or has finished.
        boolean loading = 1 <= progress && progress < 100;
        WebFragment webFragment = this.viewModel;
        if (loading) {
            int index = WebFragment.DEFAULT_INDEX;
            ((FragmentWebBinding) webFragment.getBinding()).progressBar.setMax(100);
            ((FragmentWebBinding) webFragment.getBinding()).progressBar.setVisibility(0);
            ((FragmentWebBinding) webFragment.getBinding()).progressBar.setProgress(progress);
        } else {
            int index = WebFragment.DEFAULT_INDEX;
            ((FragmentWebBinding) webFragment.getBinding()).progressBar.setVisibility(8);
        }
    }

    @Override
    public final void onReceivedTitle(WebView view, String str) {
        super.onReceivedTitle(view, str);
        // currentUrl receives the page title passed here, so anything reading it gets the title.
        this.viewModel.currentUrl = str;
    }
}
