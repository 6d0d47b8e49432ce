/*
 * Wraps a NidWebViewDelegate in a LinearLayout so SDK code can use one view type, whether the
 * delegate comes from an injected factory or is the platform-backed AndroidWebViewImpl. The
 * delegate is chosen once, by the property initializer that runs after the super call and before
 * each constructor body. Each constructor then attaches the delegate's view, stretched to fill.
 * Most calls are forwarded unchanged. Calls that need platform WebView APIs (settings, clients,
 * cache, scrollbars, timers, HTML data) run only when the delegate is AndroidWebViewImpl;
 * otherwise they do nothing or return null.
 */
package com.navercorp.nid.webkit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.log.SafetyStackTracer
import urlmatch.LoadingStateListener
import urlmatch.UrlMatchCallback
import urlmatch.UrlPredicate
import webview.AndroidWebViewImpl
import webview.NidWebViewDelegate
import webview.WebViewCallbacks

/**
 * NidWebView
 *
 *
 * SDK에서 직접 사용할 WebView 클래스
 */
class NidWebView : LinearLayout, NidWebViewDelegate, WebViewCallbacks {
    /**
     * The context here is the View's own context, set by super. An exception from the factory is
     * logged and replaced by an AndroidWebViewImpl rather than propagated to the constructor.
     */
    private val webView : NidWebViewDelegate = try {
        NidWebViewFactory2.create(context)
    } catch (e : Exception) {
        SafetyStackTracer.print("NidWebView", e)
        AndroidWebViewImpl(context)
    }

    /**
     * All four constructors do the same thing: log, then pass the delegate's view to the
     * overridden addView below, which forces MATCH_PARENT.
     */
    constructor(context : Context?) : super(context) {
        NidLog.d(TAG, "called init {}")
        this.addView(webView.view)
    }

    constructor(context : Context?, attrs : AttributeSet?) : super(context, attrs) {
        NidLog.d(TAG, "called init {}")
        this.addView(webView.view)
    }

    constructor(context : Context?, attrs : AttributeSet?, defStyle : Int) : super(
        context, attrs, defStyle
    ) {
        NidLog.d(TAG, "called init {}")
        this.addView(webView.view)
    }

    constructor(
        context : Context?,
        attrs : AttributeSet?,
        defStyle : Int,
        defStyleRes : Int
    ) : super(
        context,
        attrs,
        defStyle,
        defStyleRes
    ) {
        NidLog.d(TAG, "called init {}")
        this.addView(webView.view)
    }

    override val url : String?
        get() = webView.url

    override val view : View
        get() = webView.view
    /**
     * True for the fallback, for the default creator, and for an injected creator that returns
     * AndroidWebViewImpl.
     */
    val isAndroidWebView : Boolean
        get() = webView is AndroidWebViewImpl

    /**
     * The negation of isAndroidWebView, so any delegate type other than AndroidWebViewImpl reports
     * true.
     */
    val isXwhaleWebView : Boolean
        get() = !isAndroidWebView

    override fun addJavascriptInterface(jsInterface : Any) {
        webView.addJavascriptInterface(jsInterface)
    }

    override fun addPatternFilter(pattern : String, listener : UrlMatchCallback) {
        webView.addPatternFilter(pattern, listener)
    }

    override fun addUrlFilter(filter : UrlPattern, listener : UrlMatchCallback) {
        webView.addUrlFilter(filter, listener)
    }

    override fun addUrlFilter(state : PageLoadState, filter : UrlPattern, listener : UrlMatchCallback) {
        webView.addUrlFilter(state, filter, listener)
    }

    override fun addUrlFilter(predicate : UrlPredicate, listener : UrlMatchCallback) {
        webView.addUrlFilter(predicate, listener)
    }

    override fun addUrlFilter(state : PageLoadState, predicate : UrlPredicate, listener : UrlMatchCallback) {
        webView.addUrlFilter(state, predicate, listener)
    }

    /**
     * Every child, the delegate's view included, has its existing layout params replaced by
     * MATCH_PARENT width and height before it is attached.
     */
    override fun addView(child : View) {
        NidLog.d(TAG, "called addView()")
        child.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        super.addView(child)
    }

    override fun canGoBack() : Boolean {
        return webView.canGoBack()
    }

    override fun canGoForward() : Boolean {
        return webView.canGoForward()
    }

    override fun clearCache(includeDiskFiles : Boolean) {
        // Cache clearing reaches only the platform delegate; with any other delegate the call
        // silently does nothing.
        val webView = this.webView as? AndroidWebViewImpl ?: return
        webView.clearCache(includeDiskFiles)
    }

    override fun clearHistory() {
        webView.clearHistory()
    }

    override fun destroy() {
        webView.destroy()
    }

    override fun evaluateJavascript(script : String, callback : ValueCallback<String?>?) {
        webView.evaluateJavascript(script, callback)
    }

    override fun getCookie(url : String) : String {
        return webView.getCookie(url)
    }

    /**
     * Returns null for non-platform delegates, so callers must handle a missing WebSettings.
     * setWebSettings is the map-based path that every delegate receives.
     */
    override fun getSettings() : WebSettings? {
        val webView = this.webView as? AndroidWebViewImpl ?: return null
        return webView.settings
    }

    override fun goBack() {
        webView.goBack()
    }

    override fun goBackBy() : Boolean {
        return webView.goBackBy()
    }

    override fun goForward() {
        webView.goForward()
    }

    override fun loadDataWithBaseURL(
        baseUrl : String?,
        data : String,
        mimeType : String?,
        encoding : String?,
        historyUrl : String?
    ) {
        // Only the platform delegate loads HTML data; other delegates ignore the call.
        val webView = this.webView as? AndroidWebViewImpl ?: return
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    override fun loadUrl(url : String) {
        webView.loadUrl(url)
    }

    override fun loadUrl(url : String, header : Map<String, String>) {
        webView.loadUrl(url, header)
    }

    override fun onPause() {
        webView.onPause()
    }

    override fun onResume() {
        webView.onResume()
    }

    override fun postUrl(url : String, postData : ByteArray) {
        webView.postUrl(url, postData)
    }

    override fun reload() {
        webView.reload()
    }

    /**
     * Spreading with * passes the received cookie names on as the delegate's own vararg.
     */
    override fun removeCookie(url : String, vararg cookies : String) {
        webView.removeCookie(url, *cookies)
    }

    override fun resumeTimers() {
        // Only the platform delegate's timers are resumed.
        val webView = this.webView as? AndroidWebViewImpl ?: return
        webView.resumeTimers()
    }

    override fun setCookie(url : String, cookies : String) {
        webView.setCookie(url, cookies)
    }

    override fun setDownloadListener(listener : DownloadListener?) {
        // Other delegates drop the listener.
        val webView = this.webView as? AndroidWebViewImpl ?: return
        webView.setDownloadListener(listener)
    }

    override fun setHorizontalScrollbarOverlay(overlay : Boolean) {
        val webView = this.webView as? AndroidWebViewImpl ?: return
        webView.setHorizontalScrollbarOverlay(overlay)
    }

    override fun setLoadingStateListener(listener : LoadingStateListener) {
        webView.setLoadingStateListener(listener)
    }

    override fun setVerticalScrollbarOverlay(overlay : Boolean) {
        val webView = this.webView as? AndroidWebViewImpl ?: return
        webView.setVerticalScrollbarOverlay(overlay)
    }

    override fun setWebChromeClient(client : WebChromeClient) {
        // With any other delegate the client is dropped, so its callbacks never fire.
        val webView = this.webView as? AndroidWebViewImpl ?: return
        webView.setWebChromeClient(client)
    }

    /**
     * Unlike getSettings, this is forwarded to every delegate type.
     */
    override fun setWebSettings(webSettings : Map<String, Any?>) {
        webView.setWebSettings(webSettings)
    }

    override fun setWebViewClient(client : WebViewClient) {
        val webView = this.webView as? AndroidWebViewImpl ?: return
        webView.setWebViewClient(client)
    }

    override fun stopLoading() {
        webView.stopLoading()
    }

    companion object {
        const val TAG = "NidWebView"
    }
}
