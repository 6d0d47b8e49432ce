package com.navercorp.nid.login.network.repository

import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.crypto.NidHmac
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.crypto.loginHmacSignatureWithoutUrlEncoder
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.network.model.CheckConfidentIdDto
import com.navercorp.nid.login.network.model.GetTokenLoginDto
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.utils.ApplicationUtil
import com.navercorp.nid.utils.NidAceClient
import com.navercorp.nid.utils.NidNetworkUtil
import com.navercorp.nid.utils.NidUserAgent
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The sign-in service's requests as NaverLoginConnection and NaverNidConnection send them (NidApi):
 * each returns the service's answer as a LoginResult or ResponseData, with the cookies it set
 * already stored.
 */
class NidRepository(timeout: Int = LoginDefine.TIMEOUT) {
    private val api: NidApi = NidApi.create(timeout)

    companion object {
        private const val CONSUMER_KEY = "YOUR_CONSUMER_KEY"
        private const val CONSUMER_SECRET = "YOUR_CONSUMER_SECRET"

        /**
         * The answer format asked for; the service answers JSON to version 2.7.
         */
        @JvmStatic
        var type: Type = Type.JSON

        /**
         * Whether a processed login announces its end to the app (login finished broadcast).
         */
        @JvmStatic
        var isLoginSendBroadcast: Boolean = true

        /**
         * Records a request that failed on the app's side as the result's internal error.
         */
        @JvmStatic
        fun errorHandling(loginResult: LoginResult, throwable: Throwable) {
            loginResult.mLoginResultInfo.setResultCode(
                when (throwable) {
                    is SocketTimeoutException -> LoginResult.LoginResultType.CONNECTION_TIMEOUT
                    is SSLPeerUnverifiedException -> LoginResult.LoginResultType.NO_PEER_CERTIFICATE
                    is JsonParseException -> LoginResult.LoginResultType.XML_PARSING_FAIL
                    is IOException -> LoginResult.LoginResultType.CONNECTION_FAIL
                    else -> LoginResult.LoginResultType.UNKNOWN_FAIL
                }
            )
        }
    }

    private val userAgent: String
        get() = NidUserAgent.create()

    private val cookie: String
        get() = NidCookieManager.getInstance().getNidCookie(LoginDefine.MANAGING_NNB)

    /**
     * A signed OAuth 1.0 query: the common fields and [fields], in key order, then the signature.
     */
    private fun signedQuery(fields: Map<String, String?>, tokenSecret: String?): String {
        val params = linkedMapOf<String, String>()
        val all = fields.toMutableMap().apply {
            put("app_id", ApplicationUtil.getUniqueApplicationId(CONSUMER_KEY, NidAceClient.create()))
            put("device", Build.MODEL.replace("\\s".toRegex(), ""))
            put("device_id", NidAceClient.create())
            put("network", NidNetworkUtil.state())
            put("oauth_consumer_key", CONSUMER_KEY)
            put("oauth_nonce", getNonceString(20))
            put("oauth_signature_method", "HMAC_SHA1")
            put("oauth_timestamp", DeviceUtil.getCorrectedTimeStamp())
            put("oauth_version", "1.0")
            put("svc", LoginDefine.SVC)
            put("version", type.version)
        }
        all.toSortedMap().forEach { (key, value) -> params.putIsNotNullOrEmpty(key, value) }
        params["oauth_signature"] = NidHmac.loginHmacSignatureWithoutUrlEncoder(params.query(), CONSUMER_SECRET, tokenSecret)!!.percentEncode()
        return params.query()
    }

    private fun toLoginResult(response: Response<ResponseBody>, loginResult: LoginResult = LoginResult()): LoginResult {
        val body = (response.body() ?: response.errorBody())?.string()
        val dto = Gson().fromJson(body, GetTokenLoginDto::class.java) ?: throw JsonParseException("empty answer")
        loginResult.setLoginResultData(dto.loginInfo)
        loginResult.setLoginResultData(dto.additionalUserInfo)
        loginResult.setLoginResultData(dto.oauth)
        loginResult.setLoginResultData(dto.rsaKey)
        return loginResult
    }

    private fun toResponseData(response: Response<ResponseBody>): ResponseData = ResponseData().apply {
        setContent((response.body() ?: response.errorBody())?.string(), response.headers().toMultimap())
    }

    /**
     * Logs in with the token and secret the account manager holds for the id.
     */
    suspend fun loginByToken(
        token: String?,
        tokenSecret: String?,
        entryPoint: NidLoginEntryPoint,
        reason: LoginRequestReasonForStatistics?,
    ): LoginResult {
        val query = signedQuery(
            mapOf("mode" to "req_xauth", "oauth_token" to token?.percentEncode(), "statistics" to reason?.value),
            tokenSecret,
        )
        return toLoginResult(api.loginByToken("naver.oauth?$query", userAgent, cookie, entryPoint.value()))
    }

    /**
     * Logs the cookies' session out; the service expires the login cookies in its answer.
     */
    suspend fun logout(cookies: String?, reason: LoginRequestReasonForStatistics?): LoginResult {
        val query = linkedMapOf<String, String>().apply {
            putIsNotNullOrEmpty("statistics", reason?.value)
            put("svctype", "131072")
            put("version", type.version)
        }.query()
        return toLoginResult(api.logout("nidlogin.logout?$query", userAgent, cookies))
    }

    /**
     * Renews the login cookies; the answer is the refresh result, its raw form kept in
     * [responseData].
     */
    suspend fun refreshCookie(reason: String?, responseData: ResponseData): LoginResult {
        val response = api.refreshCookie(
            userAgent = userAgent,
            cookie = cookie,
            lastReqTimestamp = com.navercorp.nid.preference.NidLoginPreferenceManager.lastReqRefreshTime.toString(),
            nowTimestamp = (System.currentTimeMillis() / 1000).toString(),
            key = null,
            refreshReason = reason,
            deviceId = NidAceClient.create(),
        )
        val content = (response.body() ?: response.errorBody())?.string()
        responseData.setContent(content, response.headers().toMultimap())
        return LoginResult().apply { setResponseData(responseData) }
    }

    /**
     * Asks for a one-time login number of the logged-in account.
     */
    suspend fun otnNumber(length: Int): ResponseData {
        val query = signedQuery(mapOf("mode" to "otn", "otn_length" to length.toString()), null)
        return toResponseData(api.otnNumber("naver.oauth?$query", userAgent, cookie))
    }

    /**
     * Which of the ids have a confident id; null when the service did not answer.
     */
    suspend fun checkConfidentId(ids: List<String>): CheckConfidentIdDto? =
        api.checkConfidentId(userAgent, cookie, ids.joinToString(",")).body()

    /**
     * Finishes a login that asked for a second authentication at [url].
     */
    suspend fun auth2nd(url: String): LoginResult = toLoginResult(api.auth2nd(url, userAgent, cookie))
}
