/*
 * Hosts a NidWebView in an activity, sends the URLs it loads to predicate-and-handler pairs, and
 * gives plugins helpers that load pages and run script on the UI thread. onCreate must run first.
 * It inflates the layout, creates the LoginPlugin that the predicates read, registers the URL
 * filters and the loading listener, and then reads the link URL from the intent. Back presses step
 * through the web history before a two-press exit with the configured cancel result. The logout
 * listener shows progress while a logout runs and reloads the page when it ends, and pause and
 * stop hide that progress again.
 */
package com.navercorp.nid.browser

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.webkit.NidWebView
import com.navercorp.nid.webkit.PageLoadState
import com.navercorp.nid.webkit.UrlPattern
import java.util.StringTokenizer
import plugin.LoginPlugin

open class XwhaleWebViewBase : NidActivityBase() {

    /**
     * This is set in onCreate before the URL filters are added, and LoginUrlPredicate reads it on
     * every check, so reading it before onCreate would throw for an uninitialized lateinit.
     */
    internal lateinit var loginPlugin: LoginPlugin
    private lateinit var wholeView: LinearLayout
    private var url: String? = null
    private var loginType = LoginType.NONE
    private var loginWebView = false
    /**
     * Result code sent by the double-back exit. It is 0 unless setCancelResultCode changes it.
     */
    private var cancelResultCode = 0
    /**
     * Holds the time of the last arming press. Because it starts at 0, the first press after
     * launch only arms the exit.
     */
    private var lastBackPressedTime: Long = 0

    lateinit var webView: NidWebView
    val container: ViewGroup? by lazy(ContainerViewProvider(this))

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Web history is used up before the exit logic, so the activity can only close from
            // the first page.
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                // For example, a press at 10,000 ms arms the exit. A second press at 11,500 ms is
                // within 12,000 ms and finishes the activity, while one at 12,500 ms re-arms
                // instead.
                val currentTime = System.currentTimeMillis()

                // The first press only arms the exit; a second press within two seconds finishes
                if (currentTime > lastBackPressedTime + 2000) {
                    lastBackPressedTime = currentTime
                } else if (currentTime <= lastBackPressedTime + 2000) {
                    setResult(cancelResultCode)
                    finish()
                }
            }
        }
    }

    internal val logoutListener = object : LogoutEventCallback {
        override fun onLogoutStart() {
            showProgress(R.string.nloginglobal_signin_logging_out, null)
        }

        // The page reloads whether or not the logout succeeded, so it shows the current session
        // either way.
        override fun onLogoutResult(isSuccess: Boolean) {
            hideProgress()
            webView.reload()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The layout must be set before the findViewById calls below, which are forced non-null.
        setContentView(R.layout.xwhale_webivew_base)
        onBackPressedDispatcher.addCallback(this@XwhaleWebViewBase, backPressedCallback)

        NidLog.d(TAG, "called init()")

        loginPlugin = LoginPlugin(this)

        wholeView = findViewById(R.id.wholeView)!!
        webView = findViewById(R.id.webView)!!

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        NidLog.d(TAG, "called initUrlFilter()")
        // Each filter pairs a URL predicate with the handler that runs when it matches. The
        // three-argument form ties the check to a PageLoadState.
        webView.apply {
            addUrlFilter(UrlPattern("intent"), PluginIntentUrlHandler(this@XwhaleWebViewBase))
            addUrlFilter(LoginPluginFinalUrlPredicate(this@XwhaleWebViewBase), WebViewFinishCallback(this@XwhaleWebViewBase))
            addUrlFilter(LoginPluginSnsUserUpdateSuccessPredicate(this@XwhaleWebViewBase), ActivityIdpUpdateFinishCallback(this@XwhaleWebViewBase))
            addUrlFilter(LoginPluginSnsJoinSuccessPredicate(this@XwhaleWebViewBase), WebViewIdpJoinFinishCallback(this@XwhaleWebViewBase))
            addUrlFilter(LoginPluginSnsJoinRequestUpdatePredicate(this@XwhaleWebViewBase), WebViewIdpJoinCompletionCallback(this@XwhaleWebViewBase))
            addUrlFilter(SoundCaptchaUrlPredicate(this@XwhaleWebViewBase), SoundCaptchaUrlHandler(this@XwhaleWebViewBase))
            addUrlFilter(SchemeLoginConfirmPredicate(this@XwhaleWebViewBase), FinishWithResultHandler(this@XwhaleWebViewBase))
            addUrlFilter(PluginLoginUrlPredicate(this@XwhaleWebViewBase), PluginLoginUrlHandler(this@XwhaleWebViewBase))
            addUrlFilter(PageLoadState.PageFinished, PluginRegistrationViewPredicate(this@XwhaleWebViewBase), WebViewClearHistoryHandler(this@XwhaleWebViewBase))
            addUrlFilter(PageLoadState.PageFinished, PluginRegisteringSuccessPredicate(this@XwhaleWebViewBase), EmptyUrlHandler())
            addUrlFilter(PageLoadState.PageStarted, PluginFinalUrlPredicate(this@XwhaleWebViewBase), FinishHandler(this@XwhaleWebViewBase))
            addUrlFilter(PageLoadState.PageStarted, LoginUrlPredicate(this@XwhaleWebViewBase), LoginPluginUrlMatcher(this@XwhaleWebViewBase))
        }

        NidLog.d(TAG, "called initWebStateListener()")
        webView.setLoadingStateListener(WebViewPageStartedListener(this))

        initDefaultData()
    }

    /**
     * Tears down the web view before super: it stops loading, detaches the view from wholeView,
     * drops its children, clears its cache and then destroys it.
     */
    override fun onDestroy() {
        webView.run {
            stopLoading()
            wholeView.removeView(view)
            removeAllViews()
            clearCache(true)
            destroy()
        }

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        webView.onPause()
        // Hides any progress dialog left over from a logout when the activity leaves the
        // foreground.
        hideProgress()
    }

    override fun onResume() {
        super.onResume()

        webView.onResume()
    }

    override fun onStop() {
        super.onStop()
        hideProgress()
    }

    private fun initDefaultData() {
        NidLog.d(TAG, "called initDefaultData()")

        // This is null when the intent has no LINK_URL_STRING extra.
        url = intent.getStringExtra("LINK_URL_STRING")
        NidLog.d(TAG, "initDefaultData() | url : $url")
    }

    /**
     * Null or empty URLs are ignored. Loading runs on the UI thread, as WebView calls require, so
     * callers may be on any thread.
     */
    fun loadUrl(url: String?) {
        NidLog.d(TAG, "called loadUrl(url) : $url")
        if (url != null && url.isNotEmpty()) {
            runOnUiThread {
                NidLog.d(TAG, "loadUrl(url) : $url")
                webView.loadUrl(url)
            }
        }
    }

    fun loadUrl(url: String?, postData: String?) {
        NidLog.d(TAG, "called loadUrl(url, postData)")
        NidLog.d(TAG, "loadUrl(url, postData) | url : $url")
        NidLog.d(TAG, "loadUrl(url, postData) | postData : $postData")

        if (url != null && url.isNotEmpty()) {
            runOnUiThread {
                // When a body is given, the page is posted with postData's UTF-8 bytes. Without
                // one, it falls back to a plain load.
                if (postData != null) {
                    webView.postUrl(url, postData.toByteArray())
                } else {
                    webView.loadUrl(url)
                }
            }
        }
    }

    fun loadUrl(url: String?, header: Map<String, String>?) {
        NidLog.d(TAG, "called loadUrl(url, header)")
        NidLog.d(TAG, "loadUrl(url, header) | url : $url")
        NidLog.d(TAG, "loadUrl(url, header) | header : $header")

        // Unlike the other overloads, this one also skips the load when the header map is null.
        if (url != null && url.isNotEmpty() && header != null) {
            runOnUiThread { webView.loadUrl(url, header) }
        }
    }


    fun addJavascriptInterface(jsInterface: Any) {
        webView.addJavascriptInterface(jsInterface)
    }

    fun evaluateJavascript(script: String) {
        runOnUiThread {
            // The null callback throws away the script's result.
            webView.evaluateJavascript(script, null)
        }
    }

    fun post(action: () -> Unit) {
        webView.post { action.invoke() }
    }

    fun isLoginWebView(): Boolean {
        return this.loginWebView
    }

    fun setCancelResultCode(resultCode: Int) {
        this@XwhaleWebViewBase.cancelResultCode = resultCode
    }

    fun setLoginWebView(loginWebView: Boolean) {
        this.loginWebView = loginWebView
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    /**
     * Has the same effect as setUrl: both overwrite the stored URL that getUrl returns.
     */
    fun setURL(url: String?) {
        this.url = url
    }

    fun getUrl(): String? {
        return this.url
    }

    // Builds an Intent carrying the "S.<key>=<value>" string extras found after "#Intent" in the URL
    internal fun intentFromIntentUrl(uri: String): Intent {
        // Skips the 7 characters of "#Intent". If the marker is absent, indexOf gives -1 and
        // parsing starts at index 6. For example, "x#Intent;S.key=a=b;end" yields the tokens
        // "S.key=a=b" and "end". Only the first becomes an extra, with key "key" and value "a=b",
        // because only the first '=' splits a token.
        val data = uri.substring(uri.indexOf("#Intent") + 7, uri.length)
        val intent = Intent()
        val tokenizer = StringTokenizer(data, ";")

        while (tokenizer.hasMoreElements()) {
            val token = tokenizer.nextToken()

            val value: String
            val separatorPos = token.indexOf('=')

            if (token.startsWith("S.") && separatorPos != -1) {
                val name = token.substring(2, separatorPos)
                value = token.substring(separatorPos + 1)
                NidLog.d("NidWebViewClient", "key: $name, value : $value")
                intent.putExtra(name, value)
            }
        }
        return intent
    }

    companion object {
        const val TAG = "XwhaleWebViewBase"
    }
}
