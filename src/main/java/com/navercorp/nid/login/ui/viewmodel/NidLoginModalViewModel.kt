/*
 * Drives the login modal. Three entry points run a login use case inside a coroutine: ID/password
 * (optionally RSA-encrypted), an identity-provider result intent, or a passkey credential. Each
 * entry point broadcasts the resulting login info and hands it to afterLogin. afterLogin turns
 * that result into the LiveData the UI observes: an error message, an in-app web view URL, a
 * completed flag or a failed flag, plus a find-ID guide after the second bad request. Exceptions
 * thrown inside those login coroutines go to one shared handler that posts either a network
 * message or a generic error message instead.
 */
package com.navercorp.nid.login.ui.viewmodel

import android.content.Intent

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidLoginFeatureModule
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.domain.usecase.GetLoginResultAndToken
import com.navercorp.nid.login.domain.usecase.GetLoginResultByIdPassword
import com.navercorp.nid.login.domain.usecase.LoadNidRSAKey
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithCredentials
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithID
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithOAuth
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithRSAKey
import com.navercorp.nid.login.domain.usecase.ProcessAfterLoginByLoginType
import com.navercorp.nid.login.domain.usecase.ProcessBeforeLoginByLoginType
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.usecase.ManagePasskeySuccessRecord
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import com.navercorp.nid.utils.NidNetworkUtil
import com.navercorp.nid.nelo.NidNelo

import common.CommonErrorCode

import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

@Keep
class NidLoginModalViewModel : ViewModel() {

    /**
     * Each use case is built when the view model is constructed, and each asks
     * NidLoginFeatureModule.provideNidLoginRepository() for its repository.
     */
    private val processBeforeLoginByLoginType = ProcessBeforeLoginByLoginType(
        NidLoginFeatureModule.provideNidLoginRepository(),
    )
    private val getLoginResultByIdPassword =
        GetLoginResultByIdPassword(NidLoginFeatureModule.provideNidLoginRepository())
    internal val getLoginResultAndToken = GetLoginResultAndToken(
        NidLoginFeatureModule.provideNidLoginRepository(),
    )
    private val loginProcessAssociatedWithID = LoginProcessAssociatedWithID(
        NidLoginFeatureModule.provideNidLoginRepository(),
    )
    private val loginProcessAssociatedWithRSAKey = LoginProcessAssociatedWithRSAKey(
        NidLoginFeatureModule.provideNidLoginRepository(),
    )
    private val loginProcessAssociatedWithCredentials = LoginProcessAssociatedWithCredentials(
        NidLoginFeatureModule.provideNidLoginRepository(),
    )
    private val loginProcessAssociatedWithOAuth = LoginProcessAssociatedWithOAuth(
        NidLoginFeatureModule.provideNidLoginRepository(),
    )
    private val processAfterLoginByLoginType = ProcessAfterLoginByLoginType(
        NidLoginFeatureModule.provideNidLoginRepository(),
    )
    private val loadNidRSAKey = LoadNidRSAKey(
        NidLoginFeatureModule.provideNidLoginRepository(),
    )

    // Reports uncaught coroutine errors to NidNelo
    private val scope: CoroutineScope =
        viewModelScope + CoroutineExceptionHandler { _, e ->
            NidNelo.error(TAG, e)
        }

    /**
     * This handler is shared by the three login coroutines. An UnknownHostException posts the
     * network-unavailable message, and any other exception posts the generic sign-in error, so a
     * failed request ends as visible text in errorMessage.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            val appContext = NidAppContext.ctx
            if (exception is UnknownHostException) {
                _errorMessage.value = CommonErrorCode.NETWORK_STATE_NOT_AVAILABLE.getValue(appContext)
            } else {
                _errorMessage.value =
                    LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR.getValue(appContext)
            }
        }


    /**
     * Counts BAD_REQUEST results for the lifetime of this view model and is never reset here, so
     * the find-ID guide triggers only when the count equals exactly 2.
     */
    private var failedCount = 0

    /**
     * afterLogin writes this only when it routes a result to the web view, recording which login
     * flow opened it.
     */
    var loginType: LoginType? = null

    /**
     * Becomes true only when a successful result still has to be shown in the web view, and this
     * class never sets it back to false.
     */
    var isWebViewVisibleAndLoggedIn: Boolean = false
        private set

    private val _isLoginCompleted = MutableLiveData<Boolean>(false)

    private val _webViewUrl = MutableLiveData<String?>(null)

    private val _isLoginFailed = MutableLiveData<Boolean>(false)

    /**
     * This is internal rather than private, so code in the same module can also write the guide
     * flag.
     */
    internal val _isGuideFindIdModal = MutableLiveData<Boolean>(false)

    private val _errorMessage = MutableLiveData<String>("")

    var isPasskeyNudgeTarget: Boolean = false

    /**
     * Although lazy, the repository is created during construction, because
     * managePasskeyAuthRecord below reads it in its initializer.
     */
    private val passkeyRepository: PasskeyRepository by lazy {
        PasskeyRepositoryProvider.providePasskeyRepository()
    }

    internal val managePasskeyAuthRecord = ManagePasskeySuccessRecord(
        passkeyRepository = passkeyRepository,
    )

    /**
     * Logs in with an ID and password. When isEncrypted is true, the RSA key is loaded and the raw
     * password goes to the RSA use case. Otherwise the ID use case receives the password
     * positionally, along with the referrer, reqRs4 and locale.
     */
    fun loginAndGetToken(
        id: String,
        password: String,
        deviceId: String,
        reqRs3: String?,
        reqRs4: String?,
        locale: String,
        reason: LoginRequestReasonForStatistics? = null,
        isEncrypted: Boolean,
        simpleLogin: Boolean = true,
        entryPoint: NidLoginEntryPoint,
        broadcastSender: NidBroadcastSender,
    ) {
        NidLog.d(TAG, "called loginAndGetToken()")
        viewModelScope.launch(coroutineExceptionHandler) {
            val loginResultAndToken = if (isEncrypted) {
                // The key must be loaded first because the RSA use case takes it as an argument.
                // If loading throws, the shared handler posts the error and no login request is
                // made.
                val keyData = loadNidRSAKey.invoke()
                loginProcessAssociatedWithRSAKey.invoke(
                    id = id,
                    rawPwd = password,
                    simpleLogin = simpleLogin,
                    language = locale,
                    keyData = keyData,
                    reason = reason,
                    loginReferrerInfo = entryPoint.referrer,
                )
            } else {
                loginProcessAssociatedWithID.invoke(
                    id,
                    password,
                    null,
                    simpleLogin,
                    reason,
                    null,
                    true,
                    entryPoint.referrer,
                    reqRs4,
                    locale,
                )
            }

            // Only results that allow login are broadcast, but afterLogin runs for every result so
            // that failures still reach the UI.
            if (loginResultAndToken.enableLogin) {
                broadcastSender.sendBroadcast(loginResultAndToken.loginInfo)
            }
            afterLogin(LoginType.NORMAL, loginResultAndToken.loginInfo)
        }
    }

    /**
     * Maps one login result to UI state. Results without an in-app view URL, or whose code needs
     * no web view, produce an error message. Otherwise the URL is published and the login type is
     * stored.
     */
    internal fun afterLogin(
        type: LoginType,
        loginInformation: NidLoginInfo,
    ) {
        if (loginInformation.inAppView.isNullOrEmpty() ||
            !loginInformation.code.isNeedShowWebView()
        ) {
            when {
                loginInformation.isLoginFail -> {
                    // Without a title, the text replaces the message only when it is non-empty, so
                    // an empty text keeps the previous message. With a title, the text is posted
                    // as it is.
                    if (loginInformation.title.isNullOrEmpty()) {
                        if (!loginInformation.text.isNullOrEmpty()) {
                            _errorMessage.value = loginInformation.text
                        }
                    } else {
                        _errorMessage.value = loginInformation.text
                    }
                }

                // A result that is neither a success nor a failure falls back to the localized
                // text of its code's error code.
                !loginInformation.isLoginSuccess && !loginInformation.isLoginFail -> {
                    val context = NidAppContext.ctx
                    _errorMessage.value = loginInformation.code.getErrorCode().getValue(context)
                }
            }
        } else {
            loginType = type
            _webViewUrl.value = loginInformation.inAppView
            if (loginInformation.isLoginSuccess) {
                isWebViewVisibleAndLoggedIn = true
            }
        }

        // This runs after either branch above, so a successful login that also opens a web view
        // still marks the login as completed.
        if (loginInformation.isLoginSuccess) {
            _isLoginCompleted.value = true
        } else if (loginInformation.code == LoginResult.LoginResultType.BAD_REQUEST) {
            // Example: BAD_REQUEST on attempts 1, 2 and 3 sets the failed flag each time, but the
            // guide is requested only on attempt 2, when failedCount reaches 2.
            failedCount++
            if (failedCount == 2) {
                viewModelScope.launch {
                    _isGuideFindIdModal.value = true
                }
            }
            _isLoginFailed.value = true
        }
    }

    /**
     * Returns whether a data connection exists. On false it also posts the network-unavailable
     * message, so the caller only has to stop.
     */
    internal fun isNetworkConnected(): Boolean {
        return if (!NidNetworkUtil.isDataConnected) {
            val context = NidAppContext.ctx
            _errorMessage.value = CommonErrorCode.NETWORK_STATE_NOT_AVAILABLE.getValue(context)
            false
        } else {
            true
        }
    }

    internal fun showUnknownErrorMessage() {
        val context = NidAppContext.ctx
        _errorMessage.value = LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR.getValue(context)
    }

    /**
     * Logs in from an identity-provider result intent. The OAuth use case builds login info from
     * the intent, and that info is always broadcast and passed to afterLogin with the IDP type.
     */
    fun loginByIDPAccessToken(
        isAlreadySimpleLogin: Boolean,
        addSimpleLogin: Boolean,
        authResult: Intent?,
        language: String?,
        deviceId: String,
        locale: String,
        broadcastSender: NidBroadcastSender,
    ) {
        NidLog.d(TAG, "called loginByIDPAccessToken()")
        viewModelScope.launch(coroutineExceptionHandler) {
            val loginInfo = loginProcessAssociatedWithOAuth.invoke(
                isAlreadySimpleLogin = isAlreadySimpleLogin,
                addSimpleLogin = addSimpleLogin,
                authResult = authResult,
                language = language,
            )
            broadcastSender.sendBroadcast(loginInfo)
            afterLogin(LoginType.IDP, loginInfo)
            // The provider is read from the same intent after login. Success is recorded only for
            // LINE and GOOGLE, while FACEBOOK and NONE record nothing.
            when (parseIdpTypeFromResult(authResult)) {
                NidIDPType.LINE -> {
                    if (loginInfo.isLoginSuccess) {
                        managePasskeyAuthRecord.recordLineSuccessSign()
                    }
                }

                NidIDPType.GOOGLE -> {
                    if (loginInfo.isLoginSuccess) {
                        managePasskeyAuthRecord.recordGoogleSuccessSign()
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * A null intent, a missing SNS_NAME extra or any other value yields NONE. Matching is
     * case-sensitive, so "LINE" gives LINE but "line" gives NONE.
     */
    fun parseIdpTypeFromResult(data: Intent?): NidIDPType {
        if (data == null) return NidIDPType.NONE
        val idpName = data.getStringExtra("SNS_NAME")
        return when (idpName) {
            "LINE" -> NidIDPType.LINE
            "FACEBOOK" -> NidIDPType.FACEBOOK
            "GOOGLE" -> NidIDPType.GOOGLE
            else -> NidIDPType.NONE
        }
    }

    /**
     * Completes a passkey login by passing the verified credential and entry point to the
     * credentials use case. The result is always broadcast, then handled by afterLogin with the
     * PASSKEY type.
     */
    fun loginByPasskey(
        verifyCredentialResult: VerifyCredentialResult,
        entryPoint: NidLoginEntryPoint,
        broadcastSender: NidBroadcastSender,
    ) {
        NidLog.d(
            TAG,
            """
            loginByPasskey()
            verifyCredentialResult : $verifyCredentialResult
            entryPoint : $entryPoint
        """.trimIndent(),
        )

        viewModelScope.launch(coroutineExceptionHandler) {
            val loginInfo = loginProcessAssociatedWithCredentials.invoke(
                verifyCredentialResult = verifyCredentialResult,
                entryPoint = entryPoint,
            )
            broadcastSender.sendBroadcast(loginInfo)
            afterLogin(LoginType.PASSKEY, loginInfo)
        }
    }

    /**
     * Negates the account manager's check for this ID, so true means the ID cannot be added as
     * another simple-login account.
     */
    fun isAlreadySimpleLoginMaximum(id: String): Boolean {
        return !NidAccountManager.isAbleAddingSimpleLoginAccount(
            NidAppContext.ctx,
            id,
        )
    }

    /**
     * These are read-only views over the mutable fields above, so observers cannot write the state
     * through them.
     */
    val errorMessage: LiveData<String>
        get() = _errorMessage

    val webViewUrl: LiveData<String?>
        get() = _webViewUrl

    val isGuideFindIdModal: LiveData<Boolean>
        get() = _isGuideFindIdModal

    val isLoginCompleted: LiveData<Boolean>
        get() = _isLoginCompleted

    val isLoginFailed: LiveData<Boolean>
        get() = _isLoginFailed

    fun isInstalledExternalStorage(): Boolean =
        false

    companion object {
        const val TAG = "NidLoginModalViewModel"
    }
}
