/*
 * Turns JavaScript calls from the browser page into native actions on the web browser activity.
 * The annotated overrides at the top only forward to the inherited listener defaults. The listener
 * methods handle join completion, passkey registration and requests, and privacy authentication,
 * and usually end by finishing the activity or setting its result. Passkey work is posted to the
 * activity's WebView and runs only when the page's current URL passes the origin check in the
 * companion helpers.
 */
package com.navercorp.nid.browser

import android.app.Activity
import android.webkit.JavascriptInterface
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.browser.webkit.js.OnNidApiJSListener
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.passkey.domain.js.PasskeyJs
import com.navercorp.nid.nelo.NidNelo
import com.navercorp.nid.utils.NidJSONObject
import com.navercorp.nid.webkit.NidWebView
import com.navercorp.nid.webkit.WebViewHelper
import com.navercorp.nid.webkit.annotation.NidAbsJSInterface

class NidApiJsBridge(
    private val activity: NidWebBrowserActivity
) : OnNidApiJSListener {

    /********************************************************************************
     * JS Native Cookie
     ********************************************************************************/
    @NidAbsJSInterface(name = "checkUrl")
    override fun checkUrl(url: String?) {
        // Forwards unchanged to the OnNidApiJSListener default; this override and the ones below
        // it add only the NidAbsJSInterface annotation.
        super.checkUrl(url)
    }

    @NidAbsJSInterface(name = "checkPackage")
    override fun checkPackage(packageName: String?) {
        super.checkPackage(packageName)
    }

    @NidAbsJSInterface(name = "checkAllPackages")
    override fun checkAllPackages(param: String?) {
        super.checkAllPackages(param)
    }

    @NidAbsJSInterface(name = "uninstallPackage")
    override fun uninstallPackage(packageName: String?) {
        super.uninstallPackage(packageName)
    }

    @NidAbsJSInterface(name = "checkFile")
    override fun checkFile(filePath: String?) {
        super.checkFile(filePath)
    }

    @NidAbsJSInterface(name = "checkFiles")
    override fun checkFiles(param: String?) {
        super.checkFiles(param)
    }

    @NidAbsJSInterface(name = "joinAndChangePassword")
    override fun joinAndChangePassword(userId: String?) {
        super.joinAndChangePassword(userId)
    }

    @NidAbsJSInterface(name = "joinCanceled")
    override fun joinCanceled() {
        super.joinCanceled()
    }

    @NidAbsJSInterface(name = "updateAgreementStatus")
    override fun updateAgreementStatus(json: String?) {
        super.updateAgreementStatus(json)
    }

    @NidAbsJSInterface(name = "cancelAgreementFlow")
    override fun cancelAgreementFlow() {
        super.cancelAgreementFlow()
    }

    /********************************************************************************
     * JS Native Listener
     ********************************************************************************/
    @JavascriptInterface
    override fun joinCompleted(json: String?) {
        // The raw payload is logged before any check, so a blank payload is recorded too.
        NidLog.d(TAG, """
                    joinCompleted()
                    _json : $json
                """.trimIndent())

        // A null, empty or whitespace-only payload closes the screen without trying to log in.
        if (json.isNullOrBlank()) {
            NidLog.d(TAG, "joinCompleted()\njson is null, finish activity.")
            activity.finish()
        } else {
            // If another simple login account cannot be added, the screen closes before parsing,
            // so the token is never used.
            if (NidAccountManager.isAbleAddingSimpleLoginAccount(activity).not()) {
                NidLog.i(TAG, "joinCompleted()\n현재 간편로그인 등록이 불가능한 상태면 로그인 처리 없이 뷰만 종료한다.")
                activity.finish()
                return
            }

            // Parsing and the login call share one runCatching, so an exception from either one
            // logs a parse failure and finishes the activity.
            runCatching {
                val obj = NidJSONObject(json)
                val loginToken = obj.getStringOrNull("loginToken")
                val url = obj.getStringOrNull("url")
                val status = obj.getStringOrNull("status")

                NidLog.d(
                    TAG,
                    """
                        joinCompleted()
                        loginToken : $loginToken
                        url : $url
                        status : $status
                    """.trimIndent()
                )

                // The login-start message goes out for every payload that parses, before status is
                // checked, not only for status login.
                activity.broadcastSender.messageLoginStart(null)
                // For example, status login with loginToken t asks the view model for the login
                // result of t. Status join, or login with no token, only logs, and the activity
                // stays open; url is only ever logged.
                when (status) {
                    "login" -> loginToken?.let { activity.viewModel.getLoginResult(it) }
                    else -> NidLog.d(TAG, "status is not login | status : $status")
                }
            }.onFailure {
                NidLog.d(TAG, "json parsing failed.")
                activity.finish()
            }
        }
    }

    @JavascriptInterface
    override fun registerPasskeyCredential(json: String?) {
        NidNelo.info(TAG, """
                    registerPasskeyCredential()
                    json : $json
                """.trimIndent()
        )

        // JavascriptInterface calls arrive on a WebView background thread, so the work is posted
        // to the WebView instead of running here; runCatching only covers the posting step.
        runCatching {
            with(activity.binding.webView) {
                post { runPasskeyRegistration(this, activity, json) }
            }
        }
    }

    @JavascriptInterface
    override fun requestPasskeyCredential(json: String?) {
        NidNelo.info(TAG, """
                    requestPasskeyCredential()
                    json : $json
                """.trimIndent()
        )

        // Uses the same posting pattern as registration, but the request path passes no
        // ScriptEvaluator to PasskeyJs.
        runCatching {
            with(activity.binding.webView) {
                post { runPasskeyRequest(this, activity, json) }
            }
        }
    }

    @JavascriptInterface
    override fun onPrivacyAuthCompleted(json: String?) {
        NidNelo.info(TAG, """
                    onPrivacyAuthCompleted()
                    json : $json
                """.trimIndent()
        )

        // A null or empty payload counts as a cancel. Unlike joinCompleted, a whitespace-only
        // string goes on to parsing.
        if (json.isNullOrEmpty()) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
            return
        }

        val nidJsonObject = NidJSONObject(json)
        // A missing isSuccess key defaults to false, so only an isSuccess of true gives RESULT_OK;
        // the activity finishes either way.
        if (nidJsonObject.getBooleanOrDefault("isSuccess", false)) {
            activity.setResult(Activity.RESULT_OK)
        } else {
            activity.setResult(Activity.RESULT_CANCELED)
        }
        activity.finish()
    }

    companion object {
        /**
         * The tag reuses the activity's name, so bridge logs appear under the activity's tag.
         */
        private const val TAG = "NidWebBrowserActivity"

        private fun runPasskeyRegistration(
            nidWebView: NidWebView,
            activity: NidWebBrowserActivity,
            json: String?
        ) {
            // The page URL is read when the posted block runs; if no URL is loaded, nothing
            // happens.
            val url = nidWebView.url ?: return

            // PasskeyJs is called only when WebViewHelper.isNaverOrigin accepts the URL, and the
            // ScriptEvaluator wraps this same WebView.
            if (WebViewHelper.isNaverOrigin(url)) {
                PasskeyJs.registerPasskeyCredential(
                    activity,
                    json,
                    ScriptEvaluator(nidWebView)
                )
            }
        }

        private fun runPasskeyRequest(
            nidWebView: NidWebView,
            activity: NidWebBrowserActivity,
            json: String?
        ) {
            val url = nidWebView.url ?: return

            if (WebViewHelper.isNaverOrigin(url)) {
                // The request uses the same URL and origin gate as registration and forwards the
                // activity and raw JSON.
                PasskeyJs.requestPasskeyCredential(activity, json)
            }
        }
    }
}
