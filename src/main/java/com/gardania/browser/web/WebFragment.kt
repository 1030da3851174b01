/*
 * Hosts one browser tab in a WebView that has JavaScript, DOM storage, zoom and no cache, with
 * page and chrome clients that both receive this fragment. initArgs sets up the view, routes
 * traffic through a local SOCKS proxy when the WebView supports it, loads any URL passed in the
 * arguments, and only then sets isReady. loadUrl turns typed text into an address or a search
 * query. The public flags isPageLoaded, isLoadPending and isReady are read from outside, for
 * example by WebReloadObserver.
 */
package com.gardania.browser.web

import com.gardania.browser.AppViewModelHolder

import android.net.Uri
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.webkit.ProxyConfig
import androidx.webkit.ProxyController
import androidx.webkit.WebViewFeature
import com.mitabex.base.mvvm.BaseMvvmFragment
import com.gardania.browser.BuildConfig
import com.gardania.browser.MyApplication
import com.gardania.browser.R
import com.gardania.browser.subscribe.TaskRunnable
import com.gardania.browser.v2ray.handler.MmkvUserManager
import binding.FragmentWebBinding
import java.util.concurrent.Executor

class WebFragment : BaseMvvmFragment<FragmentWebBinding, WebModel>() {
    val intentUrlKey = "INTENT_URL_KEY"

    @JvmField var onUrlChanged: ((WebFragment) -> Unit)? = null

    /**
     * Reset to false by loadUrl. WebReloadObserver reloads the tab when this flag is false or when
     * isLoadPending is true.
     */
    @JvmField var isPageLoaded = false
    /**
     * Set only at the end of initArgs. WebReloadObserver skips the reload until then, so a reload
     * never reaches a WebView that lacks its settings and clients.
     */
    var isReady = false
    @JvmField var isLoadPending = false

    /** The page title, as WebProgressChromeClient receives it. */
    @JvmField var pageTitle: String? = null
    fun loadUrl(url: String) {
        // Cleared before the load starts, so the tab counts as unloaded until something sets the
        // flag again.
        isPageLoaded = false
        if (BuildConfig.DEBUG) {
            // The current state is only read for debug output
            AppViewModelHolder.getAppViewModel().vpnRunningLiveData.value.toString()
        }
        val targetUrl =
            if (url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)) {
            url
        } else if (url.startsWith("www.", ignoreCase = true)) {
            "https://$url"
        } else {
            val host = MmkvUserManager.getSearchHost()
            val isZero = host == "0"
            val text = if (isZero) {
                "https://www.baidu.com/s?ie=utf-8&f=8&wd=${Uri.encode(url)}"
            } else {
                "https://www.google.com/search?q=${Uri.encode(url)}"
            }
            text
        }
        binding.theWebView.loadUrl(targetUrl)
    }

    override fun initViewBinding(): FragmentWebBinding {
        // Inflated without a parent. The root must be a FrameLayout and both child views must
        // exist; otherwise a ClassCastException is thrown, or a NullPointerException that names
        // the missing id.
        val root = layoutInflater.inflate(R.layout.fragment_web, null, false)
        val seekBar = root.findViewById<AppCompatSeekBar>(R.id.seek_bar)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.seek_bar))
        val theWebView = root.findViewById<WebView>(R.id.webView)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.webView))
        return FragmentWebBinding(root as FrameLayout, seekBar, theWebView)
    }

    override fun initViewModel(): WebModel {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WebModel::class.java)
    }

    override fun initArgs(rootView: View) {
        binding.theWebView.parent.requestDisallowInterceptTouchEvent(true)
        binding.theWebView.overScrollMode = View.OVER_SCROLL_NEVER
        binding.theWebView.isVerticalScrollBarEnabled = false
        binding.theWebView.isHorizontalScrollBarEnabled = true

        val theWebViewSettings = binding.theWebView.settings
        theWebViewSettings.javaScriptEnabled = true
        theWebViewSettings.textZoom = 100
        theWebViewSettings.setSupportZoom(true)
        theWebViewSettings.builtInZoomControls = true
        theWebViewSettings.displayZoomControls = false
        theWebViewSettings.domStorageEnabled = true
        theWebViewSettings.databaseEnabled = true
        theWebViewSettings.useWideViewPort = false
        theWebViewSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        theWebViewSettings.loadWithOverviewMode = true
        theWebViewSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Appends a fixed suffix to the WebView's default user agent.
        theWebViewSettings.userAgentString += " jdy/android/1.0.5.7"
        // Pages are never served from the HTTP cache, so each load goes to the network.
        theWebViewSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        binding.theWebView.webViewClient = PageWebClient(this)
        binding.theWebView.webChromeClient = WebProgressChromeClient(this)

        // Where proxy override is supported, WebView requests try the SOCKS proxy on local port
        // 10808 first, and the direct rule serves as the fallback.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)) {
            val ruleBuilder = ProxyConfig.Builder()
            ruleBuilder.addProxyRule("socks://127.0.0.1:10808")
            ruleBuilder.addDirect()
            val build = ruleBuilder.build()

            if (WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)) {
                // The executor runs the completion listener, TaskRunnable(1), on the thread that
                // finishes the override.
                ProxyController.getInstance().setProxyOverride(
                    build,
                    Executor { it.run() },
                    TaskRunnable(1),
                )
            } else {
                throw UnsupportedOperationException("Proxy override not supported")
            }
        }

        // When the arguments or the key are missing, the result is an empty string, and nothing is
        // loaded.
        val string = arguments?.getString(intentUrlKey) ?: ""
        if (string.isNotEmpty()) {
            // Text that is not an http(s) or www. address is turned into a search query
            loadUrl(
                if (!string.startsWith("http://", ignoreCase = true) && !string.startsWith("https://", ignoreCase = true) && !string.startsWith("www.", ignoreCase = true)) {
                    (if (MmkvUserManager.getSearchHost() == "0") "https://www.baidu.com/s?ie=utf-8&f=8&wd="
                    else "https://www.google.com/search?q=") + Uri.encode(string)
                } else {
                    string
                }
            )
        }
        isReady = true
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
