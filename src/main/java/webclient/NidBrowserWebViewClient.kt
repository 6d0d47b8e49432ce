package webclient

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.navercorp.nid.browser.ActivityFinalUrlPredicate
import com.navercorp.nid.browser.ActivityFinishHandler
import com.navercorp.nid.browser.ActivityIdpJoinCompletionCallback
import com.navercorp.nid.browser.ActivityIdpJoinFinishCallback
import com.navercorp.nid.browser.ActivityLoginUrlPredicate
import com.navercorp.nid.browser.ActivityResultOkFinishCallback
import com.navercorp.nid.browser.ActivitySchemeLoginConfirmPredicate
import com.navercorp.nid.browser.ActivitySnsJoinRequestUpdatePredicate
import com.navercorp.nid.browser.ActivitySnsJoinSuccessPredicate
import com.navercorp.nid.browser.ActivitySoundCaptchaPredicate
import com.navercorp.nid.browser.AuthFinalUrlPredicate
import com.navercorp.nid.browser.ClearHistoryHandler
import com.navercorp.nid.browser.FinalUrlPredicate
import com.navercorp.nid.browser.IdpUpdateFinishCallback
import com.navercorp.nid.browser.IntentUrlHandler
import com.navercorp.nid.browser.LoginUrlHandler
import com.navercorp.nid.browser.LoginUrlPredicate2
import com.navercorp.nid.browser.LoginUrlProcessingHandler
import com.navercorp.nid.browser.LoginWebViewFinishHandler
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.browser.NoOpUrlHandler
import com.navercorp.nid.browser.RegisteringSuccessPredicate
import com.navercorp.nid.browser.RegistrationViewPredicate
import com.navercorp.nid.browser.SecondAuthUrlHandler
import com.navercorp.nid.browser.SnsUpdateUrlPredicate
import com.navercorp.nid.browser.SoundCaptchaUrlHandler
import com.navercorp.nid.login.api.callback.NaverLoginConnectionDefaultCallBack
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.webkit.NidWebView
import com.navercorp.nid.webkit.PageLoadState
import com.navercorp.nid.webkit.UrlPattern

/**
 * The in-app browser's Android web view client: it registers on the web view the same URL filters
 * the browser registers on other web views (their handlers reach the browser's login and logout
 * callbacks), and shows the loading bar while a page loads.
 */
internal class NidBrowserWebViewClient(
    private val activity: NidWebBrowserActivity,
    webView: NidWebView,
    logoutCallback: LogoutEventCallback,
    loginCallback: NaverLoginConnectionDefaultCallBack,
) : WebViewClient() {
    init {
        webView.run {
            addUrlFilter(UrlPattern("intent"), IntentUrlHandler(activity))
            addUrlFilter(ActivityFinalUrlPredicate(activity), LoginWebViewFinishHandler(activity))
            addUrlFilter(SnsUpdateUrlPredicate(activity), IdpUpdateFinishCallback(activity))
            addUrlFilter(ActivitySnsJoinSuccessPredicate(activity), ActivityIdpJoinFinishCallback(activity))
            addUrlFilter(ActivitySnsJoinRequestUpdatePredicate(activity), ActivityIdpJoinCompletionCallback(activity))
            addUrlFilter(ActivitySoundCaptchaPredicate(activity), SoundCaptchaUrlHandler(activity))
            addUrlFilter(ActivitySchemeLoginConfirmPredicate(activity), ActivityResultOkFinishCallback(activity))
            addUrlFilter(LoginUrlPredicate2(activity), LoginUrlHandler(activity))
            addUrlFilter(AuthFinalUrlPredicate(activity), SecondAuthUrlHandler(activity))
            addUrlFilter(PageLoadState.PageFinished, RegistrationViewPredicate(activity), ClearHistoryHandler(this))
            addUrlFilter(PageLoadState.PageFinished, RegisteringSuccessPredicate(activity), NoOpUrlHandler())
            addUrlFilter(PageLoadState.PageStarted, FinalUrlPredicate(activity), ActivityFinishHandler(activity))
            addUrlFilter(PageLoadState.PageStarted, ActivityLoginUrlPredicate(activity), LoginUrlProcessingHandler(activity))
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        activity.setLoadingBarVisibility(View.VISIBLE)
    }

    override fun onPageFinished(view: WebView, url: String) {
        activity.setLoadingBarVisibility(View.GONE)
    }
}
