package webview

import android.view.View
import android.webkit.ValueCallback
import com.navercorp.nid.webkit.PageLoadState
import com.navercorp.nid.webkit.UrlPattern
import urlmatch.LoadingStateListener
import urlmatch.UrlMatchCallback
import urlmatch.UrlPredicate

/**
 * A web view engine as the SDK's NidWebView drives it: loading, history, cookies, script, and URL
 * filters that run a callback when a loaded URL matches.
 */
interface NidWebViewDelegate {
    val url: String?

    val view: View

    fun addJavascriptInterface(jsInterface: Any)

    fun addPatternFilter(pattern: String, listener: UrlMatchCallback)

    fun addUrlFilter(filter: UrlPattern, listener: UrlMatchCallback)

    fun addUrlFilter(state: PageLoadState, filter: UrlPattern, listener: UrlMatchCallback)

    fun addUrlFilter(predicate: UrlPredicate, listener: UrlMatchCallback)

    fun addUrlFilter(state: PageLoadState, predicate: UrlPredicate, listener: UrlMatchCallback)

    fun canGoBack(): Boolean

    fun canGoForward(): Boolean

    fun clearHistory()

    fun destroy()

    fun evaluateJavascript(script: String, callback: ValueCallback<String?>?)

    fun getCookie(url: String): String

    fun goBack()

    /** Goes back one page when there is one; false when there is none. */
    fun goBackBy(): Boolean

    fun goForward()

    fun loadUrl(url: String)

    fun loadUrl(url: String, header: Map<String, String>)

    fun onPause()

    fun onResume()

    fun postUrl(url: String, postData: ByteArray)

    fun reload()

    fun removeCookie(url: String, vararg cookies: String)

    fun setCookie(url: String, cookies: String)

    fun setLoadingStateListener(listener: LoadingStateListener)

    fun setWebSettings(webSettings: Map<String, Any?>)

    fun stopLoading()
}
