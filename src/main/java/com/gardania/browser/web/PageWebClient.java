/*
 * Steers page loads in one WebFragment's WebView and writes the load state back onto that
 * fragment. When a page finishes, the client runs the fragment's onUrlChanged callback and then
 * marks the page loaded; either kind of load error marks a load as pending again. Link navigation
 * splits three ways. Play Store links go to the Play Store app, and http or https links that do
 * not end in a listed file extension stay in the WebView. Everything else is handed to whichever
 * app handles an ACTION_VIEW intent.
 */
package com.gardania.browser.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.gardania.browser.BuildConfig;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class PageWebClient extends WebViewClient {
    /**
     * The fragment whose isLoadPending, isPageLoaded and onUrlChanged this client reads and
     * writes.
     */
    public final WebFragment fragment;

    public PageWebClient(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        WebFragment webFragment = this.fragment;
        // The callback runs before the flags change, so it still sees isLoadPending and
        // isPageLoaded as they were during the load.
        Function1 function1 = webFragment.onUrlChanged;
        if (function1 != null) {
            function1.invoke(webFragment);
        }
        // Clearing isLoadPending here lifts a pending mark left by an earlier error once a page
        // does finish.
        webFragment.isLoadPending = false;
        webFragment.isPageLoaded = true;
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // The request is not checked, so an error on any resource marks the load pending, not only
        // an error on the main frame.
        this.fragment.isLoadPending = true;
        if (BuildConfig.DEBUG) {
            CharSequence description = null;
            Objects.toString(webResourceRequest != null ? webResourceRequest.getUrl() : null);
            if (webResourceError != null) {
                webResourceError.getErrorCode();
            }
            Objects.toString(webResourceError != null ? webResourceError.getDescription() : description);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        // Any HTTP error status marks the load pending, for a subresource as well as for the page
        // itself.
        this.fragment.isLoadPending = true;
        if (BuildConfig.DEBUG) {
            Objects.toString(webResourceRequest != null ? webResourceRequest.getUrl() : null);
            if (webResourceResponse != null) {
                webResourceResponse.getStatusCode();
            }
            if (webResourceResponse != null) {
                webResourceResponse.getReasonPhrase();
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        if (BuildConfig.DEBUG) {
            Objects.toString(webResourceRequest != null ? webResourceRequest.getUrl() : null);
        }
        // The base class returns null, so every request is loaded by the WebView as usual.
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String path;
        if (BuildConfig.DEBUG) {
            Objects.toString(webResourceRequest != null ? webResourceRequest.getUrl() : null);
        }
        // A null request gives the text "null", which is not http or https and so goes down the
        // external path.
        String url = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
        boolean opened = false;
        // This is a case-sensitive match anywhere in the URL, so a Play Store address is
        // recognized whatever its scheme.
        if (StringsKt.contains(url, "play.google.com/store", false)) {
            Fragment fragment = this.fragment;
            Activity activity = fragment.getActivity();
            if (activity != null) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    // Tying the intent to the com.android.vending package means only the Play
                    // Store app can take it; if that app is missing, startActivity throws and the
                    // catch leaves opened false.
                    intent.setPackage("com.android.vending");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    opened = true;
                } catch (Exception ignored) {
                }
            }
            // With no activity, or after a failed launch, the base class decides, and the WebView
            // loads the link itself.
            if (!opened) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
            return true;
        }
        Fragment fragment = this.fragment;
        // Non-http(s) links and downloadable files are handed to an external app
        boolean openExternally = true;
        // The extension test uses only the text before the first '?' and ignores case. A link to
        // report.PDF?v=2 has the path report.PDF and opens externally, while page.html?x=1 stays
        // in the WebView.
        if ((StringsKt.startsWith(url, "http://", true) || StringsKt.startsWith(url, "https://", true)) && (!StringsKt.endsWith(path = (String) StringsKt.split(url, new String[]{"?"}, false, 0).get(0), ".apk", true) && !StringsKt.endsWith(path, ".pdf", true) && !StringsKt.endsWith(path, ".doc", true) && !StringsKt.endsWith(path, ".docx", true) && !StringsKt.endsWith(path, ".ppt", true) && !StringsKt.endsWith(path, ".pptx", true) && !StringsKt.endsWith(path, ".wps", true) && !StringsKt.endsWith(path, ".zip", true) && !StringsKt.endsWith(path, ".rar", true) && !StringsKt.endsWith(path, ".exe", true) && !StringsKt.endsWith(path, ".dmg", true))) {
            openExternally = false;
        }
        if (openExternally) {
            try {
                if (fragment.getActivity() != null) {
                    // No package is set, so the system picks the handling app; if no app can
                    // handle the link, the exception is printed and the link is still consumed.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
        // Returning true stops the WebView from loading the link, even when no activity was
        // attached to start the intent.
        return true;
    }
}
