/*
 * Holds the outcome of a login call and applies it to stored account state. setLoginResult records
 * the HTTP status, passes cookies from the response headers on to the cookie handler and stamps
 * the device time in seconds. processAfterRefreshCookie maps the server's code to a
 * LoginResultType, copies the title, text and URLs, and works out effectiveId and naverFullId.
 * When a login cookie exists and the stored id matches the new effectiveId, it writes the account
 * details to NidLoginPreferenceManager. The deviceTimestamp written there comes from
 * setLoginResult, so that method has to run first or null is stored.
 */
package com.navercorp.nid.login.network.model

import androidx.annotation.Keep

import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.api.model.LoginErrorCode.COMMON_ERROR_NONE
import com.navercorp.nid.login.api.model.LoginErrorCode.COMMON_NO_PEER_CERTIFICATE_ERROR
import com.navercorp.nid.login.api.model.LoginErrorCode.COMMON_SIGNIN_CONNECTION_FAIL
import com.navercorp.nid.login.api.model.LoginErrorCode.COMMON_SIGNIN_CONNECTION_TIMEOUT
import com.navercorp.nid.login.api.model.LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR
import com.navercorp.nid.login.api.model.LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR
import com.navercorp.nid.login.api.model.LoginErrorCode.COMMON_SIGNIN_XML_PARSING_ERROR
import com.navercorp.nid.login.cookie.NidCookieHandler
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.preference.NidLoginPreferenceManager

import okhttp3.Headers

@Keep
class NidLoginResult {
    /**
     * Server outcomes all carry COMMON_ERROR_NONE and isInternalError false. App-side outcomes
     * (UNKNOWN_FAIL onward) set isInternalError and carry a specific error code.
     */
    @Keep
    enum class LoginResultType(
        val message: String,
        val isSuccess: Boolean,
        val isInternalError: Boolean,
        val isNeedShowWebView: Boolean,
        val errorCode: LoginErrorCode,
    ) {
        // Refresh Cookie
        REFRESHCOOKIE_SUCCESS("Success", true, false, false, COMMON_ERROR_NONE),
        REFRESHCOOKIE_FAIL("Failure", false, false, false, COMMON_ERROR_NONE),

        SUCCESS("SUCCESS", true, false, false, COMMON_ERROR_NONE),

        /**
         * LOGIN_WARNING counts as success but still flags a web view, so isLoginSuccess is true
         * while a page may need showing.
         */
        LOGIN_WARNING("LoginWarning", true, false, true, COMMON_ERROR_NONE),
        LOGIN_FAULT("LoginFault", false, false, true, COMMON_ERROR_NONE),
        REQUIRE_INFO("RequireInfo", false, false, true, COMMON_ERROR_NONE),
        OAUTH_FAULT("OauthFault", false, false, false, COMMON_ERROR_NONE),
        TOKEN_EXPIRE("TokenExpire", false, false, false, COMMON_ERROR_NONE),
        TOKEN_DELETE("TokenDelete", false, false, false, COMMON_ERROR_NONE),
        TIME_STAMP_EXPIRE("TimeStampExpire", false, false, false, COMMON_ERROR_NONE),
        NONCE_CONFILICT("NonceConflict", false, false, false, COMMON_ERROR_NONE),
        SYSTEM_FAULT("SystemFault", false, false, true, COMMON_ERROR_NONE),
        BAD_REQUEST("BadRequest", false, false, false, COMMON_ERROR_NONE),

        // APP
        UNKNOWN_FAIL("UnknownFail", false, true, false, COMMON_SIGNIN_EXCEPTIONAL_ERROR),
        CANCEL("Cancel", false, true, false, COMMON_SIGNIN_USER_CANCEL_ERROR),
        CONNECTION_FAIL("ConnectionFail", false, true, false, COMMON_SIGNIN_CONNECTION_FAIL),
        CONNECTION_TIMEOUT("ConnectionTimeout", false, true, false, COMMON_SIGNIN_CONNECTION_TIMEOUT),
        NO_PEER_CERTIFICATE("NoPeerCertificate", false, true, false, COMMON_NO_PEER_CERTIFICATE_ERROR),
        XML_PARSING_FAIL("XMLParsingFail", false, true, false, COMMON_SIGNIN_XML_PARSING_ERROR),
    }

    var statusCode: Int = 200
    /**
     * Until a result is processed, the type is UNKNOWN_FAIL, an internal error, so isLoginFail and
     * isLoginSuccess both return false.
     */
    var resultType = LoginResultType.UNKNOWN_FAIL
    var resultTitle: String? = null
    var resultText: String? = null
    var redirectUrl: String? = null
    var inAppViewUrl: String? = null

    var effectiveId: String? = null
    var naverFullId: String? = null
    var deviceTimestamp: String? = null

    /**
     * True only for server-reported failures; app-side errors such as CONNECTION_TIMEOUT give
     * false here and in isLoginSuccess.
     */
    fun isLoginFail(): Boolean {
        return !resultType.isSuccess && !resultType.isInternalError
    }

    fun isLoginSuccess(): Boolean {
        return resultType.isSuccess
    }

    /**
     * Types are tried in declaration order, checking name and message ignoring case, then a
     * case-sensitive name prefix. So "SUCCESS" matches REFRESHCOOKIE_SUCCESS through its message
     * "Success" before SUCCESS is reached, and "LOGIN_FAULT_2" matches LOGIN_FAULT by prefix.
     */
    fun fromString(str: String): LoginResultType {
        for (type in LoginResultType.values()) {
            if (str.equals(type.name, ignoreCase = true)) {
                return type
            }
            if (str.equals(type.message, ignoreCase = true)) {
                return type
            }
            if (str.startsWith(type.name)) {
                return type
            }
        }
        // Any code that matches nothing becomes UNKNOWN_FAIL.
        return LoginResultType.UNKNOWN_FAIL
    }

    fun processAfterRefreshCookie(result: RefreshCookieDto) {
        resultType = fromString(result.loginInfo.code)
        resultTitle = result.loginInfo.title
        resultText = result.loginInfo.text
        redirectUrl = result.loginInfo.redirectUrl

        // appclose=on is joined with & when a query already exists, so "/view?a=1" becomes
        // "/view?a=1&appclose=on" and "/view" becomes "/view?appclose=on".
        result.loginInfo.inappView?.also {
            inAppViewUrl = if (it.contains('?')) "$it&appclose=on" else "$it?appclose=on"
        }

        // The stored id is read first so that it can be compared with the newly derived
        // effectiveId below.
        val existId = NidLoginPreferenceManager.accountInfoEffectiveId
        // The current effectiveId field is passed as the user-input id; on a fresh object it is
        // null, so the server's id decides.
        processAfterLoginForId(effectiveId, result.additionalUserInfo.id)

        val isLoginCookie = NidCookieManager.getInstance().isExistNidCookie()
        // Preferences change only if a NID cookie exists, an id was already stored, the type is
        // not internal, login succeeded and the ids match; in every other case they stay as they
        // were.
        if (isLoginCookie && !existId.isNullOrEmpty() && !resultType.isInternalError) {
            if (isLoginSuccess()) {
                if (existId == effectiveId) {
                    NidLoginPreferenceManager.apply {
                        accountInfoResultId = result.additionalUserInfo.id
                        accountInfoEffectiveId = effectiveId
                        accountInfoNaverFullId = naverFullId
                        // Each flag is true only for "yes" in any case; null or any other text
                        // gives false.
                        accountInfoIsJunior = "yes".equals(result.additionalUserInfo.junior, true)
                        accountInfoIsAdult = "yes".equals(result.additionalUserInfo.adult, true)
                        accountInfoIsRealName = "yes".equals(result.additionalUserInfo.realname, true)
                        accountInfoIsNbpTerms = "yes".equals(result.additionalUserInfo.nbpterms, true)
                        accountInfoBirthday = result.additionalUserInfo.birthday
                        accountInfoMe2dayId = result.additionalUserInfo.me2day
                        accountInfoPrivateSign = result.additionalUserInfo.privateSign
                        accountInfoIdType = result.additionalUserInfo.idType
                        accountInfoIdNo = result.additionalUserInfo.idNo
                        loginResultInfoResultCode = resultType.name
                        loginResultInfoServerTimestamp = "" + result.loginInfo.timestamp
                        loginResultInfoDeviceTimestamp = deviceTimestamp
                    }
                }
            } else if (isLoginFail()) {
            }
        }
    }

    /**
     * A group id from input is kept as the full id. Otherwise the server id is used unless it is
     * empty or at most 2 characters, e.g. server "ab" with input "abcd" gives "abcd". Empty
     * results fall back to the other id, and a group effectiveId is reduced with
     * getEffectiveIdFromFullId.
     */
    private fun processAfterLoginForId(userInputId: String?, resultId: String?) {
        this.effectiveId = resultId
        this.naverFullId = if (NaverAccount.isGroupId(userInputId)) {
            userInputId
        } else {
            if (resultId.isNullOrEmpty() || resultId.length <= 2) userInputId else resultId
        }
        if (naverFullId.isNullOrEmpty()) this.naverFullId = resultId
        if (effectiveId.isNullOrEmpty()) this.effectiveId = userInputId
        if (NaverAccount.isGroupId(effectiveId)) this.effectiveId = NaverAccount.getEffectiveIdFromFullId(effectiveId)
    }

    /**
     * Must run before processAfterRefreshCookie so that the status and deviceTimestamp are set
     * before they are stored.
     */
    fun setLoginResult(statusCode: Int, headers: Headers) {
        this.statusCode = statusCode
        // The extracted cookies are copied into a new ArrayList before they go to the handler.
        NidCookieManager.getInstance().getCookieFromHeader(headers.toMultimap()).run {
            NidCookieHandler.handleSetCookieHeader(ArrayList<String>().also { it.addAll(this) })
        }
        // Milliseconds are cut to whole seconds: 12345678 ms becomes "12345".
        deviceTimestamp = "${System.currentTimeMillis() / 1000}"
    }
}
