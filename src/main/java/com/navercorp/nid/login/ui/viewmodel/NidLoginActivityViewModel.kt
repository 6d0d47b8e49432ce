/*
 * Keeps the state of the login screen: flags and URLs read from the launching Intent, and LiveData
 * that the activity observes for progress, error dialogs, an in-app web view URL and the login
 * result. Each of the three login entry points launches a coroutine on one shared scope. That
 * scope carries an exception handler, so an uncaught failure is logged instead of thrown. The
 * login results come back through afterLogin, which picks at most one UI reaction and then always
 * publishes either completion or failure. All use cases are built around the same login
 * repository.
 */
package com.navercorp.nid.login.ui.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidLoginFeatureModule
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.usecase.GetLoginResultAndToken
import com.navercorp.nid.login.domain.usecase.LoadNidRSAKey
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithCredentials
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithID
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithOAuth
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithRSAKey
import com.navercorp.nid.login.domain.usecase.ProcessAfterLoginByLoginType
import com.navercorp.nid.login.domain.usecase.ProcessBeforeLoginByLoginType
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidUserInfo
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.usecase.ManagePasskeySuccessRecord
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import com.navercorp.nid.utils.NidNetworkUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import common.CommonErrorCode

internal class NidLoginActivityViewModel : ViewModel() {

    /**
     * viewModelScope starts work on the main thread and is cancelled when the view model is
     * cleared, so a login still running then is stopped. Adding the handler makes uncaught
     * exceptions from every launch below go to NidNelo instead of crashing.
     */
    private val scope: CoroutineScope = viewModelScope + NidLoginActivityViewModelExceptionHandler()

    /**
     * The use cases below read this property while the object is being built, so the lazy value is
     * created together with the view model, not on first login.
     */
    private val repository: LoginRepository by lazy { NidLoginFeatureModule.provideNidLoginRepository() }
    internal val processBeforeLogin = ProcessBeforeLoginByLoginType(repository)
    internal val getLoginResultAndToken = GetLoginResultAndToken(repository)
    internal val loginProcessWithId = LoginProcessAssociatedWithID(repository)
    internal val loginProcessWithRsaKey = LoginProcessAssociatedWithRSAKey(repository)
    internal val loginProcessWithCredentials = LoginProcessAssociatedWithCredentials(repository)
    internal val loginProcessWithOAuth = LoginProcessAssociatedWithOAuth(repository)
    internal val processAfterLogin = ProcessAfterLoginByLoginType(repository)
    internal val loadRsaKey = LoadNidRSAKey(repository)

    private val passkeyRepository: PasskeyRepository by lazy { NidLoginFeatureModule.providePasskeyRepository() }
    /**
     * Uses a separate passkey repository, unlike the login use cases above.
     */
    internal val managePasskeySuccessRecord = ManagePasskeySuccessRecord(passkeyRepository)

    // Live Data
    private val _showProgressWithText: MutableLiveData<String> = MutableLiveData()
    val showProgressWithText: LiveData<String>
        get() = _showProgressWithText

    /**
     * Internal rather than private, so code elsewhere in this module can post a string resource id
     * for the progress indicator.
     */
    internal val _showProgressWithResourceId: MutableLiveData<Int> = MutableLiveData()
    val showProgressWithResourceId: LiveData<Int>
        get() = _showProgressWithResourceId

    private val _webViewUrl: MutableLiveData<String?> = MutableLiveData(null)
    val webViewUrl: LiveData<String?>
        get() = _webViewUrl

    /**
     * Built again on each read, so it always reflects the current loginReferrer, including one set
     * later by parseIntent.
     */
    val loginEntryPoint: NidLoginEntryPoint
        get() = NidLoginEntryPoint(loginReferrer)

    /**
     * @return first is title, second is text
     */
    private val _errorMessage: MutableLiveData<Pair<String?, String?>?> = MutableLiveData(null)
    val errorMessage: LiveData<Pair<String?, String?>?>
        get() = _errorMessage

    private val _loginCompleted: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoginCompleted: LiveData<Boolean>
        get() = _loginCompleted

    private val _loginFailed: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoginFailed: LiveData<Boolean>
        get() = _loginFailed

    /**
     * LiveData hands its latest value to each new observer, so a true left here would be delivered
     * again; resetting it to false stops a finished login from being reported twice.
     */
    fun initLoginCompleted() {
        _loginCompleted.value = false
    }

    // Properties
    var isLoginActivityStarted: Boolean = false
    var isIDFieldChangeable: Boolean = false
    var isAuthOnly: Boolean = false
    var isCheckUserStatus: Boolean = false
    /**
     * Keeps "normal" when the Intent has no login_referrer extra.
     */
    var loginReferrer: String = "normal"
    var landingUrl: String? = null
    var fullUrl: String? = null
    /**
     * Only afterLogin sets this, and only to true, when a successful login still has to show an
     * in-app web view.
     */
    var isWebViewVisibleAndLoggedIn: Boolean = false
        private set
    var serverId: String? = null
    var passedId: String? = null
    /**
     * Recorded by afterLogin only in the web view case, so the type is still known when that page
     * finishes.
     */
    var loginType: LoginType? = null

    fun loginAndGetToken(
        id: String,
        password: String,
        serialNumber: String?,
        locale: String,
        statistics: LoginRequestReasonForStatistics? = null,
        isNotPersistent: Boolean,
        isNativeLogin: Boolean = true,
        entryPoint: NidLoginEntryPoint,
        broadcastSender: NidBroadcastSender
    ) {
        // serialNumber is passed on as the otp and statistics as the reason; the work itself runs
        // in idPasswordLoginCoroutine.
        scope.launch {
            idPasswordLoginCoroutine(
                id = id,
                sender = broadcastSender,
                password = password,
                otp = serialNumber,
                locale = locale,
                reason = statistics,
                isNotPersistent = isNotPersistent,
                isNativeLogin = isNativeLogin,
                entryPoint = entryPoint
            )
        }
    }

    fun loginByIdpAccessToken(
        idpType: NidIDPType,
        accessToken: String?,
        tokenSecret: String?,
        idToken: String,
        isNativeLogin: Boolean,
        idpState: String?,
        broadcastSender: NidBroadcastSender
    ) {
        scope.launch {
            // The parameter names change here: idToken is passed as clientId and isNativeLogin as
            // isSkipConfirm.
            snsLoginCoroutine(
                sender = broadcastSender,
                type = idpType,
                accessToken = accessToken,
                tokenSecret = tokenSecret,
                clientId = idToken,
                isSkipConfirm = isNativeLogin,
                state = idpState
            )
        }
    }

    fun loginByPasskey(
        verifyCredentialResult: VerifyCredentialResult,
        entryPoint: NidLoginEntryPoint,
        broadcastSender: NidBroadcastSender
    ) {
        // Writes the whole credential result to the debug log before the login starts.
        NidLog.d(
            TAG,
            """
            loginByPasskey()
            verifyCredentialResult : $verifyCredentialResult
            entryPoint : $entryPoint
        """.trimIndent()
        )
        scope.launch {
            passkeyLoginCoroutine(
                sender = broadcastSender,
                result = verifyCredentialResult,
                entryPoint = entryPoint
            )
        }
    }

    fun parseIntent(intent: Intent) {
        // When the extra is missing, the ID field stays editable (default true), while the user
        // status check stays off (default false).
        isIDFieldChangeable = intent.getBooleanExtra("is_id_field_enable", true)
        isCheckUserStatus = intent.getBooleanExtra("check_userstatus", false)
        intent.getStringExtra("login_referrer")?.let {
            loginReferrer = it
        }
        landingUrl = intent.getStringExtra("landing_url")
        fullUrl = intent.getStringExtra("full_url")
        passedId = intent.getStringExtra("id")

        val errorMsgTitle = intent.getStringExtra("error_msg_title")
        val errorMsgText = intent.getStringExtra("error_msg_text")
        // A pair is always posted, even when both extras are missing, so observers receive
        // Pair(null, null) rather than null and must check its members.
        _errorMessage.value = Pair(errorMsgTitle, errorMsgText)

        NidLog.d(
            TAG, """
            parseIntent()
            isIDFieldChangeable : $isIDFieldChangeable
            isAuthOnly : $isAuthOnly
            isCheckUserStatus : $isCheckUserStatus
            loginReferrer : $loginReferrer
            landingUrl : $landingUrl
            fullUrl : $fullUrl
            passedId : $passedId
        """.trimIndent()
        )
    }

    /**
     * Must run on the main thread, because it writes LiveData through value. The branches are
     * checked in order and at most one runs. Example: a failed TOKEN login with no inAppView takes
     * the second branch, and it shows a message only for the user-cancel code. Whatever branch
     * runs, serverId and passedId are overwritten and exactly one of the completed or failed flags
     * becomes true.
     */
    internal fun afterLogin(id: String?, loginType: LoginType?, userInfo: NidUserInfo, loginInfo: NidLoginInfo) {
        val inAppView = loginInfo.inAppView
        // A web view wins over any error message: when the code asks for it and a URL is present,
        // no dialog is posted, even for a failed login.
        if (!inAppView.isNullOrEmpty() && loginInfo.code.isNeedShowWebView()) {
            this.loginType = loginType
            _webViewUrl.value = loginInfo.inAppView
            if (loginInfo.isLoginSuccess()) {
                isWebViewVisibleAndLoggedIn = true
            }
        } else if (loginInfo.isLoginFail() && loginType == LoginType.TOKEN) {
            // A failed token login only reports the user-cancel error
            val title = loginInfo.title
            // The localized text of the error code is used when the server sent no text.
            val text = loginInfo.text ?: loginInfo.code.errorCode.getValue(NidAppContext.ctx)
            if (loginInfo.code.errorCode == LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR) {
                _errorMessage.value = Pair(title, text)
            }
        } else if (loginInfo.isLoginFail()) {
            val title = loginInfo.title
            // Unlike the other branches, there is no fallback here, so text can reach the dialog
            // as null.
            val text = loginInfo.text
            _errorMessage.value = Pair(title, text)
        } else if (!loginInfo.isLoginSuccess() && !loginInfo.isLoginFail()) {
            val title = loginInfo.title
            val text = loginInfo.text ?: loginInfo.code.errorCode.getValue(NidAppContext.ctx)
            _errorMessage.value = Pair(title, text)
        }
        serverId = userInfo.effectiveId
        passedId = id
        // This also runs after the web view case, so observers can get completion or failure at
        // the same time as a web view URL.
        if (loginInfo.isLoginSuccess()) {
            _loginCompleted.value = true
        } else {
            _loginFailed.value = true
        }
    }

    /**
     * Posts a network error with a null title and returns false when there is no data connection,
     * so callers can stop before starting a request.
     */
    internal fun isNetworkConnected(): Boolean {
        if (!NidNetworkUtil.isDataConnected()) {
            val ctx = NidAppContext.ctx
            _errorMessage.value = Pair(null, CommonErrorCode.NETWORK_STATE_NOT_AVAILABLE.getValue(ctx))
            return false
        }
        return true
    }

    /**
     * Posts the generic exceptional sign-in error with a null title, in the same title/text pair
     * form that afterLogin uses.
     */
    internal fun showUnknownErrorMessage() {
        val ctx = NidAppContext.ctx
        _errorMessage.value = Pair(null, LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR.getValue(ctx))
    }

    companion object {
        const val TAG: String = "NidLoginActivityViewModel"
    }
}
