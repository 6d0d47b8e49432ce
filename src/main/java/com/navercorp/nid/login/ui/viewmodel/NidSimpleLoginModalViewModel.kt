/*
 * Backs the simple-login modal. It builds the list of saved IDs to show, logs in with the token of
 * a chosen row, and logs out either the active ID or a batch of IDs. Results reach the view
 * through LiveData. Every use case is built once from the repository that NidLoginFeatureModule
 * provides, and each operation runs in viewModelScope. After a token login or a single logout, the
 * list is rebuilt so the active row moves to the top. afterLogin fills the plain id, message,
 * isAuthOnly and loginType vars before it emits webViewUrl or isExpiredToken, so observers of
 * those two can read the details for the same result.
 */
package com.navercorp.nid.login.ui.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.account.NidAccountSyncManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidLoginFeatureModule
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.NidLoginPreferenceManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.domain.usecase.DeleteToken
import com.navercorp.nid.login.domain.usecase.GetIdStatusData
import com.navercorp.nid.login.domain.usecase.GetLoginResultAndToken
import com.navercorp.nid.login.domain.usecase.GetLogoutResult
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithCredentials
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithID
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithRSAKey
import com.navercorp.nid.login.domain.usecase.LogoutPostProcessAssociatedWithCredentials
import com.navercorp.nid.login.domain.usecase.LogoutPostProcessAssociatedWithID
import com.navercorp.nid.login.domain.usecase.LogoutPreProcessAssociatedWithCredentials
import com.navercorp.nid.login.domain.usecase.ProcessAfterLoginByLoginType
import com.navercorp.nid.login.domain.usecase.ProcessBeforeLoginByLoginType
import com.navercorp.nid.login.domain.usecase.RemoveAccount
import com.navercorp.nid.login.domain.usecase.UpdateAccountStatus
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidLogoutRequest
import com.navercorp.nid.login.domain.vo.NidSimpleLoginId
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import com.navercorp.nid.utils.NidNetworkUtil
import common.CommonErrorCode
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * <b>간편로그인</b> Modal view를 보여주기 위한 기능을 담당한다.
 *
 * 계정 전환, 계정 추가, 전체 IDs 로그아웃 기능을 제공한다.
 */
@Keep
class NidSimpleLoginModalViewModel : ViewModel() {

    /**
     * All use cases are built when the ViewModel is created, each from its own call to
     * provideNidLoginRepository. The internal ones can also be invoked by other code in the
     * module.
     */
    private val processBeforeLoginByLoginType =
        ProcessBeforeLoginByLoginType(NidLoginFeatureModule.provideNidLoginRepository())
    internal val getLoginResultAndToken =
        GetLoginResultAndToken(NidLoginFeatureModule.provideNidLoginRepository())
    private val loginProcessAssociatedWithID =
        LoginProcessAssociatedWithID(NidLoginFeatureModule.provideNidLoginRepository())
    private val loginProcessAssociatedWithRSAKey =
        LoginProcessAssociatedWithRSAKey(NidLoginFeatureModule.provideNidLoginRepository())
    private val loginProcessAssociatedWithCredentials =
        LoginProcessAssociatedWithCredentials(NidLoginFeatureModule.provideNidLoginRepository())
    private val processAfterLoginByLoginType =
        ProcessAfterLoginByLoginType(NidLoginFeatureModule.provideNidLoginRepository())
    internal val getLogoutResult =
        GetLogoutResult(NidLoginFeatureModule.provideNidLoginRepository())
    private val logoutPreProcessAssociatedWithCredentials =
        LogoutPreProcessAssociatedWithCredentials(
            NidLoginFeatureModule.provideNidLoginRepository()
        )
    private val logoutPostProcessAssociatedWithCredentials =
        LogoutPostProcessAssociatedWithCredentials(
            NidLoginFeatureModule.provideNidLoginRepository()
        )
    private val logoutPostProcessAssociatedWithID =
        LogoutPostProcessAssociatedWithID(NidLoginFeatureModule.provideNidLoginRepository())
    internal val removeAccount =
        RemoveAccount(NidLoginFeatureModule.provideNidLoginRepository())
    internal val deleteToken =
        DeleteToken(NidLoginFeatureModule.provideNidLoginRepository())
    internal val getIdStatusData =
        GetIdStatusData(NidLoginFeatureModule.provideNidLoginRepository())
    internal val updateAccountStatus =
        UpdateAccountStatus(NidLoginFeatureModule.provideNidLoginRepository())

    /**
     * Starts as an empty list, so observers get a non-null value before the first fetch.
     */
    private val _simpleLoginIdList = MutableLiveData(emptyList<NidSimpleLoginId>())
    /**
     * Internal so other code in the module can post to it. Here it is set true only as the last
     * step of logout and logoutAndDeleteToken.
     */
    internal val _isLogoutCompleted = MutableLiveData(false)
    private val _isLoginCompleted = MutableLiveData(false)

    /**
     * Stays null until afterLogin receives an inAppView URL whose code asks for a web view.
     */
    private val _webViewUrl = MutableLiveData<String?>(null)
    /**
     * Written by the login exception handler, isNetworkConnected, isInvalidateSimpleLoginToken and
     * afterLogin.
     */
    internal val _errorMessage = MutableLiveData("")
    /**
     * Set true by afterLogin on failed logins that are not user cancels; the id, message and
     * isAuthOnly vars hold the details at that moment.
     */
    private val _isExpiredToken = MutableLiveData(false)

    /**
     * Merges the stored accounts with the current effective ID into display rows. Example:
     * accounts a (timestamp 200) and b (timestamp 100), plus a logged-in effective ID c that is
     * not stored, give rows c(0), a(200), b(100). Sorting by timestamp gives c, b, a, and the
     * logged-in sort keeps c first.
     */
    fun fetchSimpleLoginIdList() {
        val nidSimpleLoginIdList = mutableListOf<NidSimpleLoginId>()
        val accountList = NidAccountManager.getAccountList().orEmpty()
        val effectiveId = NidLoginManager.effectiveId

        // A logged-in ID with no stored account still gets a row, marked hasToken false with
        // timestamp 0, so it is not left out of the list.
        if (
            NidLoginManager.isLoggedIn()
            && !effectiveId.isNullOrEmpty()
            && !accountList.contains(effectiveId)
        ) {
            nidSimpleLoginIdList.add(
                NidSimpleLoginId(effectiveId, isLoggedIn = true, hasToken = false, tokenCreatedTimeStamp = 0L)
            )
        }

        accountList.forEach {
            val isLoggedIn = effectiveId == it
            val tokenCreatedTimeStamp = NidAccountManager.getTokenCreatedTimeStamp(it)
            nidSimpleLoginIdList.add(
                NidSimpleLoginId(
                    fullId = it,
                    isLoggedIn = isLoggedIn,
                    hasToken = true,
                    tokenCreatedTimeStamp = tokenCreatedTimeStamp
                )
            )
        }
        // Both sorts are stable, so the second one only lifts logged-in rows to the front and
        // keeps the timestamp order inside each group. The first sort must come first for this to
        // hold.
        nidSimpleLoginIdList.sortBy { it.tokenCreatedTimeStamp }
        nidSimpleLoginIdList.sortByDescending{ it.isLoggedIn }
        // Assigning value needs the main thread; the callers inside viewModelScope run on the main
        // dispatcher.
        _simpleLoginIdList.value = nidSimpleLoginIdList
    }

    val errorMessage: LiveData<String> get() = _errorMessage

    val simpleLoginIdList: LiveData<List<NidSimpleLoginId>> get() = _simpleLoginIdList

    val webViewUrl: LiveData<String?> get() = _webViewUrl

    val isExpiredToken: LiveData<Boolean> get() = _isExpiredToken

    val isLoginCompleted: LiveData<Boolean> get() = _isLoginCompleted

    val isLogoutCompleted: LiveData<Boolean> get() = _isLogoutCompleted

    /**
     * id, message, isAuthOnly and loginType are plain state that afterLogin writes just before it
     * emits a LiveData event. They keep their old values until the next such event.
     */
    var id: String? = null

    var message: String? = null

    var isAuthOnly: Boolean = false

    var loginType: LoginType? = null

    /**
     * Swallows every exception in logout, logoutAndDeleteToken, deleteToken and
     * updateSimpleLoginIdList. A failure there shows no message and leaves isLogoutCompleted
     * unchanged.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Used only by loginByToken. An UnknownHostException becomes the network-unavailable message
     * and any other throwable becomes the generic sign-in error. Either one is posted to
     * _errorMessage.
     */
    private val coroutineExceptionHandlerWithErrorMessage =
        CoroutineExceptionHandler { _, throwable ->
            val ctx = NidAppContext.ctx
            val errorMessage = when (throwable) {
                is UnknownHostException -> {
                    CommonErrorCode.NETWORK_STATE_NOT_AVAILABLE.getValue(ctx)
                }

                else -> {
                    LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR.getValue(ctx)
                }
            }
            _errorMessage.value = errorMessage
        }

    /**
     * 선택한 계정이 계정 목록에 없으면 토큰이 유효하지 않은 것으로 보고 안내 메시지를 보여준다.
     */
    fun isInvalidateSimpleLoginToken(
        simpleLoginId: NidSimpleLoginId,
        accountList: List<String>
    ): Boolean {
        // An ID found in the account list has a token, so it is not invalid.
        if (accountList.contains(simpleLoginId.fullId)) {
            return false
        }
        // When the account list is empty, the notice is shown as a toast; otherwise it goes
        // through errorMessage. Either way the method returns true.
        if (accountList.isEmpty()) {
            NidAppContext.toast(R.string.nid_simple_login_modal_view_invalid_token)
        } else {
            _errorMessage.value = NidAppContext.getString(R.string.nid_simple_login_modal_view_invalid_token)
        }
        return true
    }

    /**
     * 계정 row 선택 시 진행되는 로직으로, 타입에 맞는 로그인을 진행한다.
     */
    fun loginByToken(
        simpleLoginId: NidSimpleLoginId,
        deviceId: String,
        locale: String,
        requestFromForStatistics: LoginRequestReasonForStatistics? = null,
        loginEntryPoint: NidLoginEntryPoint,
        nidBroadcastSender: NidBroadcastSender
    ) {
        // The login type is always TOKEN here, whatever the row's hasToken value is.
        val id = simpleLoginId.fullId
        val loginType = LoginType.TOKEN

        viewModelScope.launch(coroutineExceptionHandlerWithErrorMessage) {
            // isNetworkConnected has already posted the network message, so the coroutine just
            // ends and the list is not refreshed.
            if (!isNetworkConnected()) return@launch

            val storedDeviceId = NidLoginPreferenceManager.getDeviceId()

            // 1. Pre-login step for the login type. Steps 1 to 3 run in sequence as suspend calls,
            // and an exception in any of them skips the rest.
            processBeforeLoginByLoginType(loginType, id, storedDeviceId)

            // 2. login process associated with user credentials
            val loginInfo = loginProcessAssociatedWithCredentials(
                id = id,
                deviceId = storedDeviceId,
                locale = locale,
                loginType = loginType,
                requestFromForStatistics = requestFromForStatistics,
                loginEntryPoint = loginEntryPoint,
                isAutoLogin = true
            )

            // Logs the result code, text and inAppView at debug level.
            NidLog.d(
                TAG,
                "loginInfo: code ${loginInfo.code}, text ${loginInfo.text}, inAppView ${loginInfo.inAppView}"
            )

            // 3. process after login by login type
            processAfterLoginByLoginType(loginType, loginInfo)
            // The broadcast goes out before afterLogin updates the LiveData.
            nidBroadcastSender.sendLoginBroadcast(loginEntryPoint, loginInfo, loginType)

            // Turns loginInfo into LiveData events: a web view, an expired-token prompt, an error
            // message, or completion.
            afterLogin(id, loginType, loginInfo)

            // Rebuilding after the login lets the newly active ID sort to the top.
            fetchSimpleLoginIdList()
        }
    }

    /**
     * 현재 활성화된 계정을 로그아웃 처리하며 순서는 다음과 같다.
     *
     * 1. 계정이 상용계정인 경우 상용계정 프로세스 먼저 수행
     * 2. 계정 타입과 관계 없이 수행할 로직 수행
     * 3. 계정이 이메일계정 또는 일반IDs계정인 경우 별도의 로직 수행
     *
     */
    fun logout(
        requestFromForStatistics: LoginRequestReasonForStatistics? = null,
        nidBroadcastSender: NidBroadcastSender
    ) {
        NidLog.d(TAG, "called logout()")
        viewModelScope.launch(coroutineExceptionHandler) {
            // enableToken is false whenever account sync is enabled. The same value goes into the
            // logout request.
            val enableToken = !NidAccountSyncManager.isEnabledSyncAccount()
            // With no activated ID, nothing runs and isLogoutCompleted stays unchanged.
            NidLoginManager.getActivatedId()?.let { activeId ->
                // 1. 자동로그인 ID 로그아웃 처리
                val isAutoLogin = NidAccountManager.isAutoLogin(activeId)
                // isAutoLogin is read once before the logout request. The same value chooses both
                // the pre-process and the post-process, so the two steps always match.
                if (isAutoLogin) {
                    logoutPreProcessAssociatedWithCredentials(activeId)
                }

                // 2. 계정타입과 관계없이 수행할 동작
                val logoutInfo = getLogoutResult(
                    NidLogoutRequest(
                        clientId = NidLoginPreferenceManager.getClientId(),
                        activeId = activeId,
                        deviceId = NidLoginPreferenceManager.getDeviceId(),
                        serviceType = NidLoginPreferenceManager.getServiceType(),
                        enableToken = enableToken,
                        requestFromForStatistics = requestFromForStatistics
                    )
                )

                // 3. 계정 타입에 따라 로그아웃 후처리
                if (isAutoLogin) {
                    logoutPostProcessAssociatedWithCredentials(logoutInfo)
                } else {
                    logoutPostProcessAssociatedWithID(logoutInfo)
                }
                nidBroadcastSender.sendLogoutBroadcast(logoutInfo)

                fetchSimpleLoginIdList()
                // Set last, after the broadcast and the list refresh, so observers see the updated
                // list when completion fires.
                _isLogoutCompleted.value = true
            }
        }
    }

    /**
     * 리스트에 있는 계정 IDs 모두 로그아웃 처리한다.
     */
    fun logoutAndDeleteToken(
        idList: List<String>,
        deviceId: String,
        requestFromForStatistics: LoginRequestReasonForStatistics? = null,
    ) {
        NidLog.d(TAG, "called logoutAndDeleteToken()")
        viewModelScope.launch(coroutineExceptionHandler) {
            // Read once, so every logout request in this batch carries the same enableToken.
            val enableToken = !NidAccountSyncManager.isEnabledSyncAccount()
            // IDs are processed one at a time, a logout request and then removeAccount. An
            // exception stops the remaining IDs and leaves the completion flag unset.
            idList.forEach { id ->
                getLogoutResult(
                    NidLogoutRequest(
                        clientId = NidLoginPreferenceManager.getClientId(),
                        activeId = id,
                        deviceId = deviceId,
                        serviceType = NidLoginPreferenceManager.getServiceType(),
                        enableToken = enableToken,
                        requestFromForStatistics = requestFromForStatistics
                    )
                )
                removeAccount(deviceId, id)
            }

            // The effective ID is logged out and removed after the list, whether or not it already
            // appeared in idList.
            NidLoginManager.effectiveId?.let { effectiveId ->
                getLogoutResult(
                    NidLogoutRequest(
                        clientId = NidLoginPreferenceManager.getClientId(),
                        activeId = effectiveId,
                        deviceId = deviceId,
                        serviceType = NidLoginPreferenceManager.getServiceType(),
                        enableToken = enableToken,
                        requestFromForStatistics = requestFromForStatistics
                    )
                )
                removeAccount(deviceId, effectiveId)
            }

            removeAccount(deviceId)

            // Unlike logout, this path does not rebuild the ID list before signalling completion.
            _isLogoutCompleted.value = true
        }
    }

    /**
     * id, deviceId 에 해당하는 계정 정보 삭제
     */
    @Suppress("SameParameterValue")
    fun deleteToken(id: String, deviceId: String) {
        viewModelScope.launch(coroutineExceptionHandler) {
            // The named reason argument does not match this method's parameters, so the call
            // resolves to the deleteToken use-case property. Its argument order is deviceId, then
            // id.
            deleteToken(deviceId, id, reason = "simple login")
            removeAccount(deviceId, id)
        }
    }

    /**
     * 간편로그인 계정 목록을 다시 불러온다.
     */
    fun updateSimpleLoginIdList(deviceId: String) {
        // Runs the rebuild inside viewModelScope, on the main dispatcher.
        viewModelScope.launch(coroutineExceptionHandler) {
            fetchSimpleLoginIdList()
        }
    }

    /**
     * 간편로그인 성공, 실패 콜백 실행 및 결과 처리
     */
    internal fun afterLogin(id: String, loginType: LoginType, loginInfo: NidLoginInfo) {
        // The branches are checked in order. A web-view result wins even if the login failed.
        // Otherwise, for a failed TOKEN login, the message is the server text, or the code's error
        // text when the server text is null or empty. A user cancel only posts that message, and
        // any other failure sets the expired-token state.
        val inAppView = loginInfo.inAppView
        // The web view is chosen only when inAppView is non-empty and the code itself asks for it.
        if (!inAppView.isNullOrEmpty() && loginInfo.code.isNeedShowWebView()) {
            this.id = id
            this.loginType = loginType
            _webViewUrl.value = loginInfo.inAppView
        } else if (!loginInfo.isLoginSuccess && loginType == LoginType.TOKEN) {
            val errorMessage = if (loginInfo.text.isNullOrEmpty()) {
                loginInfo.code.errorCode.getValue(NidAppContext.ctx)
            } else {
                loginInfo.text
            }
            if (loginInfo.code.errorCode == LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR) {
                _errorMessage.value = errorMessage
            } else {
                this.id = id
                this.message = errorMessage
                // isAuthOnly is the negation of the login type's isSaveResult flag.
                this.isAuthOnly = !loginType.isSaveResult
                _isExpiredToken.value = true
            }
        } else if (!loginInfo.isLoginSuccess) {
            // A failed non-TOKEN login of a simple-login type raises the expired-token state with
            // the raw server text. Other types get the fixed upgrade-failed string.
            if (loginType.isSimpleLogin) {
                this.id = id
                this.message = loginInfo.text
                this.isAuthOnly = !loginType.isSaveResult
                _isExpiredToken.value = true
            } else {
                _errorMessage.value = NidAppContext.getString(
                    R.string.nloginglobal_signin_upgrade_to_simple_id_failed
                )
            }
        } else if (loginInfo.isLoginFail) {
            _errorMessage.value = loginInfo.text
        } else if (!loginInfo.isLoginSuccess && !loginInfo.isLoginFail) {
            _errorMessage.value = loginInfo.code.errorCode.getValue(NidAppContext.ctx)
        }

        // Checked separately from the chain above, so a successful result that also opened a web
        // view sets this flag as well.
        if (loginInfo.isLoginSuccess) {
            _isLoginCompleted.value = true
        }
    }

    /**
     * 네트워크 연결 체크
     */
    internal fun isNetworkConnected(): Boolean {
        // On no data connection, posts the network-unavailable message before returning false.
        // Callers only need to stop.
        return if (NidNetworkUtil.isDataConnected()) {
            true
        } else {
            _errorMessage.value = CommonErrorCode.NETWORK_STATE_NOT_AVAILABLE.getValue(NidAppContext.ctx)
            false
        }
    }

    companion object {
        /**
         * Tag used for this class's NidLog output.
         */
        const val TAG = "NidSimpleLoginModalViewModel"
    }
}
