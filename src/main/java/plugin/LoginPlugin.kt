package plugin

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import com.navercorp.nid.activity.NidActivityRequestCode
import com.navercorp.nid.browser.LoginCompletedObserver
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.cookie.NidCookieManager
import viewmodel.NidWebBrowserViewModel

/**
 * Tells the in-app browser which of the sign-in service's pages a URL is, and takes over the ones
 * that belong to the native login. Pages are matched on the sign-in host the SDK is set to
 * (NidCookieManager.URI_HTTPS_NID_NAVER), whatever the scheme.
 */
class LoginPlugin(private val activity: Activity) {
    private val signInHost: String
        get() = Uri.parse(NidCookieManager.URI_HTTPS_NID_NAVER).authority.orEmpty()

    /** The URL without its scheme, lowercased: "host[:port]/path?query". */
    private fun address(url: String?): String? = url?.substringAfter("://", "")?.takeIf { it.isNotEmpty() }?.lowercase()

    private fun isSignInPage(url: String?, path: String, prefix: Boolean = false): Boolean {
        val address = address(url) ?: return false
        val page = (signInHost + path).lowercase()
        return if (prefix) address.startsWith(page) else address == page
    }

    fun isFinalUrl(url: String?): Boolean {
        if (url == null) return false
        // The service's portal pages (m. and www. beside the sign-in host) end a web login too.
        val parent = signInHost.substringAfter('.', "")
        val host = Uri.parse(url).host?.lowercase()
        return isSignInPage(url, FINAL_PATH) ||
            (parent.isNotEmpty() && (host == "m.$parent" || host == "www.$parent")) ||
            isSignInPage(url, "/nidlogin.login?svctype=262144&url=", true) ||
            isSignInPage(url, "/nidlogin.login?svctype=262144&locale=en_us", true)
    }

    /**
     * 0 for no login page, 1 for the login page, 2 for the number-mode login or the remote login,
     * 3 for the logout page.
     */
    fun isLoginUrl(url: String): Int = when {
        isSignInPage(url, "/nidlogin.login", true) ->
            if (isSignInPage(url, "/nidlogin.login?mode=number&svctype=262144&locale=en_us", true)) 2 else 1
        isSignInPage(url, "/nidlogin.remote", true) -> 2
        isSignInPage(url, "/nidlogin.logout", true) -> 3
        else -> 0
    }

    fun isRegisteringSuccess(url: String?): Boolean = isSignInPage(url, "/user2/IDPJoin.nhn?m=viewComplete", true)

    fun isSchemeLoginConfirmUrl(url: String?): Boolean = isSignInPage(url, "$INWEB_PATH/confirm", true)

    fun isSnsJoinSuccessUrl(url: String?): Boolean = isSignInPage(url, "$INWEB_PATH/join.success")

    fun isSnsUserUpdateSuccessUrl(url: String?): Boolean = isSignInPage(url, "$INWEB_PATH/user_update.success")

    fun isSnsJoinRequestUpdateUrl(url: String?): Boolean = isSignInPage(url, "$INWEB_PATH/join.requestupdate")

    fun hasGetRegistrationView(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val uri = Uri.parse(url)
        // Opaque URIs such as "mailto:x" have no host and no query to read.
        if (uri.host == null || uri.query == null) return false
        return uri.getQueryParameter("m") == "getRegistrationView"
    }

    /** The login and OAuth pages whose answer is the login result itself. */
    fun isAuthFinalForXML(url: String): Boolean {
        val path = Uri.parse(url).path
        return Uri.parse(url).authority.equals(signInHost, true) && (path == "/nidlogin.login" || path == "/naver.oauth")
    }

    fun isSoundCaptchaUrl(url: String?): Boolean =
        url != null && Uri.parse(url).host?.startsWith("soundcaptcha.") == true && url.endsWith("wav")

    /**
     * Outside a login, a login page opens the native login instead (or returns to the login screen
     * that opened the browser), and the logout page logs out natively. True when taken over.
     */
    fun processUrl(isLoginWebView: Boolean, url: String, logoutCallback: LogoutEventCallback?): Boolean {
        if (isLoginWebView) return false
        when (isLoginUrl(url)) {
            1 -> {
                val caller = activity.callingActivity?.className.orEmpty()
                if (caller.endsWith(".NidLoginActivity") || caller.endsWith(".NidSimpleLoginActivity")) {
                    activity.finish()
                } else {
                    startLogin()
                }
            }
            2 -> {
                Toast.makeText(activity, R.string.nloginglobal_signin_not_support_otn, Toast.LENGTH_LONG).show()
                startLogin()
            }
            3 -> NidLoginManager.nonBlockingLogout(activity, true, logoutCallback)
            else -> return false
        }
        return true
    }

    private fun startLogin() {
        (activity as? NidWebBrowserActivity)?.mIsLoginActStarted = true
        NidLoginManager.startLoginActivityForResult(activity, NidActivityRequestCode.SIGN_IN)
    }

    /**
     * A web login (a join that logs in) has ended: the browser closes, telling its caller whether
     * the app is now logged in.
     */
    @Suppress("UNUSED_PARAMETER")
    internal fun processLoginResult(activity: NidWebBrowserActivity, result: NidWebBrowserViewModel.LoginCompleted) {
        LoginCompletedObserver(activity).invoke(true)
    }

    companion object {
        private const val INWEB_PATH = "/com.nhn.login_global/inweb"
        private const val FINAL_PATH = "$INWEB_PATH/finish"
    }
}
