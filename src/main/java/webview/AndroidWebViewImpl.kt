package webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.navercorp.nid.webkit.PageLoadState
import com.navercorp.nid.webkit.UrlFilterSet
import com.navercorp.nid.webkit.UrlPattern
import java.util.regex.Pattern
import urlmatch.LoadingStateListener
import urlmatch.UrlMatchCallback
import urlmatch.UrlPredicate

/**
 * [NidWebViewDelegate] over the platform [WebView]. Filters added without a state are checked
 * when a URL is about to load (a match that returns true stops the load); the others when the
 * page reaches their state. A WebViewClient set from outside still gets the calls that drive these.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class AndroidWebViewImpl(context: Context) : NidWebViewDelegate {
    private val webView = WebView(context)
    private val filters = HashMap<PageLoadState, UrlFilterSet>()
    private var loadingStateListener: LoadingStateListener? = null
    private var client: WebViewClient = WebViewClient()

    init {
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                return checkFilters(PageLoadState.LoadRequest, url) || client.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                changeState(url, PageLoadState.PageStarted, 0)
                client.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                changeState(url, PageLoadState.PageFinished, 100)
                client.onPageFinished(view, url)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                loadingStateListener?.onStateChanged(view.url ?: "", PageLoadState.Progressing, newProgress)
            }
        }
    }

    private fun changeState(url: String, state: PageLoadState, progress: Int) {
        loadingStateListener?.onStateChanged(url, state, progress)
        checkFilters(state, url)
    }

    private fun checkFilters(state: PageLoadState, url: String) = filters[state]?.checkFilters(url) ?: false

    private fun filterSet(state: PageLoadState) = filters.getOrPut(state) { UrlFilterSet() }

    override val url: String?
        get() = webView.url

    override val view: View
        get() = webView

    val settings: WebSettings
        get() = webView.settings

    override fun addJavascriptInterface(jsInterface: Any) {
        webView.addJavascriptInterface(jsInterface, jsInterface.javaClass.simpleName)
    }

    override fun addPatternFilter(pattern: String, listener: UrlMatchCallback) {
        addUrlFilter(object : UrlPredicate {
            override fun predicate(url: String) = Pattern.matches(pattern, url)
        }, listener)
    }

    override fun addUrlFilter(filter: UrlPattern, listener: UrlMatchCallback) =
        addUrlFilter(PageLoadState.LoadRequest, filter, listener)

    override fun addUrlFilter(state: PageLoadState, filter: UrlPattern, listener: UrlMatchCallback) =
        filterSet(state).addUrlFilter(filter, listener)

    override fun addUrlFilter(predicate: UrlPredicate, listener: UrlMatchCallback) =
        addUrlFilter(PageLoadState.LoadRequest, predicate, listener)

    override fun addUrlFilter(state: PageLoadState, predicate: UrlPredicate, listener: UrlMatchCallback) =
        filterSet(state).addUrlFilter(predicate, listener)

    override fun canGoBack() = webView.canGoBack()

    override fun canGoForward() = webView.canGoForward()

    override fun clearHistory() = webView.clearHistory()

    override fun destroy() {
        loadingStateListener?.onStateChanged(webView.url ?: "", PageLoadState.Destroyed, 0)
        webView.destroy()
    }

    override fun evaluateJavascript(script: String, callback: ValueCallback<String?>?) =
        webView.evaluateJavascript(script, callback)

    override fun getCookie(url: String): String = CookieManager.getInstance().getCookie(url) ?: ""

    override fun goBack() = webView.goBack()

    override fun goBackBy(): Boolean {
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    override fun goForward() = webView.goForward()

    override fun loadUrl(url: String) {
        if (!checkFilters(PageLoadState.LoadRequest, url)) webView.loadUrl(url)
    }

    override fun loadUrl(url: String, header: Map<String, String>) {
        if (!checkFilters(PageLoadState.LoadRequest, url)) webView.loadUrl(url, header)
    }

    override fun onPause() = webView.onPause()

    override fun onResume() = webView.onResume()

    override fun postUrl(url: String, postData: ByteArray) = webView.postUrl(url, postData)

    override fun reload() = webView.reload()

    /** Expires each named cookie of the url. */
    override fun removeCookie(url: String, vararg cookies: String) {
        val cookieManager = CookieManager.getInstance()
        cookies.forEach { cookieManager.setCookie(url, "$it=; Max-Age=0") }
        cookieManager.flush()
    }

    override fun setCookie(url: String, cookies: String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie(url, cookies)
        cookieManager.flush()
    }

    override fun setLoadingStateListener(listener: LoadingStateListener) {
        loadingStateListener = listener
    }

    /** Applies the known WebSettings by name ("javaScriptEnabled", "userAgentString", ...). */
    override fun setWebSettings(webSettings: Map<String, Any?>) {
        val settings = webView.settings
        webSettings.forEach { (name, value) ->
            when (name) {
                "javaScriptEnabled" -> settings.javaScriptEnabled = value as Boolean
                "domStorageEnabled" -> settings.domStorageEnabled = value as Boolean
                "userAgentString" -> settings.userAgentString = value as String?
                "cacheMode" -> settings.cacheMode = value as Int
                "textZoom" -> settings.textZoom = value as Int
            }
        }
    }

    override fun stopLoading() = webView.stopLoading()

    fun clearCache(includeDiskFiles: Boolean) = webView.clearCache(includeDiskFiles)

    fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?) =
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)

    fun resumeTimers() = webView.resumeTimers()

    fun setDownloadListener(listener: DownloadListener?) = webView.setDownloadListener(listener)

    fun setHorizontalScrollbarOverlay(overlay: Boolean) {
        webView.setHorizontalScrollbarOverlay(overlay)
    }

    fun setVerticalScrollbarOverlay(overlay: Boolean) {
        webView.setVerticalScrollbarOverlay(overlay)
    }

    /** Replaces the client that reports progress to the loading-state listener. */
    fun setWebChromeClient(client: WebChromeClient) {
        webView.webChromeClient = client
    }

    fun setWebViewClient(client: WebViewClient) {
        this.client = client
    }
}
