/*
 * Hosts a login web page in a NidWebView and turns what happens on that page into activity
 * results. Callers build the launch Intent with getIntent or getIntentModalViewOnly, which can
 * append query parameters. onCreate reads those extras in initDefaultData and sets up the WebView:
 * either the Android WebView clients or a list of URL filters, plus the navigation bar, a resize
 * listener and a JavaScript bridge. It loads the validated URL last. Login outcomes arrive through
 * loginCallback and the view model's isLoginCompleted stream, and each ends as setResult plus
 * finish, a new page load or a reload. File-chooser callbacks wait in fields until
 * onActivityResult answers them.
 */
package com.navercorp.nid.browser

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.activity.NidActivityResultCode
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NLoginGlobalStatus
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionDefaultCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.databinding.NidWebBrowserActivityBinding
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import com.navercorp.nid.login.ui.widget.NidWebBrowserNavigationView
import com.navercorp.nid.webkit.NidWebView
import com.navercorp.nid.webkit.PageLoadState
import com.navercorp.nid.webkit.UrlPattern
import com.navercorp.nid.webkit.WebViewHelper
import java.util.StringTokenizer
import plugin.LoginPlugin
import viewmodel.NidWebBrowserViewModel
import webclient.NidBrowserWebChromeClient
import webclient.NidBrowserWebViewClient

class NidWebBrowserActivity : NidActivityBase() {

    companion object {
        const val TAG = "NidWebBrowserActivity"

        /**
         * Builds the launch Intent. With appendParams, ckey, rurl and url are appended only when
         * the URL lacks them after '?' or '&', and locale is appended every time. For example, a
         * URL with no query gains '?ckey=…', then '&rurl=…', '&url=…' and '&locale=…', because
         * param switches to '&' after the first append. Login extras are added only when
         * isForLogin is true, and the user agent only when it is non-empty.
         */
        fun getIntent(
            context: Context,
            linkUrl: String,
            appendParams: Boolean,
            isForLogin: Boolean = false,
            loginId: String? = null,
            loginType: LoginType? = null,
            userAgent: String? = null
        ): Intent {
            var urlToIntent = linkUrl
            if (appendParams) {
                val builder = StringBuilder(urlToIntent)

                // The first appended parameter needs '?' unless the URL already has a query.
                var param = "?"
                if (builder.contains("?")) {
                    param = "&"
                }

                var ckeyParam = "ckey="
                // Both '&ckey=' and '?ckey=' are checked, so the key counts as present at any
                // position in the query. A longer key such as 'xckey=' does not match, and ckey is
                // then still appended.
                if (!builder.contains("&$ckeyParam") && !builder.contains("?$ckeyParam")) {
                    builder.append(param).append(ckeyParam).append(LoginDefine.LINK_URL_CKEY)
                    param = "&"
                }

                var rurlParam = "rurl="
                if (!builder.contains("&$rurlParam") && !builder.contains("?$rurlParam")) {
                    builder
                        .append(param).append(rurlParam)
                        .append("http%3A%2F%2Fnid.naver.com%2Fcom.nhn.login_global%2Finweb%2Ffinish")

                    param = "&"
                }

                var urlParam = "url="
                if (!builder.contains("&$urlParam") && !builder.contains("?$urlParam")) {
                    builder
                        .append(param).append(urlParam)
                        .append("http%3A%2F%2Fnid.naver.com%2Fcom.nhn.login_global%2Finweb%2Ffinish")
                    param = "&"
                }

                val locale = DeviceUtil.getLocale(context)
                val localeParam = "locale="
                // Unlike the three keys above, locale is appended with no check for an existing
                // locale parameter.
                builder.append(param).append(localeParam).append(locale)

                urlToIntent = builder.toString()
            }

            val intent = Intent(context, NidWebBrowserActivity::class.java)
            intent.putExtra("LINK_URL_STRING", urlToIntent)
            if (!userAgent.isNullOrEmpty()) {
                intent.putExtra("USER_AGENT", userAgent)
            }
            if (isForLogin) {
                intent.putExtra("IS_FOR_LOGIN", isForLogin)
                intent.putExtra("LOGIN_ID", loginId)
                // loginType?.value stores null when no type is given. initDefaultData falls back
                // to LoginType.NONE when parsing this value fails or yields null.
                intent.putExtra("LOGIN_TYPE", loginType?.value)
            }

            return intent
        }

        fun getIntentModalViewOnly(
            context: Context,
            linkUrl: String,
            appendParams: Boolean,
            isForLogin: Boolean = false,
            loginId: String? = null,
            loginType: LoginType? = null,
            userAgent: String? = null
        ): Intent {
            // Same Intent as getIntent plus isCalledModalView, which initDefaultData copies into
            // the field of the same name.
            return getIntent(context, linkUrl, appendParams, isForLogin, loginId, loginType, userAgent).apply {
                putExtra("isCalledModalView", true)
            }
        }

        // Copies the string extras ("S.key=value") of an intent URL into a new Intent.
        internal fun intentFromIntentUrl(urlString: String): Intent {
            val intent = Intent()
            // Parsing starts right after '#Intent'. If the marker is missing, indexOf returns -1,
            // so the substring begins at index 6 of the URL (-1 + 7).
            val urlStringToConvert = urlString.substring(
                urlString.indexOf("#Intent") + "#Intent".length,
                urlString.length
            )

            StringTokenizer(urlStringToConvert, ";").run {
                while (hasMoreElements()) {
                    val token = nextToken()
                    val eqIndex = token.indexOf('=')
                    // Only 'S.' tokens that contain '=' become extras. For
                    // '#Intent;scheme=app;S.id=abc;end', 'scheme=app' and 'end' are skipped and
                    // the extra id=abc is added. Only the first '=' splits a token, so a value
                    // keeps any later '=' characters.
                    if (token.startsWith("S.") && eqIndex != -1) {
                        val key = token.substring(2, eqIndex)
                        val value = token.substring(eqIndex + 1)
                        NidLog.d(TAG, "key: $key, value : $value")
                        intent.putExtra(key, value)
                    }
                }
            }
            return intent
        }

        /**
         * Falls back to the default origin when the URL is null, fails
         * WebViewHelper.isNaverOrigin, or is a javascript: URL. Any other URL comes back
         * unchanged. The checks run in order, so a javascript: URL that passes the origin check
         * still falls back.
         */
        private fun validateUrl(url: String?): String {
            NidLog.d(TAG, "validateUrl(url) | url : $url")
            return when {
                url == null -> "https://nid.naver.com"

                !WebViewHelper.isNaverOrigin(url) -> "https://nid.naver.com"

                URLUtil.isJavaScriptUrl(url) -> "https://nid.naver.com"

                URLUtil.isHttpsUrl(url) -> url

                else -> url
            }
        }

        // Hides the navigation while the soft keyboard covers part of the window.
        private fun updateNavigationVisibility(
            container: LinearLayout,
            navigation: NidWebBrowserNavigationView
        ) {
            // The threshold scales on tall screens. A 2100-pixel root gives 2100 / 7 = 300, while
            // a 900-pixel root uses the fixed 100.
            val OPEN_KEYPAD_THRESHOLD = if (container.rootView.height > 1000) {
                container.rootView.height / 7
            } else {
                100
            }
            val r = Rect()
            container.getWindowVisibleDisplayFrame(r)
            val height = r.bottom - r.top

            // heightDiff is the part of the root outside the visible frame. With a 2100-pixel root
            // and a 1200-pixel frame it is 900, which is over 300, so the navigation is hidden.
            val heightDiff = container.rootView.height - height
            if (heightDiff > OPEN_KEYPAD_THRESHOLD) {
                navigation.visibility = View.GONE
            } else {
                navigation.visibility = View.VISIBLE
            }
        }

        /**
         * Used by loadUrl on the non-Android WebView path, where the call is posted through
         * runOnUiThread.
         */
        private fun loadUrlInWebView(webview: NidWebView, url: String) {
            NidLog.d(TAG, "loadUrl(url) in XwhaleWebView")
            webview.loadUrl(url)
        }
    }

    //region fields

    internal lateinit var binding: NidWebBrowserActivityBinding
    /**
     * Start URL, set by initDefaultData or setUrl and loaded once at the end of onCreate.
     */
    private var url: String? = null
    /**
     * Applied to the WebView settings only on the Android WebView path, and only when non-empty.
     */
    private var customUserAgent: String? = null

    /**
     * True when launched with IS_FOR_LOGIN. downloadCallback then opens no external viewer.
     */
    var isLoginWebView: Boolean = false

    /**
     * onActivityResult clears this flag and skips the reload when the started login did not leave
     * the user logged in.
     */
    var mIsLoginActStarted: Boolean = false
    var tryingNaverId: String? = null
    var isCalledModalView: Boolean = false
    var registeringSuccess: Boolean = false
    /**
     * Pending file-chooser callbacks for request codes 1100 and 1101. onActivityResult answers
     * each one once and then sets it to null.
     */
    var filePathCallback: ValueCallback<Uri?>? = null
    var filePathCallbackUpperLollipop: ValueCallback<Array<Uri>?>? = null
    /**
     * Stays NONE unless initDefaultData reads a login type for a login web view.
     */
    var tryingLoginType: LoginType = LoginType.NONE
    /**
     * Activity-scoped view model whose isLoginCompleted stream is observed in
     * observeLoginCompleted.
     */
    internal val viewModel: NidWebBrowserViewModel by viewModels()
    /**
     * Created on first use, not at construction.
     */
    internal val broadcastSender: NidBroadcastSender by lazy { NidBroadcastSender(this) }

    //endregion fields

    //region methods

    internal val webViewHelper = LoginPlugin(this)

    /**
     * Handles three cases. Code 1100 answers the single-Uri file callback, and 1101 answers the
     * multi-Uri callback through FileChooserParams.parseResult. Any other code reloads the page,
     * unless a started login ended logged out.
     */
    @SuppressLint("NewApi")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (1100 == requestCode) {
            if (filePathCallback == null) {
                return
            }

            // A cancelled pick or missing data still answers the callback, with null.
            val result: Uri? =
                if (data == null || resultCode != RESULT_OK) null
                else data.data

            filePathCallback?.onReceiveValue(result)
            // Cleared after use, so a later result cannot answer the same chooser twice.
            filePathCallback = null

        } else if (1101 == requestCode) {
            if (filePathCallbackUpperLollipop == null) {
                return
            }
            filePathCallbackUpperLollipop?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(resultCode, data)
            )
            filePathCallbackUpperLollipop = null

        } else {
            super.onActivityResult(requestCode, resultCode, data)
            NidLog.d(TAG, "no reload? $mIsLoginActStarted, isLoggedIn? : ${NidLoginManager.isLoggedIn()}")

            // a started login that did not end logged in leaves the page as it is
            if (mIsLoginActStarted) {
                if (!NidLoginManager.isLoggedIn()) {
                    mIsLoginActStarted = false
                    return
                }
                mIsLoginActStarted = false
            }

            // Reached for any other request code when no login was pending, or after a login that
            // succeeded.
            binding.webView.reload()
        }
    }

    /**
     * Walks back through the WebView history first. Only when there is no history does the
     * activity handle back the normal way.
     */
    override fun onBackPressed() {
        binding.webView.run {
            if (canGoBack()) {
                goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Only logs; no views or state are rebuilt here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        NidLog.d(TAG, "called onConfigurationChanged()")
        NidLog.d(TAG, "onConfigurationChanged() | newConfig : $newConfig")
    }

    /**
     * Order matters here. requestWindowFeature must come before setContentView. initDefaultData
     * must run before the WebView setup reads customUserAgent. The URL is loaded last, so clients,
     * filters and the JavaScript bridge are in place for the first page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NidLog.d(TAG, "onCreate()")
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = NidWebBrowserActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Hidden until setLoadingBarVisibility shows it.
        binding.loadingBar.visibility = View.GONE

        initDefaultData()

        NidLog.d(TAG, "called setWebView()")

        binding.webView.run {
            // Set WebView
            if (isAndroidWebView) {
                NidLog.d(TAG, "called setAndroidWebView()")

                if (!TextUtils.isEmpty(customUserAgent)) {
                    getSettings()?.userAgentString = customUserAgent
                }

                // LOAD_CACHE_ELSE_NETWORK serves cached pages even when stale and uses the network
                // only on a cache miss.
                getSettings()?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                setWebViewClient(NidBrowserWebViewClient(this@NidWebBrowserActivity, this, logoutCallback, loginCallback))
                setWebChromeClient(NidBrowserWebChromeClient(this@NidWebBrowserActivity))
                setDownloadListener(downloadCallback)

            } else {
                NidLog.d(TAG, "called setXwhaleWebView()")

                NidLog.d(TAG, "called setUrlFilter()")

                // redirection to application
                addUrlFilter(UrlPattern("intent"), IntentUrlHandler(this@NidWebBrowserActivity))
                addUrlFilter(ActivityFinalUrlPredicate(this@NidWebBrowserActivity), LoginWebViewFinishHandler(this@NidWebBrowserActivity))
                addUrlFilter(SnsUpdateUrlPredicate(this@NidWebBrowserActivity), IdpUpdateFinishCallback(this@NidWebBrowserActivity))
                addUrlFilter(ActivitySnsJoinSuccessPredicate(this@NidWebBrowserActivity), ActivityIdpJoinFinishCallback(this@NidWebBrowserActivity))
                addUrlFilter(ActivitySnsJoinRequestUpdatePredicate(this@NidWebBrowserActivity), ActivityIdpJoinCompletionCallback(this@NidWebBrowserActivity))
                addUrlFilter(ActivitySoundCaptchaPredicate(this@NidWebBrowserActivity), SoundCaptchaUrlHandler(this@NidWebBrowserActivity))
                addUrlFilter(ActivitySchemeLoginConfirmPredicate(this@NidWebBrowserActivity), ActivityResultOkFinishCallback(this@NidWebBrowserActivity))
                addUrlFilter(LoginUrlPredicate2(this@NidWebBrowserActivity), LoginUrlHandler(this@NidWebBrowserActivity))
                addUrlFilter(AuthFinalUrlPredicate(this@NidWebBrowserActivity), SecondAuthUrlHandler(this@NidWebBrowserActivity))
                // From here on, each filter also passes a PageLoadState, PageFinished for the next
                // two and PageStarted for the last two. The filters above pass none.
                addUrlFilter(PageLoadState.PageFinished, RegistrationViewPredicate(this@NidWebBrowserActivity), ClearHistoryHandler(this))
                addUrlFilter(PageLoadState.PageFinished, RegisteringSuccessPredicate(this@NidWebBrowserActivity), NoOpUrlHandler())
                addUrlFilter(PageLoadState.PageStarted, FinalUrlPredicate(this@NidWebBrowserActivity), ActivityFinishHandler(this@NidWebBrowserActivity))
                addUrlFilter(PageLoadState.PageStarted, ActivityLoginUrlPredicate(this@NidWebBrowserActivity), LoginUrlProcessingHandler(this@NidWebBrowserActivity))

                NidLog.d(TAG, "called setWebStateListener()")
            }
        }

        NidLog.d(TAG, "called setNavigator()")
        // Set Navigator
        binding.navigation.setCallback(UrlFilter(binding.webView, this))
        // Set ResizeListener()
        setResizeListener()

        //set js interface
        binding.webView.addJavascriptInterface(NidApiJsBridge(this@NidWebBrowserActivity))

        observeLoginCompleted()

        // uiMode and UI_MODE_NIGHT_YES is non-zero in night mode. Each force-dark setting is then
        // applied only if the WebView supports that feature, and the page's own dark theme is
        // preferred over automatic darkening.
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_YES != 0) {
            binding.webView.getSettings()?.let { settings ->
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK))
                    WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON)
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY))
                    WebSettingsCompat.setForceDarkStrategy(settings, WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING)
            }
        }

        // validateUrl never returns null, so url is null here only if setUrl cleared it.
        url?.let { url ->
            NidLog.d(TAG, "loadUrl : $url")
            loadUrl(url)
        }
    }

    /**
     * The WebView is stopped and detached from its container before destroy, and super.onDestroy
     * runs last.
     */
    override fun onDestroy() {
        with(binding.webView) {
            stopLoading()
            binding.container.removeView(this)
            removeAllViews()
            clearCache(true)
            destroy()
        }

        super.onDestroy()
    }

    /**
     * Clears and destroys the WebView when the window detaches, separately from onDestroy.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        with(binding.webView) {
            removeAllViews()
            clearCache(true)
            destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    /**
     * resumeTimers undoes any earlier pauseTimers, which in the WebView API affects every WebView
     * in the process, before this view resumes.
     */
    override fun onResume() {
        super.onResume()
        binding.webView.run {
            resumeTimers()
            onResume()
        }
    }

    /**
     * Public so that objects holding this activity can drive the loading bar.
     */
    fun setLoadingBarProgress(progress: Int) {
        binding.loadingBar.progress = progress
    }

    fun setLoadingBarVisibility(visibility: Int) {
        binding.loadingBar.visibility = visibility
    }

    /**
     * Only stores the URL. It is loaded at the end of onCreate, so a call after that has no
     * visible effect.
     */
    fun setUrl(url: String?) {
        NidLog.d(TAG, "called setUrl(url) : $url")
        this.url = url
    }

    //region callbacks
    internal val logoutCallback: LogoutEventCallback = object : LogoutEventCallback {
        override fun onLogoutStart() {
            showProgress(R.string.nloginglobal_signin_logging_out, null)
        }

        override fun onLogoutResult(isSuccess: Boolean) {
            hideProgress()
            binding.webView.reload()
        }
    }

    /**
     * Passed to NidBrowserWebViewClient. Each result first hides the progress shown in
     * onRequestStart.
     */
    internal val loginCallback: NaverLoginConnectionDefaultCallBack =
        object : NaverLoginConnectionDefaultCallBack(this) {
            override fun onRequestStart(loginType: LoginType?, id: String?) {
                super.onRequestStart(loginType, id)
                NidLog.d(
                    TAG,
                    """
                webAuthCallback - onRequestStart()
                loginType : $loginType
                tryId : $id
            """.trimIndent()
                )
                showProgress(R.string.nloginglobal_signin_signing_in, null)
            }

            override fun onResult(
                loginType: LoginType?,
                tryId: String?,
                result: LoginResult
            ) {
                super.onResult(loginType, tryId, result)
                NidLog.d(
                    TAG,
                    """
                webAuthCallback - onResult()
                loginType : $loginType
                tryId : $tryId
                loginResult : $result
            """.trimIndent()
                )

                hideProgress()

                val webView = binding.webView
                val url = result.mLoginResultInfo.mInAppViewUrl

                // On success the result code is RESULT_OK every time; only the extras depend on
                // where the activity was called from.
                if (result.isLoginSuccess) {
                    val finishedSuccess = runCatching {
                        if (NLoginGlobalUIManager.isCalledFromSelectingIdActivities(this@NidWebBrowserActivity)) {
                            NidLog.i(TAG, "onResult() | isCalledFromSelectingIdActivities")
                            val intent = Intent()
                            intent.putExtra(
                                "selected_id",
                                result.mAccountInfo.mEffectiveId
                            )
                            intent.putExtra("IS_LOGIN_SUCCESS", true)
                            setResult(RESULT_OK, intent)
                            NidLog.i(TAG, "onResult() | setResult(RESULT_OK, intent)")
                        } else {
                            NidLog.i(TAG, "onResult() | setResult(RESULT_OK)")
                            val intent = Intent()
                            intent.putExtra("IS_LOGIN_SUCCESS", true)
                            setResult(RESULT_OK, intent)
                        }
                    }

                    // If building the extras throws, RESULT_OK is still set, without extras.
                    finishedSuccess.onFailure {
                        NidLog.i(TAG, "onResult() | setResult(RESULT_OK) in onFailure")
                        setResult(RESULT_OK)
                    }

                    // An in-app URL from the result takes priority. The global success handler
                    // runs only when it reports ready. Otherwise the activity finishes.
                    if (!url.isNullOrEmpty() && url.isNotEmpty()) {
                        NidLog.i(TAG, "onResult() | url is not empty")
                        loadUrl(url)
                    } else if (NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess?.getReadyStatus() == true) {
                        NidLog.i(
                            TAG,
                            "onResult() | mGlobalLoginUIHandlerOnLoginSuccess"
                        )
                        NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess?.run(
                            this@NidWebBrowserActivity
                        )
                    } else {
                        NidLog.i(TAG, "onResult() | finish");
                        finish()
                    }

                } else {
                    // runCatching is inline, so the return inside it leaves onResult and keeps the
                    // returned HTML on screen. Exceptions thrown here are only logged.
                    runCatching {
                        if (LoginResult.LoginResultType.XML_PARSING_FAIL == result.mLoginResultInfo.mResultCode) {
                            if (result.mContent.contains("html")) {
                                NidLog.i(TAG, "onResult() | content contains html")
                                // The current page URL is the base, so relative links in the
                                // returned HTML resolve against it.
                                webView.loadDataWithBaseURL(
                                    webView.url,
                                    result.mContent,
                                    "text/html",
                                    null,
                                    null
                                )
                                return
                            }
                        }
                    }.onFailure { e ->
                        NidLog.i(TAG, "xml parsing fail : ${e.message}")
                    }

                    val msg = result.mLoginResultInfo.mResultText
                    NidLog.i(TAG, "onResult() | msg : $msg")

                    // With neither a URL nor a message, nothing happens and the activity stays
                    // open.
                    if (!url.isNullOrEmpty() && url.isNotEmpty()) {
                        NidLog.i(TAG, "onResult() | url is not empty")
                        loadUrl(url)
                    } else if (!msg.isNullOrEmpty() && msg.isNotEmpty()) {
                        NidLog.i(TAG, "onResult() | msg is not empty")
                        // These extra keys begin with a space, so readers must use exactly the
                        // same strings.
                        val intent = Intent().apply {
                            putExtra(
                                " RESULT_CODE",
                                result.mLoginResultInfo.mResultCode
                            )
                            putExtra(
                                " RESULT_TITLE",
                                result.mLoginResultInfo.mResultTitle
                            )
                            putExtra(
                                " RESULT_TEXT",
                                result.mLoginResultInfo.mResultText
                            )
                        }

                        // Failure is reported with the custom NID_WEB_VIEW_AUTH_FAIL code, not
                        // RESULT_CANCELED.
                        setResult(
                            NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL,
                            intent
                        )

                        finish()
                    }
                }
            }
        }

    /**
     * Tries to open a download in an external viewer matched by its MIME type.
     */
    private val downloadCallback = DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse(url), mimetype)
        NidLog.d(TAG, "CAPTCHA maybe!!! url : $url, mimetype : $mimetype")

        // the login web view opens no external viewer
        if (isLoginWebView) {
            return@DownloadListener
        }

        runCatching {
            startActivity(intent)
        }.onFailure { e ->
            e.printStackTrace()

            runCatching {
                // setData clears the type set earlier, so the retry lets the system match on the
                // URL alone. Both failures are only printed.
                intent.data = Uri.parse(url)
                startActivity(intent)
            }.onFailure { e ->
                e.printStackTrace()
            }
        }
    }
    //endregion callbacks

    private fun setResizeListener() {
        NidLog.d(TAG, "called setResizeListener()")

        val container = binding.container
        val navi = binding.navigation

        // Runs on every global layout, so the navigation follows the keyboard without a separate
        // keyboard callback. The listener is never removed.
        container.viewTreeObserver.addOnGlobalLayoutListener {
            updateNavigationVisibility(
                container,
                navi
            )
        }
    }

    /**
     * Reads all six extras that getIntent writes. The login id and type are read only when
     * IS_FOR_LOGIN is set, matching how getIntent writes them.
     */
    private fun initDefaultData() {
        NidLog.d(TAG, "initDefaultData()")

        url = validateUrl(intent.getStringExtra("LINK_URL_STRING"))
        customUserAgent = intent.getStringExtra("USER_AGENT")
        isLoginWebView = intent.getBooleanExtra("IS_FOR_LOGIN", false)
        isCalledModalView = intent.getBooleanExtra("isCalledModalView", false)

        NidLog.d(
            TAG,
            """
            initDefaultData()
            url : $url
            mCustomUserAgent : $customUserAgent
            isLoginWebView : $isLoginWebView
            isCalledModalView : $isCalledModalView
        """.trimIndent()
        )

        if (isLoginWebView) {
            // A null result trips !!, and that or any parse error falls back to NONE.
            tryingLoginType = try {
                LoginType.fromString(intent.getStringExtra("LOGIN_TYPE"))!!
            } catch (e: Exception) {
                LoginType.NONE
            }

            tryingNaverId = intent.getStringExtra("LOGIN_ID")

            NidLog.d(TAG, "id : $tryingNaverId")
            NidLog.d(TAG, "loginType : $tryingLoginType")
            NidLog.d(
                TAG,
                """
                initDefaultData()
                isLoginWebView : $isLoginWebView
                tryingLoginType : $tryingLoginType
                tryingNaverId : $tryingNaverId
                """.trimIndent()
            )
        }
    }

    /**
     * Only non-auth login completions go to webViewHelper; auth logins are ignored here.
     */
    private fun observeLoginCompleted() {
        viewModel.isLoginCompleted.observe(this) {
            if (!it.isAuthLogin) {
                webViewHelper.processLoginResult(this, it)
            }
        }
    }

    /**
     * Both paths load the same URL. Only the non-Android path goes through runOnUiThread, which
     * runs at once when already on the UI thread.
     */
    private fun loadUrl(url: String) {
        NidLog.d(TAG, "called loadUrl(url) : $url")

        binding.webView.run {
            if (isAndroidWebView) {
                NidLog.d(TAG, "loadUrl(url) in AndroidWebView")
                loadUrl(url)

            } else {
                runOnUiThread {
                    loadUrlInWebView(this, url)
                }
            }
        }
    }
    //endregion methods
}
