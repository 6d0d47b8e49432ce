/*
 * Runs the passkey flows behind the bridge screen: registering a new passkey, signing in with one,
 * and deciding whether the passkey nudge should be shown. Registration and sign-in each launch one
 * coroutine that fetches a request JSON, turns it into a credential request, asks the system for a
 * credential and sends the result back. Success posts to the matching LiveData and records a
 * passkey success. Any exception a coroutine does not catch goes to a shared handler that posts an
 * integer code instead. All use cases share one PasskeyRepository.
 */
package com.navercorp.nid.login.passkey.ui.viewmodel

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.nid.NidSdk
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.usecase.CreatePasskeyCredential
import com.navercorp.nid.login.passkey.domain.usecase.EnrollPasskeyCredentials
import com.navercorp.nid.login.passkey.domain.usecase.FetchAuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.usecase.FetchRegistrationRequestJson
import com.navercorp.nid.login.passkey.domain.usecase.GetPasskeyCredential
import com.navercorp.nid.login.passkey.domain.usecase.GetPasskeyEligibility
import com.navercorp.nid.login.passkey.domain.usecase.GetPublicKeyCredentialOptions
import com.navercorp.nid.login.passkey.domain.usecase.GetPublicKeyCredentialRequest
import com.navercorp.nid.login.passkey.domain.usecase.ManagePasskeySuccessRecord
import com.navercorp.nid.login.passkey.domain.usecase.VerifyCredential
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.nelo.NidNelo
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NidSystemInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.net.UnknownHostException

internal class PasskeyViewModel : ViewModel() {
    companion object {
        const val TAG = "PasskeyViewModel"
    }

    /**
     * Set only by parseIntent and read through isAfterJoin; getPasskeyEligibility uses its own
     * parameter of the same name, not this field.
     */
    private var afterJoin = false
    /**
     * Only ever switched to true, by setOpenPasskeyPageAfterWebViewClose; nothing in this class
     * resets it.
     */
    var showPasskeyPageAfterWebViewClose = false
        private set

    /**
     * Although lazy, this is built during construction, because the use-case initializers below
     * read it.
     */
    private val passkeyRepository: PasskeyRepository by lazy { PasskeyRepositoryProvider() as PasskeyRepository }
    internal val fetchRegistrationRequestJson = FetchRegistrationRequestJson(passkeyRepository)
    internal val getPublicKeyCredentialRequest = GetPublicKeyCredentialRequest(passkeyRepository)
    internal val createPasskeyCredential = CreatePasskeyCredential(passkeyRepository)
    internal val enrollPasskeyCredentials = EnrollPasskeyCredentials(passkeyRepository)
    internal val fetchAuthenticationRequestJson = FetchAuthenticationRequestJson(passkeyRepository)
    internal val getPublicKeyCredentialOptions = GetPublicKeyCredentialOptions(passkeyRepository)
    internal val getPasskeyCredential = GetPasskeyCredential(passkeyRepository)
    internal val verifyCredential = VerifyCredential(passkeyRepository)
    internal val errorCodeData = MutableLiveData<Int>()
    /**
     * Logs the failure, then maps it to a code: a PasskeyException keeps its own code, an unknown
     * host gives the network error code, and anything else gives -1. The same network code is
     * posted whether registration, sign-in or eligibility threw.
     */
    private val scopeWithHandler = viewModelScope + CoroutineExceptionHandler { _, throwable ->
        NidNelo.error(TAG, throwable)

        val errorCode: Int = when (throwable) {
            is PasskeyException -> throwable.code
            is UnknownHostException -> PasskeyErrorType.PASSKEY_NETWORK_ERROR_WHEN_AUTHENTICATION.code
            else -> -1
        }
        errorCodeData.value = errorCode
    }

    internal val enrolledPasskeyData = MutableLiveData<Boolean>()
    internal val verifyCredentialResultData = MutableLiveData<VerifyCredentialResult>()

    internal val getPasskeyEligibilityUseCase = GetPasskeyEligibility(passkeyRepository)
    private val loginRepository: LoginRepository by lazy { NidLoginRepositoryProvider() as LoginRepository }

    private val managePasskeySuccessRecord = ManagePasskeySuccessRecord(passkeyRepository)

    /**
     * Each step suspends in turn; if any throws, the rest are skipped and
     * verifyCredentialResultData is not posted, only errorCodeData.
     */
    fun authByPasskey(activityContext: Context) {
        NidLog.d(TAG, "authByPasskey()")

        scopeWithHandler.launch {
            val requestJson = fetchAuthenticationRequestJson.fromSdk()

            val options = getPublicKeyCredentialOptions(requestJson)

            val credentialResponse = getPasskeyCredential(activityContext, options)

            // The same request JSON used to build the options is sent again with the credential
            // for verification.
            val result = verifyCredential.fromSdk(
                json = requestJson,
                credentialResponse = credentialResponse,
            )

            if (result.isSuccess()) {
                updatePasskeySuccessRecord(true)
            }

            // Posted whether or not verification succeeded; the success record is written only on
            // success.
            verifyCredentialResultData.value = result
        }
    }

    /**
     * Any exception skips the remaining steps and goes to the shared handler, so
     * enrolledPasskeyData is posted only when enrollment returns normally, as true or false.
     */
    fun createPasskey(activityContext: Context) {
        NidLog.d(TAG, "createPasskey()")

        scopeWithHandler.launch {
            val requestJson = fetchRegistrationRequestJson.fromSdk()

            val request = getPublicKeyCredentialRequest(requestJson)

            val credentialResponse = createPasskeyCredential(activityContext, request)

            val success = enrollPasskeyCredentials.fromSdk(requestJson, credentialResponse)

            if (success.isSuccess) {
                updatePasskeySuccessRecord(true)
            }

            enrolledPasskeyData.value = success.isSuccess
        }
    }

    /**
     * Calls back with false synchronously as soon as one guard fails. Only when all guards pass
     * does it call back later from a coroutine, and if that coroutine throws, the callback is
     * never called and an error code is posted instead.
     */
    fun getPasskeyEligibility(
        entryPoint: NidLoginEntryPoint = NidLoginEntryPoint("undefined"),
        afterJoin: Boolean = false,
        callback: (Boolean) -> Unit,
    ) {
        NidNelo.info(TAG, """
            getPasskeyEligibility()
            isAfterJoin: $afterJoin
            referrer: ${entryPoint.referrer}
        """.trimIndent())
        // The first guard; when this check returns false, no later check runs.
        if (!NidSystemInfo.isDeviceLocked()) {
            NidNelo.info(TAG, "getPasskeyEligibility()\nisDeviceLocked: false")
            callback(false)
            return
        }

        // Devices below API 28 are rejected here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            NidNelo.info(TAG, "getPasskeyEligibility()\nAndroid Api is under ${Build.VERSION_CODES.P}")
            callback(false)
            return
        }

        if (!NidSdk.isPasskeyBridgeAllowed()) {
            NidNelo.info(TAG, "getPasskeyEligibility()\nisPasskeyBridgeAllowed: false")
            callback(false)
            return
        }

        // The after-join path skips the login environment, last login type and referrer checks.
        if (afterJoin) {
            scopeWithHandler.launch {
                val eligibility = getPasskeyEligibilityUseCase.afterJoin()
                callback(eligibility.isPasskeyNudgeTarget)
            }
        } else {
            if (!loginRepository.loadSameLoginEnvironment()) {
                NidNelo.info(TAG, "getPasskeyEligibility()\nisSameLoginEnvironment: false")
                callback(false)
                return
            }

            val lastTryLoginType = loginRepository.loadLastTryLoginType()
            // A last login attempt through SNS makes the user ineligible.
            if (lastTryLoginType == LoginType.SNS_LOGIN) {
                NidNelo.info(TAG, """
                    getPasskeyEligibility()
                    lastTryLoginType : $lastTryLoginType
                """.trimIndent())
                callback(false)
                return
            }

            // 검색 앱 대상 노출 유입처 콘텐츠 명 목록 추출
            val passkeyBridgeAvailableReferrerList = listOf("my_profile_info", "naver_app_settings", "my")

            // 검색 앱에서 가드 로직 수행
            if (AppUtil.isNaverSearchApp() && !passkeyBridgeAvailableReferrerList.contains(entryPoint.referrer)) {
                // Reached only inside the search app: with the default entry point, referrer
                // "undefined" is not among the three listed, so it ends here with false. Other
                // apps skip this check.
                NidNelo.info(TAG, """
                    getPasskeyEligibility()
                    referrer: ${entryPoint.referrer}
                    not contained in whitelist: $passkeyBridgeAvailableReferrerList
                """.trimIndent())
                callback(false)
                return
            }

            // All guards passed, so the remote eligibility result decides.
            scopeWithHandler.launch {
                val eligibility = getPasskeyEligibilityUseCase.afterLogin()
                callback(eligibility.isPasskeyNudgeTarget)
            }
        }
    }

    /**
     * False until parseIntent reads an intent carrying the after-join flag.
     */
    val isAfterJoin: Boolean get() = afterJoin

    /**
     * A null intent leaves afterJoin unchanged; an intent without the extra sets it to false.
     */
    fun parseIntent(intent: Intent?) {
        if (null == intent) return

        afterJoin = intent.getBooleanExtra("is_after_join", false)

    }

    fun setOpenPasskeyPageAfterWebViewClose() {
        showPasskeyPageAfterWebViewClose = true
    }

    /**
     * Both flows call this with true after success.
     */
    fun updatePasskeySuccessRecord(success: Boolean) {
        managePasskeySuccessRecord.update(success)
    }

    fun fetchPasskeySuccessRecord(): Boolean {
        return managePasskeySuccessRecord.fetch()
    }

    /**
     * Read-only views of the mutable data above, for observers.
     */
    val errorCode: LiveData<Int>
        get() = errorCodeData
    val enrolledPasskey: LiveData<Boolean>
        get() = enrolledPasskeyData
    val verifyCredentialResult: LiveData<VerifyCredentialResult>
        get() = verifyCredentialResultData
}
