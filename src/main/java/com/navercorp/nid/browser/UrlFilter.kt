package com.navercorp.nid.browser

import android.app.Activity
import com.navercorp.nid.login.ui.widget.NidWebBrowserNavigationView
import com.navercorp.nid.webkit.NidWebView

/**
 * The browser's navigation bar acting on its web view: back, forward, reload, and exit.
 */
class UrlFilter(
    private val webView: NidWebView,
    private val activity: Activity,
) : NidWebBrowserNavigationView.Callback {
    override fun onBack() {
        if (webView.canGoBack()) webView.goBack()
    }

    override fun onForward() {
        if (webView.canGoForward()) webView.goForward()
    }

    override fun onRefresh() {
        webView.reload()
    }

    override fun onExit() {
        activity.finish()
    }
}
