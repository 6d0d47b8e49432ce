/*
 * Keeps login state in key-value preferences through NidPreferenceManager: each stored item is a
 * property whose getter loads it with a default of the matching type and whose setter saves it.
 * Composite views such as accountInfo, loginResultInfo, loginResult and otn are rebuilt from
 * several separate keys, or spread across them, on every access, so nothing is cached in memory.
 * setNidLoginResult writes a fresh login result. checkNeedMigration copies data out of the older
 * per-app preference file and the older LoginPreferenceManager, removes that file, stamps the data
 * version and then notifies the callback.
 */
package com.navercorp.nid.preference

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import app.rsa.RsaKey
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.log.SafetyStackTracer
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.LoginResultInfo
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidUserInfo
import com.navercorp.nid.login.otn.OneTimeLoginNumber
import com.navercorp.nid.login.otn.OneTimeLoginNumberManager
import com.navercorp.nid.nelo.NidNelo
import java.io.IOException

@Keep
@SuppressLint("LongLogTag")
object NidLoginPreferenceManager {

    private const val TAG = "NidLoginPreferenceManager"

    /**
     * Name of the older per-app SharedPreferences file. migration copies every entry of it into
     * the current store and then deletes or clears it.
     */
    private const val OLD_LOGIN_PREF_NAME_PER_APP = "NaverLoginPreferenceData"

    // AccountInfo
    private const val ACCOUNT_INFO_RESULT_ID: String = "ACCOUNT_INFO_RESULT_ID"
    /**
     * The string values, not the constant names, are the keys on disk, so changing a string loses
     * access to data already saved under it.
     */
    private const val ACCOUNT_INFO_EFFECTIVE_ID: String = "ACCOUNT_INFO_EFFECTIVE_ID"
    private const val ACCOUNT_INFO_NAVER_FULL_ID: String = "ACCOUNT_INFO_NAVER_FULL_ID"
    private const val ACCOUNT_INFO_IS_JUNIOR: String = "ACCOUNT_INFO_IS_JUNIOR"
    private const val ACCOUNT_INFO_IS_ADULT: String = "ACCOUNT_INFO_IS_ADULT"
    private const val ACCOUNT_INFO_IS_REAL_NAME: String = "ACCOUNT_INFO_IS_REAL_NAME"
    /**
     * The constant name has a double underscore but the stored key has a single one, and only the
     * stored key matters for existing data.
     */
    private const val ACCOUNT_INFO__IS_NBP_TERMS: String = "ACCOUNT_INFO_IS_NBP_TERMS"
    private const val ACCOUNT_INFO_BIRTHDAY: String = "ACCOUNT_INFO_BIRTHDAY"
    private const val ACCOUNT_INFO_ME2DAY_ID: String = "ACCOUNT_INFO_ME2DAY_ID"
    private const val ACCOUNT_INFO_PRIVATE_SIGN: String = "ACCOUNT_INFO_PRIVATE_SIGN"
    private const val ACCOUNT_INFO_ID_TYPE: String = "ACCOUNT_INFO_ID_TYPE"
    private const val ACCOUNT_INFO_ID_NO: String = "ACCOUNT_INFO_ID_NO"

    //RSAKey
    private const val RSAKEY_NAME: String = "RSAKEY_NAME"
    /**
     * These parts are saved by setRSAKey. rSAKey reads the name, E and N back but never the issue
     * time.
     */
    private const val RSAKEY_E_VALUE: String = "RSAKEY_E_VALUE"
    private const val RSAKEY_N_VALUE: String = "RSAKEY_N_VALUE"
    private const val RSAKEY_ISSUETIME: String = "RSAKEY_ISSUETIME"

    // LoginResultInfo
    private const val LOGIN_RESULT_INFO_RESULT_CODE: String = "LOGIN_RESULT_INFO_RESULT_CODE"
    /**
     * Both timestamps are kept as strings and pass through loginResultInfo unchanged.
     */
    private const val LOGIN_RESULT_INFO_SERVER_TIMESTAMP: String = "LOGIN_RESULT_INFO_SERVER_TIMESTAMP"
    private const val LOGIN_RESULT_INFO_DEVICE_TIMESTAMP: String = "LOGIN_RESULT_INFO_DEVICE_TIMESTAMP"

    // Login
    private const val LAST_REQ_CHECK_CONFIDENT_ID: String = "LAST_REQ_CHECK_CONFIDENT_ID" // 본인 확인 검사 마지막으로 요청한 시각
    private const val LAST_LOGIN_SUCCESS_ID: String = "LAST_LOGIN_SUCCESS_ID"
    private const val LAST_LOGIN_SUCCESS_TIMESTAMP: String = "LAST_LOGIN_SUCCESS_TIMESTAMP" // 마지막으로 로그인 성공한 시각
    /**
     * The stored key is "TRY_LOGIN_ID", which differs from the constant name. Keep that string so
     * values already saved can still be read.
     */
    private const val LAST_TRY_LOGIN_ID: String = "TRY_LOGIN_ID" // 마지막 로그인 시도한 ID
    private const val LAST_TRY_LOGIN_TYPE: String = "TRY_LOGIN_TYPE" // 마지막 로그인 시도한 ID 타입.
    private const val LAST_LOGIN_FAILED: String = "TRY_LOGIN_FAIL" // 마지막 로그인 실패 여부
    private const val LAST_LOGOUT_TIMESTAMP: String = "LAST_LOGOUT_TIMESTAMP" //마지막 로그아웃 시각
    private const val LAST_TRY_SIMPLE_ID: String = "UI_LAST_TRY_SIMPLE_ID" // 마지막으로 시도한 SimpleID ex)admin****
    private const val LAST_SUCCESS_SIMPLE_ID: String = "UI_LAST_SUCCESS_SIMPLE_ID" // 마지막으로 성공한 SimpleID ex)admin****

    private const val LAST_ACCOUNT_BACKUP_TIME = "LAST_ACCOUNT_BACKUP_TIME"    // 마지막 계정 복구 시도 시각
    private const val IS_SUCCESS_RESTORE_ACCOUNT = "IS_SUCCESS_RESTORE_ACCOUNT"    // 계정 복구 성공 여부
    private const val LAST_REQ_REFRESH_TIME = "LAST_REQ_REFRESH_TIME"      // 마지막 refresh 요청 시각
    /**
     * Unlike most flags here, which default to false, this one reads as true when it was never
     * written.
     */
    private const val NEED_SSO_LOGIN = "NEED_SSO_LOGIN"        // SSO 로그인 필요 여부

    // Version
    private const val PREF_DATA_VERSION = "PREF_DATA_VERSION"
    /**
     * This is compared with the stored PREF_DATA_VERSION, and any difference, higher or lower,
     * makes migration copy the old data again. checkNeedMigration then stamps this value, so
     * changing it reruns migration on every device whose stored version differs.
     */
    private const val LATEST_PREFERENCE_DATA_VERSION = 530 // 현재 Preference 데이터 버전.

    // TimeGap
    private const val TIME_GAP = "TIME_GAP" // Server 와 Device 사이의 시간 오차

    //otp
    private const val OTP_IMEI_REGISTED = "OTP_IMEI_REGISTED" // otp imei 등록 여부

    /**
     * Read and written through naverAppFcmDeviceToken, which stores an empty string in place of a
     * null or empty token.
     */
    private const val NAVER_APP_FCM_DEVICE_TOKEN = "NAVER_APP_FCM_DEVICE_TOKEN"
    /**
     * Both values are strings, and their setters save a null write as an empty string.
     */
    private const val KEY_SENDING_DONE = "KEY_SENDING_DONE"
    private const val KEY_SENDING_NOW = "KEY_SENDING_NOW"

    // fido
    private const val FIDO_REG_CNT = "FIDO_REG_CNT"

    // passkey
    private const val IS_PASSKEY_SUCCEED = "IS_PASSKEY_SUCCEED"
    
    // OTN
    private const val OTN_ID = "OTN_ID"
    /**
     * Each field of the one-time login number has its own key. OTN_STATUS also marks presence: the
     * otn getter returns a fresh default object when it is missing or empty.
     */
    private const val OTN_STATUS = "OTN_STATUS"
    private const val OTN_NUMBER = "OTN_NUMBER"
    private const val OTN_EXPIRED_TIMESTAMP = "OTN_EXPIRED_TIMESTAMP"
    private const val OTN_MAX_EXPIRES_IN = "OTN_MAX_EXPIRES_IN"
    private const val OTN_DES = "OTN_DES"
    private const val OTN_ERROR_CODE = "OTN_ERROR_CODE"
    /**
     * Reads as true when it was never written.
     */
    private const val UI_STAY_OTN_IN_CHECKED = "UI_STAY_OTN_IN_CHECKED"
    private const val IS_SAME_LOGIN_ENV = "IS_SAME_LOGIN_ENV" // 동일한 로그인 환경 여부

    /**
     * Builds a new RsaKey on every read from the app context and the stored name, E and N values.
     * An unset part arrives as the empty-string load default, and the stored issue time is not
     * passed.
     */
    val rSAKey: RsaKey
        get() = RsaKey(
            NidAppContext.ctx,
            rsaKeyName,
            rsaKeyEValue,
            rsaKeyNValue
        )

    /**
     * The getter fills the mAccountInfo of a newly created LoginResult field by field, and the
     * setter saves each of the twelve fields under its own key. Each access therefore does twelve
     * separate loads or saves.
     */
    var accountInfo: LoginResult.AccountInfo
        get() = LoginResult().mAccountInfo.apply {
            setResultId(accountInfoResultId)
            mEffectiveId = accountInfoEffectiveId
            mNaverFullId = accountInfoNaverFullId
            mIsJunior = accountInfoIsJunior
            mIsAdult = accountInfoIsAdult
            mIsRealname = accountInfoIsRealName
            setIsNbpTerms(accountInfoIsNbpTerms)
            mBirthday = accountInfoBirthday
            setMe2DayId(accountInfoMe2dayId)
            mPrivateSign = accountInfoPrivateSign
            mIdType = accountInfoIdType
            mIdNo = accountInfoIdNo
        }
        set(r) {
            accountInfoResultId = r.getResultId()
            accountInfoEffectiveId = r.mEffectiveId
            accountInfoNaverFullId = r.mNaverFullId
            accountInfoIsJunior = r.mIsJunior
            accountInfoIsAdult = r.mIsAdult
            accountInfoIsRealName = r.mIsRealname
            accountInfoIsNbpTerms = r.getIsNbpTerms()
            accountInfoBirthday = r.mBirthday
            accountInfoMe2dayId = r.getMe2DayId()
            accountInfoPrivateSign = r.mPrivateSign
            accountInfoIdType = r.mIdType
            accountInfoIdNo = r.mIdNo
        }

    /**
     * Picks the typed save overload from the runtime type of value. A null matches the String?
     * branch and is saved as a null string. Any other type, such as a Set, is only logged and
     * nothing is stored.
     */
    private fun set(key: String, value: Any?) {
        when (value) {
            is Int ->
                NidPreferenceManager.save(key, value)

            is Long ->
                NidPreferenceManager.save(key, value)

            is String?  ->
                NidPreferenceManager.save(key, value)

            is Boolean ->
                NidPreferenceManager.save(key, value)

            is Float ->
                NidPreferenceManager.save(key, value)

            else -> {
                NidLog.d(TAG, "Preferences Set() fail | key:$key")
            }
        }
    }

    /**
     * Returns the stored value for key and uses the type of value only to choose the load overload
     * and its default: 0, 0L, "", false or 0f. A null counts as a String, and an unsupported type
     * returns null without loading anything. migration uses this to read back what set has just
     * written.
     */
    private operator fun get(key: String, value: Any?): Any? {
        return if (value is Int) {
            NidPreferenceManager.load(key, 0)

        } else if (value is Long) {
            NidPreferenceManager.load(key, 0L)

        } else if (value == null || value is String) {
            NidPreferenceManager.load(key,"")

        } else if (value is Boolean) {
            NidPreferenceManager.load(key, false)

        } else if (value is Float) {
            NidPreferenceManager.load(key, 0f)
        } else {
            null
        }
    }

    /**
     * Saves the twelve account fields from userInfo, then isSameLoginEnv, which the loginResult
     * setter never writes, then the result code as its enum name and both timestamps. Each
     * assignment is a separate save, so an exception partway through leaves the earlier keys
     * already updated.
     */
    fun setNidLoginResult(userInfo: NidUserInfo, loginInfo: NidLoginInfo) {

        NidLoginPreferenceManager.accountInfoResultId = userInfo.id
        NidLoginPreferenceManager.accountInfoEffectiveId = userInfo.effectiveId
        NidLoginPreferenceManager.accountInfoNaverFullId = userInfo.naverFullId
        NidLoginPreferenceManager.accountInfoIsJunior = userInfo.isJunior
        NidLoginPreferenceManager.accountInfoIsAdult = userInfo.isAdult
        NidLoginPreferenceManager.accountInfoIsRealName = userInfo.isRealName
        NidLoginPreferenceManager.accountInfoIsNbpTerms = userInfo.isNbpTerms
        NidLoginPreferenceManager.accountInfoBirthday = userInfo.birthday
        NidLoginPreferenceManager.accountInfoMe2dayId = userInfo.me2DayId
        NidLoginPreferenceManager.accountInfoPrivateSign = userInfo.privateSign
        NidLoginPreferenceManager.accountInfoIdType = userInfo.idType
        NidLoginPreferenceManager.accountInfoIdNo = userInfo.idNo

        NidLoginPreferenceManager.isSameLoginEnv = userInfo.isSameLoginEnv

        NidLoginPreferenceManager.loginResultInfoResultCode = loginInfo.code.name
        NidLoginPreferenceManager.loginResultInfoServerTimestamp = loginInfo.serverTimestamp
        NidLoginPreferenceManager.loginResultInfoDeviceTimestamp = loginInfo.deviceTimestamp
    }

    /**
     * The result code is stored by name: the setter saves mResultCode.name and the getter maps it
     * back through LoginResultType.fromString. Renaming an enum constant therefore changes how
     * codes already stored are decoded.
     */
    var loginResultInfo: LoginResultInfo
        get() = LoginResultInfo().apply {
            this.mResultCode =
                LoginResult.LoginResultType.fromString(loginResultInfoResultCode)
            this.mServerTimestamp = loginResultInfoServerTimestamp
            this.mDeviceTimestamp = loginResultInfoDeviceTimestamp
        }
        set(r) {
            loginResultInfoResultCode = r.mResultCode.name
            loginResultInfoServerTimestamp = r.mServerTimestamp
            loginResultInfoDeviceTimestamp = r.mDeviceTimestamp
        }

    /**
     * 이 setter 대신 [setNidLoginResult] 함수를 사용할 것.
     */
    var loginResult: LoginResult
        get() = LoginResult().also {
            // Both parts are read again from storage, so the returned object is a fresh snapshot
            // each time.
            it.mAccountInfo = accountInfo
            it.mLoginResultInfo = loginResultInfo
        }
        /**
         * Unlike setNidLoginResult, this setter leaves isSameLoginEnv unchanged.
         */
        @Deprecated("This method was deprecated.", ReplaceWith("setNidLoginResult()"))
        set(res) {
            accountInfo = res.mAccountInfo
            loginResultInfo = res.mLoginResultInfo
        }

    /**
     * Returns an empty string, not null, when nothing was stored.
     */
    fun getLastTryLoginId(): String? = NidPreferenceManager.load(LAST_TRY_LOGIN_ID, "")

    fun setLastTryLoginId(lastTryLoginId: String?) = NidPreferenceManager.save(LAST_TRY_LOGIN_ID, lastTryLoginId)

    /**
     * A null id returns before anything is written, so the type is not updated either. Otherwise
     * the id is saved first and then the type.
     */
    fun setLastLoginData(tmpId: String?, type: LoginType) {
        if (tmpId == null) return
        setLastTryLoginId(tmpId)
        lastTryLoginType = type
    }

    /**
     * Stored as the type's value string. When the key is unset, an empty string is passed to
     * LoginType.fromString.
     */
    var lastTryLoginType: LoginType
        get() = LoginType.fromString(NidPreferenceManager.load(LAST_TRY_LOGIN_TYPE, ""))
        set(lastTryLoginType) = NidPreferenceManager.save(LAST_TRY_LOGIN_TYPE, lastTryLoginType.value)

    /**
     * Uses the same encoding as lastTryLoginType, with LoginFailType.value and
     * LoginFailType.fromString.
     */
    var lastLoginFailed: LoginFailType
        get() = LoginFailType.fromString(NidPreferenceManager.load(LAST_LOGIN_FAILED, ""))
        set(state) = NidPreferenceManager.save(LAST_LOGIN_FAILED, state.value)

    var naverAppFcmDeviceToken: String?
        get() = NidPreferenceManager.load(NAVER_APP_FCM_DEVICE_TOKEN, "")
        set(pushToken) {
            // A null or empty token is logged together with the unique device id and stored as an
            // empty string, so later reads return "" rather than an older token.
            if (pushToken == null || pushToken.isEmpty()) {
                NidNelo.log("LoginPreferenceManager::setFcmDeviceToken()- pushToken is null." +
                    " deviceId : " + DeviceUtil.getUniqueDeviceId(NidAppContext.ctx))
                NidPreferenceManager.save(NAVER_APP_FCM_DEVICE_TOKEN, "")
            } else {
                NidPreferenceManager.save(NAVER_APP_FCM_DEVICE_TOKEN, pushToken)
            }
        }

    /**
     * 0 means no version has been stamped yet. Since it differs from
     * LATEST_PREFERENCE_DATA_VERSION, it counts as needing migration.
     */
    var prefDataVersion: Int
        get() = NidPreferenceManager.load(PREF_DATA_VERSION, 0)
        set(version) = NidPreferenceManager.save(PREF_DATA_VERSION, version)

    var lastAccountBackupTime: Long
        get() = NidPreferenceManager.load(LAST_ACCOUNT_BACKUP_TIME, 0L)
        set(time) = NidPreferenceManager.save(LAST_ACCOUNT_BACKUP_TIME, time)

    var isSuccessRestoreAccount: Boolean
        get() = NidPreferenceManager.load(IS_SUCCESS_RESTORE_ACCOUNT, false)
        set(value) = NidPreferenceManager.save(IS_SUCCESS_RESTORE_ACCOUNT, value)

    var timeGap: Long
        get() = NidPreferenceManager.load(TIME_GAP, 0L)
        set(value) = NidPreferenceManager.save(TIME_GAP, value)

    /**
     * A null write is saved as an empty string, so this key never holds a null from this setter.
     */
    var keySendingDone: String?
        get() = NidPreferenceManager.load(KEY_SENDING_DONE, "")
        set(date) = NidPreferenceManager.save(KEY_SENDING_DONE, date ?: "")

    var keySendingNow: String?
        get() = NidPreferenceManager.load(KEY_SENDING_NOW, "")
        set(date) = NidPreferenceManager.save(KEY_SENDING_NOW, date ?: "")

    /**
     * Unlike keySendingDone, this setter passes a null id straight to save.
     */
    var lastLoginSuccessId: String?
        get() = NidPreferenceManager.load(LAST_LOGIN_SUCCESS_ID, "")
        set(id) = NidPreferenceManager.save(LAST_LOGIN_SUCCESS_ID, id)

    var lastLoginSuccessTimestamp: Long
        get() = NidPreferenceManager.load(LAST_LOGIN_SUCCESS_TIMESTAMP, 0L)
        set(timestamp) = NidPreferenceManager.save(LAST_LOGIN_SUCCESS_TIMESTAMP, timestamp)

    var lastLogoutTimestamp: Long
        get() = NidPreferenceManager.load(LAST_LOGOUT_TIMESTAMP, 0L)
        set(timestamp) = NidPreferenceManager.save(LAST_LOGOUT_TIMESTAMP, timestamp)

    /**
     * The getter merges two sources: the NidAccountManager timestamp wins when it is later, or
     * when the preference is still 0. For example, account 100 and preference 50 give 100; account
     * 30 and preference 50 give 50; account 30 and preference 0 give 30. The setter writes only
     * the preference.
     */
    var lastReqCheckConfidentId: Long
        get() {
            val accountTime: Long = NidAccountManager.getLastReqCheckConfidentIdTimestamp()
            val tmpTime: Long = NidPreferenceManager.load(LAST_REQ_CHECK_CONFIDENT_ID, 0L)

            if (accountTime > tmpTime || tmpTime == 0L) {
                return accountTime
            }
            return tmpTime
        }
        set(time) {
            NidPreferenceManager.save(LAST_REQ_CHECK_CONFIDENT_ID, time)
        }

    var lastReqRefreshTime: Long
        get() = NidPreferenceManager.load(LAST_REQ_REFRESH_TIME, 0L)
        set(time) {
            NidPreferenceManager.save(LAST_REQ_REFRESH_TIME, time)
        }

    var lastTrySimpleId: String?
        get() = NidPreferenceManager.load(LAST_TRY_SIMPLE_ID, "")
        set(lastTrySimpleId) = NidPreferenceManager.save(LAST_TRY_SIMPLE_ID, lastTrySimpleId)

    var lastSuccessSimpleId: String?
        get() = NidPreferenceManager.load(LAST_SUCCESS_SIMPLE_ID, "")
        set(lastSuccessSimpleId) = NidPreferenceManager.save(LAST_SUCCESS_SIMPLE_ID, lastSuccessSimpleId)

    /**
     * Defaults to true, so a fresh install reports that SSO login is needed until false is
     * written.
     */
    var needSSOLogin: Boolean
        get() = NidPreferenceManager.load(NEED_SSO_LOGIN, true)
        set(needSSOLogin) {
            NidPreferenceManager.save(NEED_SSO_LOGIN, needSSOLogin)
        }

    /**
     * The three key parts are normally written together by setRSAKey and read together by rSAKey.
     */
    var rsaKeyName: String?
        get() = NidPreferenceManager.load(RSAKEY_NAME, "")
        set(keyName) = NidPreferenceManager.save(RSAKEY_NAME, keyName)

    var rsaKeyEValue: String?
        get() = NidPreferenceManager.load(RSAKEY_E_VALUE, "")
        set(keyEValue) = NidPreferenceManager.save(RSAKEY_E_VALUE, keyEValue)

    var rsaKeyNValue: String?
        get() = NidPreferenceManager.load(RSAKEY_N_VALUE, "")
        set(keyNValue) = NidPreferenceManager.save(RSAKEY_N_VALUE, keyNValue)

    var rsaKeyIssueTime: Long
        get() = NidPreferenceManager.load(RSAKEY_ISSUETIME, 0L)
        set(issueTime) = NidPreferenceManager.save(RSAKEY_ISSUETIME, issueTime)

    var accountInfoResultId: String?
        get() = NidPreferenceManager.load(ACCOUNT_INFO_RESULT_ID, "")
        set(p) = NidPreferenceManager.save(ACCOUNT_INFO_RESULT_ID, p)

    var accountInfoEffectiveId: String?
        get() = NidPreferenceManager.load(ACCOUNT_INFO_EFFECTIVE_ID, "")
        set(p) = NidPreferenceManager.save(ACCOUNT_INFO_EFFECTIVE_ID, p)

    var accountInfoNaverFullId: String?
        get() = NidPreferenceManager.load(ACCOUNT_INFO_NAVER_FULL_ID, "")
        set(p) = NidPreferenceManager.save(ACCOUNT_INFO_NAVER_FULL_ID, p)

    var accountInfoIsJunior: Boolean
        get() = NidPreferenceManager.load(ACCOUNT_INFO_IS_JUNIOR, false)
        set(p) = NidPreferenceManager.save(ACCOUNT_INFO_IS_JUNIOR, p)

    var accountInfoIsAdult: Boolean
        get() = NidPreferenceManager.load(ACCOUNT_INFO_IS_ADULT, false)
        set(p) = NidPreferenceManager.save(ACCOUNT_INFO_IS_ADULT, p)

    var accountInfoIsNbpTerms: Boolean
        get() = NidPreferenceManager.load(ACCOUNT_INFO__IS_NBP_TERMS, false)
        set(p) = NidPreferenceManager.save(ACCOUNT_INFO__IS_NBP_TERMS, p)

    var accountInfoIsRealName: Boolean
        get() = NidPreferenceManager.load(ACCOUNT_INFO_IS_REAL_NAME, false)
        set(p) = NidPreferenceManager.save(ACCOUNT_INFO_IS_REAL_NAME, p)

    var accountInfoBirthday: String?
        get() = NidPreferenceManager.load(ACCOUNT_INFO_BIRTHDAY, "")
        set(p) = NidPreferenceManager.save(ACCOUNT_INFO_BIRTHDAY, p)

    var accountInfoMe2dayId: String?
        get() = NidPreferenceManager.load(ACCOUNT_INFO_ME2DAY_ID, "")
        set(p) = NidPreferenceManager.save(ACCOUNT_INFO_ME2DAY_ID, p)

    var accountInfoPrivateSign: String?
        get() = NidPreferenceManager.load(ACCOUNT_INFO_PRIVATE_SIGN, "")
        set(p) = NidPreferenceManager.save(ACCOUNT_INFO_PRIVATE_SIGN, p)

    var accountInfoIdType: String?
        get() = NidPreferenceManager.load(ACCOUNT_INFO_ID_TYPE, "")
        set(p) = NidPreferenceManager.save(ACCOUNT_INFO_ID_TYPE, p)

    /**
     * runCatching turns any exception thrown while loading this key into an empty string, so the
     * exception does not reach accountInfo or its callers.
     */
    var accountInfoIdNo: String?
        get() = kotlin.runCatching {
            NidPreferenceManager.load(ACCOUNT_INFO_ID_NO, "")
        }.getOrDefault("")
        set(p) = NidPreferenceManager.save(ACCOUNT_INFO_ID_NO, p)

    /**
     * Holds an enum name, which the loginResultInfo getter decodes with fromString.
     */
    var loginResultInfoResultCode: String?
        get() = NidPreferenceManager.load(LOGIN_RESULT_INFO_RESULT_CODE, "")
        set(p) = NidPreferenceManager.save(LOGIN_RESULT_INFO_RESULT_CODE, p)

    var loginResultInfoServerTimestamp: String?
        get() = NidPreferenceManager.load(LOGIN_RESULT_INFO_SERVER_TIMESTAMP, "")
        set(p) = NidPreferenceManager.save(LOGIN_RESULT_INFO_SERVER_TIMESTAMP, p)

    var loginResultInfoDeviceTimestamp: String?
        get() = NidPreferenceManager.load(LOGIN_RESULT_INFO_DEVICE_TIMESTAMP, "")
        set(p) = NidPreferenceManager.save(LOGIN_RESULT_INFO_DEVICE_TIMESTAMP, p)

    /**
     * Replaces each null part with an empty string before saving, so this path never stores a null
     * part. The issue time is saved as given.
     */
    fun setRSAKey(keyName: String?, keyEValue: String?, keyNValue: String?, issueTime: Long) {
        if (keyName != null) {
            rsaKeyName = keyName
        } else {
            rsaKeyName = ""
        }

        if (keyEValue != null) {
            rsaKeyEValue = keyEValue
        } else {
            rsaKeyEValue = ""
        }

        if (keyNValue != null) {
            rsaKeyNValue = keyNValue
        } else {
            rsaKeyNValue = ""
        }

        rsaKeyIssueTime = issueTime
    }

   /**
    * Returns "" when unset. The setter below passes a null straight to save.
    */
   fun getOtpImeiRegisted(): String? = NidPreferenceManager.load(OTP_IMEI_REGISTED, "")

    fun setOtpImeiRegisted(otpImeiRegisted: String?) =
        NidPreferenceManager.save(OTP_IMEI_REGISTED, otpImeiRegisted)

    /**
     * Registration count, which reads as 0 when it was never written.
     */
    var fidoRegCnt: Int
        get() = NidPreferenceManager.load(FIDO_REG_CNT, 0)
        set(cnt) = NidPreferenceManager.save(FIDO_REG_CNT, cnt)

    /**
     * The status key is read first with a null default. When it is absent or empty, a new default
     * OneTimeLoginNumber is returned and no other key is read. Otherwise each field is loaded with
     * its own fallback: expiry defaults to the current time in seconds, max expiry to 33 and the
     * error code to -1.
     */
    var otn: OneTimeLoginNumber
        get() {
            val status = NidPreferenceManager.load(OTN_STATUS, null as String?)
            if (status.isNullOrEmpty()) {
                return OneTimeLoginNumber()
            }

            return OneTimeLoginNumber().also { otn ->
                otn.setStatus(OneTimeLoginNumberManager.OneTimeNumberResponseStat.fromString(
                    NidPreferenceManager.load(OTN_STATUS, ""))
                )

                otn.setNumber(NidPreferenceManager.load(OTN_NUMBER, ""))

                otn.setExpiredTimestamp(NidPreferenceManager.load(OTN_EXPIRED_TIMESTAMP,
                    System.currentTimeMillis() / 1000))

                otn.setMaxExpiresIn(NidPreferenceManager.load(OTN_MAX_EXPIRES_IN, 33L))
                otn.setId(NidPreferenceManager.load(OTN_ID, ""))
                otn.setDesc(NidPreferenceManager.load(OTN_DES, ""))
                otn.setErrorCode(NidPreferenceManager.load(OTN_ERROR_CODE, -1))
            }
        }
        set(otn) {
            // The setter writes all seven keys, and the status is stored as an enum name, which is
            // never empty. After any save, the getter therefore takes the full-read branch.
            NidPreferenceManager.save(OTN_STATUS, otn.getStatus().name)
            NidPreferenceManager.save(OTN_NUMBER, otn.getLoginNumber())
            NidPreferenceManager.save(OTN_EXPIRED_TIMESTAMP, otn.getExpiredTimestamp().toLong())
            NidPreferenceManager.save(OTN_MAX_EXPIRES_IN, otn.getMaxExpiresIn())
            NidPreferenceManager.save(OTN_ID, otn.getId())
            NidPreferenceManager.save(OTN_DES, otn.getDesc())
            NidPreferenceManager.save(OTN_ERROR_CODE, otn.getErrorCode())
        }

    /**
     * Overwrites every OTN key with the fields of a newly created object instead of deleting the
     * keys. Later reads rebuild an object from those stored values.
     */
    fun removeOtn() {
        otn = OneTimeLoginNumber()
    }

    /**
     * A valid number replaces all seven stored fields through the otn setter.
     */
    fun saveOtn(otn: OneTimeLoginNumber) {
        // 유효하지 않은 otn 은 저장하지 않고 기 저장된 값을 유지함.
        if (!otn.isValid) {
            return
        }

        NidLoginPreferenceManager.otn = otn
    }

    /**
     * Written by setNidLoginResult from the user info. Reads as false when unset.
     */
    var isSameLoginEnv: Boolean
        get() = NidPreferenceManager.load(IS_SAME_LOGIN_ENV, false)
        set(value) {
            NidPreferenceManager.save(IS_SAME_LOGIN_ENV, value)
        }

    var isPasskeySucceed: Boolean
        get() = NidPreferenceManager.load(IS_PASSKEY_SUCCEED, false)
        set(value) {
            NidPreferenceManager.save(IS_PASSKEY_SUCCEED, value)
        }

    /**
     * Reads as true when it was never written.
     */
    var uiStayOtnInChecked: Boolean
        get() = NidPreferenceManager.load(UI_STAY_OTN_IN_CHECKED, true)
        set(value) {
            NidPreferenceManager.save(UI_STAY_OTN_IN_CHECKED, value)
        }

    /**
     * Runs migration(), which reads the stored data version, then stamps the latest data version
     * when it differs and preferences are enabled. The callback's onFinish is called once, after
     * both, whether the version write succeeded or threw.
     */
    fun checkNeedMigration(callback: NaverLoginSdk.MigrationCallback?) {
        NidLog.d(TAG, "called checkNeedMigration()")
        migration()
        val result = kotlin.runCatching {
            // A failure here is captured in result instead of thrown.
            if (prefDataVersion != LATEST_PREFERENCE_DATA_VERSION &&
                NidPreferenceManager.isPreferencesEnabled()) {
                prefDataVersion = LATEST_PREFERENCE_DATA_VERSION
            }
        }
        if (result.isSuccess) {
            callback?.onFinish()
        }
        result.exceptionOrNull()?.apply {
            callback?.onFinish()
        }
    }

    /**
     * Decides from the stored data version whether to migrate. If reading the version throws, the
     * store is switched with switchPreferenceToAES, the version is read again and the failure is
     * reported, with an IOException getting its own message.
     */
    private fun migration() {
        val ctx = NidAppContext.ctx
        val oldPref = ctx.getSharedPreferences(OLD_LOGIN_PREF_NAME_PER_APP, Context.MODE_PRIVATE)
        var needMigration = true

        kotlin.runCatching {
            needMigration = prefDataVersion != LATEST_PREFERENCE_DATA_VERSION
        }.onFailure {
            // NidEncryptedSharedPreferences init failed
            NidPreferenceManager.switchPreferenceToAES()

            // 동일하게 migration 필요 여부 확인
            needMigration = prefDataVersion != LATEST_PREFERENCE_DATA_VERSION
            if (it is IOException) {
                NidNelo.error("NidLoginPreferenceManager::migration()| NidEncryptedSharedPreferences init failed", it)
            } else {
                NidNelo.error("NidLoginPreferenceManager::migration() | $it", it)
            }
        }

        if (needMigration) {
            kotlin.runCatching {
                // Structured data is copied first from the older LoginPreferenceManager through
                // the accountInfo, loginResultInfo and otn setters. The otn setter is used rather
                // than saveOtn, so the number is copied even when it is not valid. Then every raw
                // entry of the old per-app file is copied key by key.
                val tmpPreferenceManager = LoginPreferenceManager(ctx)
                accountInfo = tmpPreferenceManager.accountInfo
                loginResultInfo = tmpPreferenceManager.loginResultInfo
                otn = tmpPreferenceManager.otn

                // Each entry is written with set and read back with get, up to three times,
                // stopping at the first match. A null value or an unsupported type can never
                // match, because of the null check or because get returns null, so such entries
                // always go through all three writes.
                oldPref.all.forEach {
                    val key = it.key
                    val value = it.value

                    // 저장된 값이 일치할 때까지 최대 3회 시도
                    for (i in 0..2) {
                        set(key, value)
                        val modifiedValue = get(key, value)

                        if (value != null && value == modifiedValue) break
                    }
                }
            }.onFailure {
                // Any exception inside the copy stops the remaining copying and is reported
                // through SafetyStackTracer instead of being rethrown.
                SafetyStackTracer.request(
                    ctx,
                    "NidLoginPreferenceManager::migration() | $it"
                )
            }

            // The old file is removed after the copy block whether or not the copy threw. On API
            // 24 and above it is deleted with deleteSharedPreferences; on older versions its
            // entries are cleared with an asynchronous apply.
            Build.VERSION.SDK_INT.apply {
                if (this >= 24) {
                    ctx.run {
                        ctx.deleteSharedPreferences(
                            OLD_LOGIN_PREF_NAME_PER_APP
                        )
                    }
                } else {
                    oldPref.edit()
                        .clear()
                        .apply()
                }
            }
        }

        // Runs the store's own migration whether or not any data was copied here, unless an
        // earlier step has thrown.
        NidPreferenceManager.migration()
    }
}
