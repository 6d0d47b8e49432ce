/*
 * Serves as the SDK's single entry object for login-state queries, launching the login and
 * login-info screens, logout, cookie refresh, single sign-on and the trusted-environment check.
 * State reads come from the stored login result and account fields in NidLoginPreferenceManager,
 * together with the cookie store, and a missing result is replaced by a fresh LoginResult.
 * Launches from a Context or Activity funnel into the ten-argument startLoginActivityFullSpec,
 * which picks the simple or normal login screen and fills the shared intent extras. Logout and
 * ssoLogin block the calling thread, their nonBlocking variants wrap them in an AsyncExecutor, and
 * the trusted-environment check runs on a lazily built IO scope.
 */
package com.navercorp.nid.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.AccountBackupService
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.core.exception.NidSdkException
import com.navercorp.nid.legacy.handler.GlobalLoginUIHandlerOnActivityStarted
import com.navercorp.nid.legacy.handler.GlobalLoginUIHandlerOnLoginSuccess
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.CommonConnection
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.api.NaverNidConnection
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.LoginResultInfo
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.callback.SSOLoginCallback
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.info.NidLoginInfoActivity
import com.navercorp.nid.login.normal.NidLoginActivity
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.simple.NidSimpleLoginActivity
import com.navercorp.nid.login.ui.popup.NidLogoutPopup
import com.navercorp.nid.login.ure.domain.usecase.GetUreConsentStatus
import com.navercorp.nid.login.ure.domain.usecase.NidValidateUserEnvironment
import com.navercorp.nid.login.ure.domain.usecase.SetUreConsentStatus
import com.navercorp.nid.login.ure.domain.vo.NidTrustedEnvironmentResponse
import com.navercorp.nid.login.ure.ui.interfaces.TrustedEnvironmentCallback
import com.navercorp.nid.login.ure.ui.modal.NidUrePrivacyConsentModalView
import com.navercorp.nid.nelo.NidNelo
import com.navercorp.nid.permission.NidPermissionManager
import com.navercorp.nid.preference.LoginPreferenceManager
import com.navercorp.nid.preference.NidLoginPreferenceManager
import com.navercorp.nid.utils.isStartSimpleLogin
import com.navercorp.nid.utils.NidJSONObject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.Callable

/**
 * SDK 로그인 메니저.
 */
@Keep
object NidLoginManager : NidLoginActions {
    const val TAG: String = "NidLoginManager"

    /**
     * The scope is lazy, so it reads coroutineExceptionHandler only after the object has finished
     * initializing, even though the handler is declared further down.
     */
    internal val scope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.IO + coroutineExceptionHandler)
    }

    /**
     * The three URE use cases are built lazily, each from its own call to
     * NidLoginFeatureModule.provideNidUreRepository(). Nothing is created until the
     * trusted-environment path first uses them.
     */
    internal val validateUserEnvironment: NidValidateUserEnvironment by lazy {
        NidValidateUserEnvironment(NidLoginFeatureModule.provideNidUreRepository())
    }

    internal val setUreConsentStatus: SetUreConsentStatus by lazy {
        SetUreConsentStatus(NidLoginFeatureModule.provideNidUreRepository())
    }

    private val getUreConsentStatus: GetUreConsentStatus by lazy {
        GetUreConsentStatus(NidLoginFeatureModule.provideNidUreRepository())
    }

    /**
     * Coroutine Exception Handler
     */
    private val coroutineExceptionHandler = object : AbstractCoroutineContextElement(
        CoroutineExceptionHandler.Key
    ), CoroutineExceptionHandler {
        // Only Exception subclasses are logged. Other Throwables that reach the handler leave no
        // log entry.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is Exception) {
                NidLog.e(
                    "NidNelo",
                    exception
                )
            }
        }
    }

    /**
     * This is an optional hook, and backup() does nothing while it is null.
     */
    var accountBackupService: AccountBackupService? = null

    fun backup() {
        accountBackupService?.backup()
    }

    /**
     * 요청중인 모든 작업 취소
     */
    fun cancelRequest() {
        CommonConnection.cancel()
        CommonConnection.cancel()
    }

    /**
     * SDK 버전.
     */
    fun getVersion(): String {
        return LoginDefine.VERSION
    }

    /**
     * 네이버의 서비스명을 반환한다.
     */
    fun getSvc(): String {
        return LoginDefine.SVC
    }

    /**
     * 로그인 되었는지 조사
     */
    fun isLoggedIn(): Boolean {
        // Login counts only when the stored result reports success and an NID cookie exists as
        // well. An exception while reading either one is logged and yields false.
        try {
            if (getLoginResultInfo().isLoginSuccess && NidCookieManager.getInstance()
                    .isExistNidCookie()
            ) {
                return true
            } else if (LoginDefine.DEVELOPER_VERSION) {
                NidLog.d(TAG, "isLoggedIn() result : ${getLoginResultInfo()}")
                NidLog.d(
                    TAG, "isLoggedIn() cookie : " + NidCookieManager
                        .getInstance().allNidCookie
                )
            }
        } catch (e: Exception) {
            NidLog.w(TAG, e)
        }

        return false
    }

    val isBusy: Boolean
        /**
         * 서버에서 정보를 가져오는 동작(로그인, 사용자 정보 조회)이 진행중인지 조회한다.
         */
        get() = CommonConnection.isBusy()

    /**
     * @return 로그인 결과를 반환한다.
     */
    fun getLoginResultInfo(): LoginResultInfo {
        // A missing stored result is replaced by a fresh LoginResult, so this never returns null.
        return (NidLoginPreferenceManager.loginResult ?: LoginResult()).mLoginResultInfo
    }

    /**
     * The same fallback applies here, but the account info of the fresh result may itself be null.
     */
    val loginAccountInfo: LoginResult.AccountInfo?
        /**
         * @return 로그인 계정 정보를 반환한다.
         */
        get() = (NidLoginPreferenceManager.loginResult ?: LoginResult()).mAccountInfo

    @Deprecated("해당 메서드로 신단체 아이디를 구분할 수 없음 {@link NidLoginManager#getIdType}사용")
    fun isGroupId(): Boolean {
        // naverFullId is null when reading the preference throws, and that null is passed straight
        // to NaverAccount.isGroupId.
        return NaverAccount.isGroupId(naverFullId)
    }

    /**
     * @return 가장 최근에 로그인한 계정의 아이디를 가져온다.
     */
    val naverFullId: String?
        get() {
            // A read failure is logged and becomes null rather than being thrown to the caller.
            try {
                return NidLoginPreferenceManager.accountInfoNaverFullId
            } catch (e: Exception) {
                NidLog.w(TAG, e)
            }

            return null
        }

    /**
     * 로그인 타입(단체,개인) 구분자
     *
     * @return 로그인 계정 타입
     */
    fun getIdType(): String? {
        try {
            return NidLoginPreferenceManager.accountInfoIdType
        } catch (e: Exception) {
            NidLog.w(TAG, e)
        }

        return null
    }

    /**
     * 로그인 한 계정의 idNo를 가져온다.
     */
    fun getIdNo(): String? {
        // Unlike the neighbouring getters, this catches every Throwable and returns null without
        // logging it.
        return try {
            NidLoginPreferenceManager.accountInfoIdNo
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * 로그인 계정에 따른 Effective-Id를 가져온다.
     */
    fun getEffectiveId(): String? {
        try {
            with(NidLoginPreferenceManager) {
                // The local copy shadows the preference property, so the value logged and the
                // value returned come from a single read.
                val accountInfoEffectiveId = accountInfoEffectiveId
                // An empty effective id while isLoggedIn() is true is reported to NidNelo along
                // with the result id and result code. The empty or null value is still returned
                // unchanged.
                if (accountInfoEffectiveId.isNullOrEmpty() && isLoggedIn()) {
                    NidNelo.log(
                        message = """NidLoginManager::getEffectiveId() | effectiveId is empty when logged in | effectiveId : $accountInfoEffectiveId, resultId : ${accountInfoResultId}, resultCode : ${loginResultInfoResultCode}""",
                    )
                }
                return accountInfoEffectiveId
            }
        } catch (e: Exception) {
            NidLog.w(TAG, e)
        }

        return null
    }

    /**
     * 로그인이 되어 있을때만 로그인한 계정의 idNo를 가져온다.
     */
    fun getIdNoWhenLoggedIn(): String? {
        // This gates getIdNo on the cookie-and-result check, so a stale idNo in preferences is
        // hidden after logout.
        if (!isLoggedIn()) {
            return null
        }

        return getIdNo()
    }

    /**
     * NNB 쿠키를 가져온다.
     */
    @Deprecated("LoginManager.getCookie() 대신 CookieManager.getCookie(String url) 을 사용")
    fun getCookie(): String? {
        return NidCookieManager.getInstance().getNidCookie(LoginDefine.MANAGING_NNB)
    }

    fun startLoginActivity(fragment: Fragment) {
        // The null referrer is later sent as "undefined" by the fragment launcher.
        startLoginActivity(fragment, null)
    }

    fun startLoginActivity(fragment: Fragment, referrer: String? = "undefined", fullUrl: String? = null) {
        // bReq is false, so requestCode 0 is never used and the fragment is started with
        // startActivity.
        startLoginActivityForResult(fragment, 0, false, referrer, fullUrl)
    }

    fun startLoginActivity(context: Context): Boolean {
        // The Boolean comes from startLoginActivityFullSpec, which returns true whenever it
        // reaches the launch call.
        return startLoginActivity(context, null, null)
    }

    fun startLoginActivityForResult(fragment: Fragment, requestCode: Int, referrer: String? = "undefined", fullUrl: String? = null) {
        startLoginActivityForResult(fragment, requestCode, true, referrer, fullUrl)
    }

    fun startLoginActivityForResult(fragment: Fragment, requestCode: Int, bReq: Boolean, referrer: String?, fullUrl: String?) {
        NidLog.d(TAG, "called startLoginActivityForResult(fragment, requestCode, bReq)")

        // Without a host activity the launch is abandoned. If a result was requested, the
        // fragment's onActivityResult is called directly with RESULT_CANCELED and no data, so its
        // result handling still runs.
        if (fragment.activity == null) {
            NidLog.d(TAG, "fragment.activity is null")
            if (bReq) {
                fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null)
            }
            return
        }

        // The intent is built from the application context held by NLoginGlobalStatus, not from
        // the fragment's activity.
        val context = NLoginGlobalStatus.getAppContext()
        var loginIntent: Intent = NidLoginActivity.getDefaultIntent(context)

        try {
            val loginInfoList = NidAccountManager.getAccountList()
            // The simple-login screen replaces the default one only when at least one stored
            // account exists and NLoginGlobalUIManager allows simple login.
            if (loginInfoList != null && loginInfoList.size > 0 && NLoginGlobalUIManager.isShowSimpleLogin(context)) {
                loginIntent = NidSimpleLoginActivity.getIntent(context)
            }
        } catch (e: Exception) {
            // When reading accounts throws, the launch goes on with the default login intent. The
            // toast naming the authenticator app is posted to the main looper, which keeps it on
            // the UI thread whatever thread this method runs on.
            Handler(Looper.getMainLooper()).post {
                val message = String.format(
                    NidAppContext.getString(R.string.nid_simple_id_security_exception),
                    NidAccountManager.getAuthenticatorAppName(context),
                )
                NidAppContext.toast(message)
            }
        }

        // These flags are fixed here with no NEW_TASK flag, because the fragment starts the
        // activity through its host activity.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_USER_ACTION)
        // A null referrer is sent as "undefined", so the login screen always receives a referrer
        // string, while full_url may be null.
        loginIntent.putExtra("login_referrer", referrer ?: "undefined")
        loginIntent.putExtra("full_url", fullUrl)
        if (bReq) {
            fragment.startActivityForResult(loginIntent, requestCode)
        } else {
            fragment.startActivity(loginIntent)
        }
    }

    fun startLoginActivity(context: Context, referrer: String?, fullUrl: String?): Boolean {
        return startLoginActivity(context, -1, referrer, fullUrl)
    }

    fun startLoginActivity(context: Context, requestCode: Int, referrer: String?, fullUrl: String?): Boolean {
        return startLoginActivityFullSpec(
            activity = context,
            requestCode = -1,
            flags = -1,
            allowDuplicate = false,
            forResult = false,
            showTitleBackButton = true,
            checkUserStatus = true,
            referrer = referrer,
            fullUrl = fullUrl,
        )
    }

    /**
     * Login Activity를 실행한다.
     *
     * @param showTitleBackButton
     * Login Activity의 타이틀 Back Button 노출 여부
     */
    fun startLoginActivityForResult(activity: Activity, showTitleBackButton: Boolean, requestCode: Int, referrer: String?, fullUrl: String?): Boolean {
        // This matches the four-argument Activity variant below, except that the title back button
        // can be hidden.
        return startLoginActivityFullSpec(
            activity = activity,
            requestCode = requestCode,
            flags = -1,
            allowDuplicate = false,
            forResult = true,
            showTitleBackButton = showTitleBackButton,
            checkUserStatus = true,
            referrer = referrer,
            fullUrl = fullUrl,
        )
    }

    fun startLoginActivityForResult(activity: Activity, requestCode: Int): Boolean {
        return startLoginActivityForResult(activity, requestCode, null, null)
    }

    fun startLoginActivityForResult(activity: Activity, requestCode: Int, referrer: String?, fullUrl: String?): Boolean {
        return startLoginActivityFullSpec(
            activity = activity,
            requestCode = requestCode,
            flags = -1,
            allowDuplicate = false,
            forResult = true,
            showTitleBackButton = true,
            checkUserStatus = true,
            referrer = referrer,
            fullUrl = fullUrl,
        )
    }

    /**
     * 로그인 후 이동할 landingUrl과 함께 Login Activity를 실행한다.
     *
     * @param activity
     * @param requestCode
     * @param referrer
     * @param landingUrl
     * 로그인 완료 후 이동할 url
     */
    fun startLoginInduceActivity(activity: Activity, requestCode: Int, referrer: String, landingUrl: String): Boolean {
        // This is the only launcher in this object that passes a landingUrl, and fullUrl is null,
        // so the full_url extra is put with a null value.
        return startLoginActivityFullSpec(
            activity = activity,
            requestCode = requestCode,
            flags = -1,
            allowDuplicate = false,
            forResult = true,
            showTitleBackButton = true,
            checkUserStatus = true,
            referrer = referrer,
            landingUrl = landingUrl,
            fullUrl = null,
        )
    }

    private fun startLoginActivityFullSpec(
        activity: Context,
        requestCode: Int,
        flags: Int,
        allowDuplicate: Boolean,
        forResult: Boolean,
        showTitleBackButton: Boolean,
        referrer: String?,
        referrerParams: String?,
    ): Boolean {
        // The private overload delegates with checkUserStatus false, so the check_userstatus extra
        // is not added.
        return startLoginActivityFullSpec(
            activity,
            requestCode,
            flags,
            allowDuplicate,
            forResult,
            showTitleBackButton,
            false,
            referrer,
            referrerParams,
        )
    }

    /**
     * Login Activity를 실행한다.
     *
     * @param activity
     * Context
     * @param requestCode
     * requestCode
     * @param flags
     * LoginActivity Intent.flag. -1인경우 FLAG_ACTIVITY_CLEAR_TOP |
     * FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_NO_USER_ACTION를 사용
     * @param allowDuplicate
     * false이면 LoginActivity가 이미 실행중일 때 개발 버전에서 경고한다.
     * @param forResult
     * 로그인 ActivityResult로 받을지 여부.
     * @param showTitleBackButton
     * Login Activity의 타이틀 Back Button 노출 여부
     * @param checkUserStatus
     * 로그인 완료한 사용자의 상태를 검사할 것인지 여부
     * @param referrerParams
     * "full_url"로 전달되는 값
     */
    fun startLoginActivityFullSpec(
        activity: Context,
        requestCode: Int,
        flags: Int,
        allowDuplicate: Boolean,
        forResult: Boolean,
        showTitleBackButton: Boolean,
        checkUserStatus: Boolean,
        referrer: String?,
        referrerParams: String?,
    ): Boolean {
        // referrerParams travels as the full_url extra, and landingUrl stays null, so no
        // landing_url extra is added.
        return startLoginActivityFullSpec(
            activity = activity,
            requestCode = requestCode,
            flags = flags,
            allowDuplicate = allowDuplicate,
            forResult = forResult,
            showTitleBackButton = showTitleBackButton,
            checkUserStatus = checkUserStatus,
            referrer = referrer,
            landingUrl = null,
            fullUrl = referrerParams,
        )
    }

    /**
     * Login Activity를 실행한다.
     *
     * @param activity
     * Context
     * @param requestCode
     * requestCode
     * @param flags
     * LoginActivity Intent.flag. -1인경우 FLAG_ACTIVITY_CLEAR_TOP |
     * FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_NO_USER_ACTION를 사용
     * @param allowDuplicate
     * false이면 LoginActivity가 이미 실행중일 때 개발 버전에서 경고한다.
     * @param forResult
     * 로그인 ActivityResult로 받을지 여부.
     * @param showTitleBackButton
     * Login Activity의 타이틀 Back Button 노출 여부
     * @param checkUserStatus
     * 로그인 완료한 사용자의 상태를 검사할 것인지 여부
     * @param referrer
     * "login_referrer"로 전달되는 값
     * @param landingUrl
     * "landing_url"로 전달되는 값
     * @param fullUrl
     * "full_url"로 전달되는 값
     */
    fun startLoginActivityFullSpec(
        activity: Context,
        requestCode: Int,
        flags: Int,
        allowDuplicate: Boolean,
        forResult: Boolean,
        showTitleBackButton: Boolean,
        checkUserStatus: Boolean,
        referrer: String?,
        landingUrl: String? = null,
        fullUrl: String?,
    ): Boolean {
        // Duplicate detection only warns: developer builds log and show a toast, and the launch
        // continues in every build. The log text casts activity to Activity, so for a plain
        // Context the cast throws, the empty catch swallows it, and the toast is skipped.
        if (!allowDuplicate) {
            val isAlreadyRunLoginActivity = NLoginGlobalUIManager.isAlreadyRunLoginActivity(activity)
            if (isAlreadyRunLoginActivity && LoginDefine.DEVELOPER_VERSION) {
                try {
                    NidLog.e(
                        TAG, "DEV MSG : login activity may already be run. check your code. caller : ${(activity as Activity).componentName}",
                    )
                    NidAppContext.toast("DEV MSG : login activity may already be run. check your code.")
                } catch (_: Exception) {
                }
            }
        }

        // The back-button choice is stored in a global on LoginDefine rather than in the intent,
        // so it stays set after this launch until the next one writes it.
        LoginDefine.SHOW_TITLE_BACKBTN = showTitleBackButton
        // The isStartSimpleLogin extension on the context chooses between the simple-login and
        // default login intents.
        var loginIntent: Intent = if (activity.isStartSimpleLogin()) {
            NidSimpleLoginActivity.getIntent(activity)
        } else {
            NidLoginActivity.getDefaultIntent(activity)
        }
        // Only true is ever written, so when checkUserStatus is false the extra is simply absent.
        if (checkUserStatus) {
            loginIntent.putExtra("check_userstatus", true)
        }

        if (landingUrl != null) {
            loginIntent.putExtra("landing_url", landingUrl)
        }

        // A flags value of -1 selects the default flags, and a non-Activity context also gets
        // NEW_TASK because Android rejects activity starts from other contexts without it. Any
        // other value replaces all flags as given, so such callers must add NEW_TASK themselves
        // when they need it.
        if (flags == -1) {
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_USER_ACTION)
            if (activity !is Activity) {
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        } else {
            loginIntent.setFlags(flags)
        }
        loginIntent.putExtra("login_referrer", referrer ?: "undefined")
        loginIntent.putExtra("full_url", fullUrl)

        // forResult requires activity to be an Activity; the cast below is not guarded.
        if (forResult) {
            (activity as Activity).startActivityForResult(loginIntent, requestCode)
        } else {
            activity.startActivity(loginIntent)
        }

        // The transition override runs only when enabled, and any exception it throws, including a
        // failed cast for a non-Activity context, is only printed.
        if (LoginDefine.TURN_ON_TRANSITION) {
            try {
                (activity as Activity).overridePendingTransition(
                    LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                    LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID,
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // true means the start call returned; exceptions from startActivity propagate to the
        // caller instead.
        return true
    }

    /**
     * 로그인 정보 화면을 실행한다.
     */
    fun startLoginInfoActivity(activity: Activity) {
        NidLog.d(TAG, "called startLoginInfoActivity(activity)")
        val infoIntent = Intent(activity, NidLoginInfoActivity::class.java)
        // The four launchers that build the info intent by hand all set run_login_activity to
        // true.
        infoIntent.putExtra("run_login_activity", true)
        activity.startActivity(infoIntent)
        if (LoginDefine.TURN_ON_TRANSITION) {
            activity.overridePendingTransition(
                LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID,
            )
        }
    }

    /**
     * 로그인 정보 화면을 실행한다.
     */
    fun startLoginInfoActivity(fragment: Fragment) {
        NidLog.d(TAG, "called startLoginInfoActivity(fragment)")
        // The fragment variants build the intent from the application context and skip the
        // transition override, which needs an Activity.
        val infoIntent = Intent(NLoginGlobalStatus.getAppContext(), NidLoginInfoActivity::class.java)
        infoIntent.putExtra("run_login_activity", true)
        fragment.startActivity(infoIntent)
    }

    /**
     * 로그인 정보 화면을 실행한다.
     */
    fun startLoginInfoActivityForResult(fragment: Fragment, requestCode: Int) {
        NidLog.d(TAG, "called startLoginInfoActivityForResult(fragment, requestCode)")
        val activity = NLoginGlobalStatus.getAppContext()
        val infoIntent = Intent(activity, NidLoginInfoActivity::class.java)
        infoIntent.putExtra("run_login_activity", true)
        fragment.startActivityForResult(infoIntent, requestCode)
    }

    /**
     * 로그인 정보 화면을 실행한다.
     */
    fun startLoginInfoActivityForResult(activity: Activity, requestCode: Int) {
        NidLog.d(TAG, "called startLoginInfoActivityForResult(activity, requestCode)")
        val infoIntent = Intent(activity, NidLoginInfoActivity::class.java)
        infoIntent.putExtra("run_login_activity", true)
        activity.startActivityForResult(infoIntent, requestCode)
        if (LoginDefine.TURN_ON_TRANSITION) {
            activity.overridePendingTransition(
                LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID,
            )
        }
    }

    fun startLoginInfoActivityForResult(activity: Activity, requestCode: Int, referrer: String) {
        NidLog.d(
            TAG,
            """
            startLoginInfoActivityForResult()
            requestCode : $requestCode
            referrer : $referrer
        """.trimIndent(),
        )

        // Intent construction, including the referrer, is left to NidLoginInfoActivity.getIntent.
        activity.startActivityForResult(NidLoginInfoActivity.getIntent(activity, true, referrer), requestCode)
        if (LoginDefine.TURN_ON_TRANSITION) {
            activity.overridePendingTransition(
                LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID,
            )
        }
    }

    fun logout(context: Context?, callback: LogoutEventCallback?) {
        // The full id is read once, before any callback runs, and that single value is the account
        // the request names.
        val naverFullId = naverFullId
        try {
            // Logout runs synchronously on the calling thread. With a callback, the request passes
            // removeTokens true and reports start and result. Without one, it passes removeTokens
            // false and reports nothing.
            if (callback != null) {
                try {
                    // An Activity context gets its callbacks on the UI thread, and any other
                    // context gets them on the current thread. A throwing callback is only logged,
                    // so the request still runs.
                    if (context is Activity) {
                        context.runOnUiThread { callback.onLogoutStart() }
                    } else {
                        NidLog.d(TAG, "logout() context is not activity context")
                        callback.onLogoutStart()
                    }
                } catch (e: Exception) {
                    NidLog.w(TAG, e)
                }

                // The callback is told true whenever requestLogout returns without throwing; no
                // result from the request is inspected.
                NaverLoginConnection.requestLogout(
                    context = context,
                    cookies = NidCookieManager.getInstance().allNidCookie,
                    naverFullId = naverFullId,
                    removeTokens = true,
                    trySyncCookies = true,
                    callback = null,
                    reasonForStatistics = null,
                )

                try {
                    if (context is Activity) {
                        context.runOnUiThread { callback.onLogoutResult(true) }
                    } else {
                        NidLog.d(TAG, "logout() context is not activity context")
                        callback.onLogoutResult(true)
                    }
                } catch (e: Exception) {
                    NidLog.w(TAG, e)
                }
            } else {
                NaverLoginConnection.requestLogout(
                    context = context,
                    cookies = NidCookieManager.getInstance().allNidCookie,
                    naverFullId = naverFullId,
                    removeTokens = false,
                    trySyncCookies = true,
                    callback = null,
                    reasonForStatistics = null,
                )
            }
        } catch (e: Exception) {
            // Only an exception from requestLogout reaches here, because callback failures are
            // caught inside. When a callback exists, it receives false under the same thread
            // rules.
            NidLog.w(TAG, e)

            if (callback != null) {
                try {
                    if (context is Activity) {
                        context.runOnUiThread { callback.onLogoutResult(false) }
                    } else {
                        NidLog.d(TAG, "logout() context is not activity context")
                        callback.onLogoutResult(false)
                    }
                } catch (e1: Exception) {
                    NidLog.w(TAG, e1)
                }
            }
        }
    }

    fun startLogoutDialog(
        context: Context,
        accountId: String?,
        loginType: LoginType?,
        callback: LogoutEventCallback?,
    ): Boolean {
        try {
            // A finishing activity cannot host the popup, so the dialog is refused with false.
            if (context is Activity && context.isFinishing) {
                NidLog.i(TAG, "startLogoutDialog() fail, cause activity is already finished.")
                return false
            }
        } catch (e: Throwable) {
            // Only an Exception is logged; any other Throwable is swallowed, and the method
            // continues to the popup check.
            if (e is Exception) {
                NidLog.w(TAG, e)
            }
        }

        // The popup is offered only for a simple-login type while simple login is verified. A null
        // loginType fails the check and returns false.
        return if (NidAccountManager.isSimpleLoginVerified(context) && loginType?.isSimpleLogin == true) {
            try {
                // The popup is created and shown inside a Main-dispatcher coroutine, so true only
                // means the coroutine was launched, not that the popup appeared.
                CoroutineScope(Dispatchers.Main).launch {
                    val popup = NidLogoutPopup(
                        context,
                        LogoutPopupCallback(callback, context, accountId, this@NidLoginManager),
                    )
                    popup.show()
                }
                true
            } catch (_: Throwable) {
                false
            }
        } else {
            false
        }
    }

    fun nonBlockingLogout(context: Context?, showDialog: Boolean, callback: LogoutEventCallback?) {
        val naverFullId = naverFullId
        val effectiveId = getEffectiveId()
        val loginType = NidLoginPreferenceManager.lastTryLoginType
        var bShowDialog = showDialog
        // Without simple-login verification the dialog is forced off. A null context skips the
        // check and keeps the caller's choice.
        if (context != null && !NidAccountManager.isSimpleLoginVerified(context)) {
            bShowDialog = false
        }

        var hasAccount = false

        val accountList = NidAccountManager.getAccountList()
        // hasAccount becomes true only for a non-null, non-empty account list.
        if (accountList != null && accountList.size != 0) {
            hasAccount = true
        }

        // The dialog path needs all three conditions, and it ends the call only when
        // NLoginGlobalUIManager.startLogoutDialog returns true. Otherwise the call falls through
        // to a background logout without a dialog.
        if (loginType.isSimpleLogin && bShowDialog && hasAccount) {
            if (NLoginGlobalUIManager.startLogoutDialog(
                    context,
                    naverFullId,
                    effectiveId,
                    loginType,
                    callback,
                )
            ) {
                return
            }
        }

        // The callable swallows logout exceptions and always yields true, so the executor never
        // sees a failure. Outcomes reach the caller only through the callback.
        val callable = Callable {
            try {
                logout(context, callback)
            } catch (e: Exception) {
                NidLog.w(TAG, "Exception occurs at nonBlockingLogout(), e:" + e.message)
            }

            true
        }

        val executor = CommonConnection.AsyncExecutor<Boolean>().setCallable(callable)
        val taskExecutor = NLoginGlobalStatus.getAsyncTaskExecutor()
        // An executor configured in NLoginGlobalStatus is preferred, and otherwise the
        // AsyncExecutor's own execute() is used.
        if (taskExecutor != null) {
            executor.executeOnExecutor(taskExecutor)
        } else {
            executor.execute()
        }
    }

    fun refreshCookie(context: Context, requestCode: Int): Boolean {
        // Nothing is sent without an NID cookie, and false tells the caller that no refresh was
        // started.
        if (NidCookieManager.getInstance().isExistNidCookie()) {
            NaverNidConnection.refreshCookie(
                context = context,
                params = null,
                isWeb = true,
                reference = "refresh_cookie",
                pageInfo = null,
                requestCode = requestCode,
            )
            return true
        }
        return false
    }

    /**
     * 쿠키가 있으면 쿠키 갱신을 요청한다.
     */
    fun nonBlockingRefreshCookie(context: Context): Boolean {
        // This differs from refreshCookie only in passing isWeb false and LoginDefine.TIMEOUT as
        // the request code.
        if (NidCookieManager.getInstance().isExistNidCookie()) {
            NaverNidConnection.refreshCookie(
                context = context,
                params = null,
                isWeb = false,
                reference = "refresh_cookie",
                pageInfo = null,
                requestCode = LoginDefine.TIMEOUT,
            )
            return true
        }
        return false
    }

    fun ssoLogin(context: Context, callback: SSOLoginCallback?): Boolean {
        // pref is used only, through !!, in the needSSOLogin branch. A null preference manager
        // there throws into the catch below, which ends with a false result.
        val pref = NLoginGlobalStatus.getPreferenceManager()
        NidLog.i(TAG, "called ssoLogin(context, callback)")

        try {
            if (callback != null) {
                if (context is Activity) {
                    context.runOnUiThread { callback.onSSOLoginStarted() }
                } else {
                    try {
                        NidLog.d(TAG, "ssoLogin() context is not activity context")
                        callback.onSSOLoginStarted()
                    } catch (e: Exception) {
                        NidLog.w(TAG, e)
                    }
                }
            }

            val lastLoginType = NidLoginPreferenceManager.lastTryLoginType
            // A missing id becomes an empty string, which ssoLoginAtOnce treats as no previous id
            // for LoginType.NONE.
            val lastLoggedInId = NidLoginPreferenceManager.getLastTryLoginId() ?: ""
            val lastFailType = NidLoginPreferenceManager.lastLoginFailed
            var bNewTryLogin = false
            var newResult = LoginResult()

            // When needSSOLogin is set, the work goes to ssoLoginAtOnce, and a null result from it
            // means nothing was tried. Otherwise, when the user is logged out after a TOKEN or
            // GET_TOKEN try with no failure, a token login for the last successful id is tried.
            // Every other case tries nothing.
            if (LoginDefine.USE_SSO_LOGIN) {
                if (NidLoginPreferenceManager.needSSOLogin) {
                    val result = ssoLoginAtOnce(
                        context = context,
                        pref = pref!!,
                        type = lastLoginType,
                        lastLoggedInId = lastLoggedInId,
                        lastFailType = lastFailType,
                    )

                    if (result == null) {
                        // not handled
                        bNewTryLogin = false
                    } else {
                        bNewTryLogin = true
                        newResult = result
                    }
                } else if (!isLoggedIn()) {
                    // For example, a last type of GET_TOKEN, a fail type of NONE and a valid
                    // stored token for lastLoginSuccessId lead to a TOKEN login with the reason
                    // sso_nocookie.
                    if ((lastLoginType == LoginType.TOKEN || lastLoginType == LoginType.GET_TOKEN) && lastFailType == LoginFailType.NONE) {
                        val lastRealUserId = NidLoginPreferenceManager.lastLoginSuccessId ?: ""

                        if (NidAccountManager.isValidToken(lastRealUserId)) {
                            bNewTryLogin = true
                            // Every request in this object that is preceded by
                            // processBeforeLoginOnCallbackRequestStart is followed by
                            // processAfterLoginOnCallbackResult with the same login type and try
                            // id.
                            NidLoginProcess.processBeforeLoginOnCallbackRequestStart(
                                context = context,
                                loginType = LoginType.TOKEN,
                                tryId = lastRealUserId,
                            )
                            val result = NaverLoginConnection.requestLoginByToken(
                                context = context,
                                accountId = lastRealUserId,
                                token = NidAccountManager.getToken(lastRealUserId),
                                tokenSecret = NidAccountManager.getTokenSecret(lastRealUserId),
                                saveTokenIfNoCookie = true,
                                loginEntryPoint = NidLoginEntryPoint("single_sign_on"),
                                callback = null,
                                reasonForStatistics = LoginRequestReasonForStatistics.sso_nocookie,
                            )

                            newResult = result

                            NidLoginProcess.processAfterLoginOnCallbackResult(
                                context = context,
                                loginType = LoginType.TOKEN,
                                tryId = lastRealUserId,
                                loginResult = result,
                            )
                        }
                    }
                }
            } else {
                NidLog.i(TAG, "no sso login, ${LoginDefine.USE_SSO_LOGIN}")
            }

            // With no login tried and an NID cookie present, the cookie is refreshed at most once
            // per LoginDefine.COOKIE_REFRESH_TIME seconds. With a last refresh at 1000 and a
            // window of 600, a call at 1601 refreshes but one at 1600 does not. A stored time of 0
            // or less always refreshes.
            if (!bNewTryLogin && NidCookieManager.getInstance().hasNidCookie()) {
                NidLog.i(TAG, "no login try, has nid cookie")

                val lastRefreshCookieTime = NidLoginPreferenceManager.lastReqRefreshTime
                val reqRefeshCookieTime = System.currentTimeMillis() / 1000
                if (lastRefreshCookieTime <= 0 || reqRefeshCookieTime > (lastRefreshCookieTime + LoginDefine.COOKIE_REFRESH_TIME)) {
                    NidLog.i(
                        TAG,
                        "start to refresh cookie, $lastRefreshCookieTime, $reqRefeshCookieTime",
                    )
                    NaverNidConnection.refreshCookie(
                        context = context,
                        params = null,
                        isWeb = true,
                        reference = "sso",
                        pageInfo = null,
                        requestCode = LoginDefine.TIMEOUT,
                    )
                }
            }

            // The finished callback gets newResult even when nothing was tried; in that case it is
            // the fresh LoginResult created above.
            if (callback != null) {
                if (context is Activity) {
                    context.runOnUiThread {
                        callback.onSSOLoginFinished(
                            newResult.isLoginSuccess,
                            newResult,
                        )
                    }
                } else {
                    try {
                        NidLog.d(TAG, "requestAutoLogin() context is not activity context")
                        callback.onSSOLoginFinished(newResult.isLoginSuccess, newResult)
                    } catch (e: Exception) {
                        NidLog.w(TAG, e)
                    }
                }
            }

            // The result reflects only the attempt made here. An existing login with no new
            // attempt returns the success flag of the fresh LoginResult.
            return newResult.isLoginSuccess
        } catch (e: Exception) {
            // Any exception, including an InterruptedException from ssoLoginAtOnce, is reported as
            // false with a null result.
            NidLog.w(TAG, e)

            if (callback != null) {
                if (context is Activity) {
                    context.runOnUiThread { callback.onSSOLoginFinished(false, null) }
                } else {
                    try {
                        NidLog.d(TAG, "requestAutoLogin() context is not activity context")
                        callback.onSSOLoginFinished(false, null)
                    } catch (e1: Exception) {
                        NidLog.w(TAG, e1)
                    }
                }
            }
            return false
        }
    }

    fun nonBlockingSsoLogin(context: Context, ssoLoginCallback: SSOLoginCallback) {
        // This method returns nothing, so callers learn the outcome only through ssoLoginCallback.
        // An exception is mapped to false inside the callable.
        val callable = Callable {
            try {
                NidLoginManager.ssoLogin(context, ssoLoginCallback)
            } catch (e: Exception) {
                NidLog.w(TAG, "Exception occurs at nonBlockingSsoLogin(), e:" + e.message)
                false
            }
        }

        val executor = CommonConnection.AsyncExecutor<Boolean>().setCallable(callable)
        val taskExecutor = NLoginGlobalStatus.getAsyncTaskExecutor()
        if (taskExecutor != null) {
            executor.executeOnExecutor(taskExecutor)
        } else {
            executor.execute()
        }
    }

    /**
     * 마지막 로그인 시도 정보에 따라 바로 로그인을 시도한다. 시도하지 않았으면 null을 반환한다.
     */
    @Throws(InterruptedException::class)
    fun ssoLoginAtOnce(
        context: Context,
        pref: LoginPreferenceManager,
        type: LoginType,
        lastLoggedInId: String,
        lastFailType: LoginFailType,
    ): LoginResult? {
        var bActionTry = false
        var newResult = LoginResult()

        // The flag is cleared before any attempt, so a single pass consumes the pending request.
        // The failure branches below set it back to true to ask for another pass.
        NidLoginPreferenceManager.needSSOLogin = false

        if (type == LoginType.NONE) {
            // A NONE type with a non-empty last id tries nothing and returns null. With no last
            // id, the SSO account from NidAccountManager is tried with its stored token.
            if (lastLoggedInId.isEmpty()) {
                val ssoAccountId = NidAccountManager.getSSOAccountId()
                NidLog.i(TAG, "ssoLogin() id:$ssoAccountId")
                if (ssoAccountId != null) {
                    bActionTry = true
                    NidLoginProcess.processBeforeLoginOnCallbackRequestStart(
                        context = context,
                        loginType = LoginType.TOKEN,
                        tryId = ssoAccountId,
                    )
                    newResult = NaverLoginConnection.requestLoginByToken(
                        context = context,
                        accountId = ssoAccountId,
                        token = NidAccountManager.getToken(ssoAccountId),
                        tokenSecret = NidAccountManager.getTokenSecret(ssoAccountId),
                        saveTokenIfNoCookie = true,
                        loginEntryPoint = NidLoginEntryPoint("single_sign_on"),
                        callback = null,
                        reasonForStatistics = LoginRequestReasonForStatistics.sso,
                    )

                    NidLoginProcess.processAfterLoginOnCallbackResult(
                        context = context,
                        loginType = LoginType.TOKEN,
                        tryId = ssoAccountId,
                        loginResult = newResult,
                    )
                }

                // A missing SSO account or a failed login re-arms needSSOLogin and clears the
                // stored try type and id, so the next pass takes this branch again.
                if (ssoAccountId == null || !newResult.mLoginResultInfo.isLoginSuccess) {
                    NidLoginPreferenceManager.needSSOLogin = true
                    NidLoginPreferenceManager.lastTryLoginType = LoginType.NONE
                    NidLoginPreferenceManager.setLastTryLoginId("")
                }
            }
        } else if (type == LoginType.AUTO) {
            if (lastFailType.isAutoLoginAbled) {
                // The first AUTO attempt is a token login for the last id, made only when that id
                // is not a group id and has a valid token.
                if (!NaverAccount.isGroupId(lastLoggedInId) && NidAccountManager.isValidToken(lastLoggedInId)) {
                    bActionTry = true

                    NidLoginProcess.processBeforeLoginOnCallbackRequestStart(
                        context = context,
                        loginType = LoginType.TOKEN,
                        tryId = lastLoggedInId,
                    )
                    newResult = NaverLoginConnection.requestLoginByToken(
                        context = context,
                        accountId = lastLoggedInId,
                        token = NidAccountManager.getToken(lastLoggedInId),
                        tokenSecret = NidAccountManager.getTokenSecret(lastLoggedInId),
                        saveTokenIfNoCookie = true,
                        loginEntryPoint = NidLoginEntryPoint("single_sign_on"),
                        callback = null,
                        reasonForStatistics = LoginRequestReasonForStatistics.tokenRelogin,
                    )

                    NidLoginProcess.processAfterLoginOnCallbackResult(
                        context = context,
                        loginType = LoginType.TOKEN,
                        tryId = lastLoggedInId,
                        loginResult = newResult,
                    )
                }

                // The fallback attempts below use the id returned by
                // NaverAccount.getRidOfNaverEmail, although the group-id request still sends
                // lastLoggedInId.
                val actualId = NaverAccount.getRidOfNaverEmail(lastLoggedInId)

                // This is also reached when the token login was skipped. newResult is then still
                // the fresh LoginResult, and its success flag decides this check.
                if (!newResult.isLoginSuccess) {
                    bActionTry = true

                    // A group id gets an auto-login request by id. Any other id gets a
                    // token-issuing login when NidAccountManager allows adding another
                    // simple-login account. Otherwise the account is logged out with tokens
                    // removed and the reason limitedAccount.
                    if (NaverAccount.isGroupId(actualId)) {
                        NidLoginProcess.processBeforeLoginOnCallbackRequestStart(
                            context = context,
                            loginType = LoginType.AUTO,
                            tryId = lastLoggedInId,
                        )
                        newResult = NaverLoginConnection.requestLogin(
                            context = context,
                            bizId = null,
                            id = lastLoggedInId,
                            isAutoLogin = true,
                            entryPoint = NidLoginEntryPoint("single_sign_on"),
                            reasonForStatistics = null,
                        )

                        NidLoginProcess.processAfterLoginOnCallbackResult(
                            context = context,
                            loginType = LoginType.AUTO,
                            tryId = lastLoggedInId,
                            loginResult = newResult,
                        )
                    } else if (NidAccountManager.isAbleAddingSimpleLoginAccount(
                            context = context,
                            accountId = actualId,
                        )
                    ) {
                        NidLoginProcess.processBeforeLoginOnCallbackRequestStart(
                            context = context,
                            loginType = LoginType.GET_TOKEN,
                            tryId = actualId,
                        )
                        newResult = NaverLoginConnection.requestGetTokenLogin(
                            context = context,
                            lastLoggedInId = actualId,
                            id = "",
                            password = null,
                            credentials = null,
                            useSecurity = false,
                            isAutoLogin = true,
                            isTokenIssuedLogin = true,
                            entryPoint = NidLoginEntryPoint("single_sign_on"),
                            callback = null,
                            reasonForStatistics = LoginRequestReasonForStatistics.tokenIssuedLogin,
                        )

                        NidLoginProcess.processAfterLoginOnCallbackResult(
                            context = context,
                            loginType = LoginType.GET_TOKEN,
                            tryId = actualId!!,
                            loginResult = newResult,
                        )
                    } else {
                        // bActionTry was already set, so this branch returns newResult rather than
                        // null, and ssoLogin counts it as a tried login.
                        NaverLoginConnection.requestLogout(
                            context = context,
                            cookies = NidCookieManager.getInstance().allNidCookie,
                            naverFullId = actualId,
                            removeTokens = true,
                            trySyncCookies = true,
                            callback = null,
                            reasonForStatistics = LoginRequestReasonForStatistics.limitedAccount,
                        )
                    }
                }

                // Only an internal error re-arms SSO. The try type is stored as AUTO again, so the
                // next pass, which reads it from preferences, comes back to this branch.
                if (newResult.mLoginResultInfo.isInternalErrorOccured) {
                    NidLoginPreferenceManager.needSSOLogin = true
                    NidLoginPreferenceManager.lastTryLoginType = LoginType.AUTO
                }
            }
        } else if (type.isSimpleLogin && lastFailType.isAutoLoginAbled && !isLoggedIn() && NidAccountManager.isValidToken(lastLoggedInId)) {
            bActionTry = true

            NidLoginProcess.processBeforeLoginOnCallbackRequestStart(
                context = context,
                loginType = LoginType.TOKEN,
                tryId = lastLoggedInId,
            )
            newResult = NaverLoginConnection.requestLoginByToken(
                context = context,
                accountId = lastLoggedInId,
                token = NidAccountManager.getToken(lastLoggedInId),
                tokenSecret = NidAccountManager.getTokenSecret(lastLoggedInId),
                saveTokenIfNoCookie = true,
                loginEntryPoint = NidLoginEntryPoint("single_sign_on"),
                callback = null,
                reasonForStatistics = LoginRequestReasonForStatistics.tokenAutoLogin,
            )

            NidLoginProcess.processAfterLoginOnCallbackResult(
                context = context,
                loginType = LoginType.TOKEN,
                tryId = lastLoggedInId,
                loginResult = newResult,
            )

            // Here an internal error only re-arms needSSOLogin, and the stored try type is left as
            // it is.
            if (newResult.mLoginResultInfo.isInternalErrorOccured) {
                NidLoginPreferenceManager.needSSOLogin = true
            }
        }

        // Returning null signals that no request was sent, which lets ssoLogin tell "not tried"
        // apart from a failed attempt.
        if (!bActionTry) {
            return null
        }
        return newResult
    }

    fun setGlobalLoginUIHandler(
        mGlobalLoginUIHandlerOnActivityStarted: GlobalLoginUIHandlerOnActivityStarted?,
        mGlobalLoginUIHandlerOnLoginSuccess: GlobalLoginUIHandlerOnLoginSuccess?,
    ) {
        // Both handlers are replaced together, and passing null clears either one.
        NLoginGlobalStatus.mGlobalLoginUIHandlerOnActivityStarted = mGlobalLoginUIHandlerOnActivityStarted
        NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess = mGlobalLoginUIHandlerOnLoginSuccess
    }

    @Throws(NidSdkException::class)
    override fun getPrivacyAuthPageIntent(context: Context): Intent {
        // In this object both privacy-page actions always throw NidSdkException.
        throw NidSdkException("This feature is not available in this app.")
    }

    @Throws(NidSdkException::class)
    override fun openPrivacyPage(context: Context) {
        throw NidSdkException("This feature is not available in this app.")
    }

    override fun isTrustedEnvironment(
        activity: FragmentActivity,
        params: String?,
        callback: TrustedEnvironmentCallback,
    ) {
        val json = NidJSONObject(params)
        // params is parsed as JSON. callbackFunc defaults to an empty string, so the callback can
        // be called even when that key is missing.
        val callbackFunc = json.getStringOrNull("callbackFunc") ?: ""
        val sessionKey = json.getStringOrNull("sessionKey")
        val svc = json.getStringOrNull("svc")
        val level = json.getStringOrNull("level")

        // A missing or empty sessionKey, svc or level ends the check with an "Invalid parameters"
        // response, and no login state is read.
        if (sessionKey.isNullOrEmpty() || svc.isNullOrEmpty() || level.isNullOrEmpty()) {
            return callback.call(
                callbackFunc,
                NidTrustedEnvironmentResponse(
                    message = "Invalid parameters",
                ),
            )
        }

        isTrustedEnvironment(activity, callbackFunc, sessionKey, svc, level, callback)
    }

    override fun isTrustedEnvironment(
        activity: FragmentActivity,
        callbackFunc: String,
        sessionKey: String,
        svc: String,
        level: String,
        callback: TrustedEnvironmentCallback,
    ) {
        // The device must be logged in and must also have both an effective id and an idNo. Either
        // failure gets the same "not logged in" message.
        if (!isLoggedIn()) {
            return callback.call(
                callbackFunc,
                NidTrustedEnvironmentResponse(
                    message = "This device is not logged in",
                ),
            )
        }

        val effectiveId = getEffectiveId()
        val idNo = getIdNo()

        if (effectiveId.isNullOrEmpty() || idNo.isNullOrEmpty()) {
            return callback.call(
                callbackFunc,
                NidTrustedEnvironmentResponse(
                    message = "This device is not logged in",
                ),
            )
        }

        val hasPhonePermission = NidPermissionManager.isGrantedPermission(
            context = activity,
            permission = NidPermissionManager.PERMISSION_PHONE_NUMBER,
        )
        // Consent is looked up by effective id and idNo together, the same pair that
        // setUreConsentStatus writes when the modal is agreed.
        val hasConsent = getUreConsentStatus.invoke(id = effectiveId, idNo = idNo)

        // Verification is launched in the shared IO scope, either directly or after the consent
        // modal closes; the caller's thread never runs it.
        val startUreVerification: () -> Unit = {
            scope.launch {
                validateUserEnvironmentSuspend(activity, effectiveId, sessionKey, svc, level, callback, callbackFunc)
            }
        }

        val modalViewCallback = object : NidUrePrivacyConsentModalView.Callback {
            override fun onClosed(agreed: Boolean) {
                // Closing the modal starts verification whether or not the user agreed. Only
                // agreement stores consent.
                if (agreed) {
                    setUreConsentStatus.invoke(
                        id = effectiveId,
                        idNo = idNo,
                        value = true,
                    )
                }

                startUreVerification.invoke()
            }
        }

        // The consent modal appears only when the phone-number permission is granted and no
        // consent is stored. For example, a granted permission with no consent shows the modal,
        // while a missing permission starts verification at once even without consent.
        if (hasPhonePermission && !hasConsent) {
            NidUrePrivacyConsentModalView(modalViewCallback)
                .show(/* manager = */ activity.supportFragmentManager, /* tag = */ "NidUrePrivacyConsentModalView")
        } else {
            startUreVerification.invoke()
        }
    }
}
