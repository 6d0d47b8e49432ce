/*
 * Builds signed login requests for four sign-in methods (ID and password, identity-provider token,
 * passkey, and stored simple-login token) and passes each to LoginRepository.loginAndGetToken,
 * returning its NidLoginResult unchanged. Each method fills an insertion-ordered map with device,
 * network and OAuth 1.0 style fields and signs the serialized map with an HMAC. It then adds
 * oauth_signature last, so the signature is never part of the signed text. The companion helpers
 * supply the encoded OS and device strings and a fresh nonce for every request. Only the
 * intent-based IDP method reads or writes repository state, where it stores or replays the last
 * attempted provider, user ID and access token.
 */
package com.navercorp.nid.login.domain.usecase

import android.content.Intent
import android.os.Build
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.crypto.NidHmac
import com.navercorp.nid.crypto.RsaEncryptor
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.crypto.loginHmacSignatureWithoutUrlEncoder
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.login.network.repository.putIsNotNullOrEmpty
import com.navercorp.nid.login.network.repository.query
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.nelo.NidNelo
import com.navercorp.nid.utils.ApplicationUtil
import com.navercorp.nid.utils.NidAceClient
import com.navercorp.nid.utils.NidNetworkUtil
import java.net.URLEncoder
import java.util.Locale
import java.security.SecureRandom

/**
 * Keeps no mutable state beyond two values fixed at construction, so one instance can serve
 * repeated calls. Each call rebuilds its parameters, nonce and timestamp.
 */
class GetLoginResultAndToken(
    private val repository: LoginRepository
) {
    companion object {
        const val TAG = "GetLoginResultAndToken"

        /**
         * Yields "Android" followed by the platform release, with all whitespace removed and then
         * URL-encoded. A release of "14" gives "Android14". If formatting or encoding throws,
         * "noname" is returned, so the os field always has a value.
         */
        private fun getEncodedOsVersion(): String {
            return kotlin.runCatching {
                URLEncoder.encode(
                    String.format(
                        "Android%s",
                        Build.VERSION.RELEASE
                    ).replace("\\s".toRegex(), ""),
                    LoginDefine.ENCODE_MODE_URL
                )
            }.getOrDefault("noname")
        }

        /**
         * Removes every whitespace character from the device model before URL-encoding, so a model
         * "Model X 2" becomes "ModelX2". Any exception falls back to "noname".
         */
        private fun getEncodedDeviceModel(): String {
            return kotlin.runCatching {
                URLEncoder.encode(
                    String.format("%s", Build.MODEL).replace(
                        "\\s".toRegex(),
                        ""
                    ), LoginDefine.ENCODE_MODE_URL
                )
            }.getOrDefault("noname")
                .replace(" ", "")
        }

        /**
         * Picks 20 characters independently from a 61-symbol alphabet using SecureRandom, so each
         * request gets a new oauth_nonce. The alphabet holds the upper-case letters, the
         * lower-case letters and the digits 1 to 9. Picks are made with replacement, so one nonce
         * can repeat a character.
         */
        private fun generateOauthNonce(): String {
            val sb = StringBuffer()
            val random = SecureRandom()
            val list =
                "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z,a,b,c,d,e,f,g,h,i,j,k,l,m,n,o,p,q,r,s,t,u,v,w,x,y,z,1,2,3,4,5,6,7,8,9"
                    .split(",")
            for (i in 0..19) {
                sb.append(list[random.nextInt(list.size)])
            }
            return sb.toString()
        }
    }

    /**
     * Pairs a request kind with the protocol version string sent in the version field.
     */
    enum class Type(
        val version: String
    ) {
        JSON("2.7"),
        PASSKEY("2.8")
    }

    /**
     * Read once when the instance is created, so a later change to NaverLoginSdk.serviceCode is
     * not seen by this instance.
     */
    private val serviceCode = NaverLoginSdk.serviceCode
    /**
     * Every request built here sends "2.8", the PASSKEY version, whatever the login method.
     */
    private val version = Type.PASSKEY.version

    /**
     * Encrypts the password with the server-provided RSA key, builds and signs the parameter map,
     * and sends it with the raw id and the entry point's value. The locale is skipped for Korean
     * locales, and nvlong is added only when the caller asks.
     */
    suspend fun byIdPassword(
        id: String,
        password: String,
        key: NidRSAKey,
        otp: String?,
        locale: String,
        reason: LoginRequestReasonForStatistics?,
        requestInputId: Boolean,
        nvLong: Boolean,
        entryPoint: NidLoginEntryPoint
    ): NidLoginResult {
        NidNelo.info(
            TAG,
            "byIdPassword()",
        )

        // The rid derived from the id is passed to the RSA encryption along with the session key,
        // the cleaned password and the key's modulus and exponent.
        val rid = NaverAccount.getRidOfNaverEmail(id)
        // Won signs typed on Korean keyboards stand for backslashes
        val newPassword = password
            .replace('￦', '\\').replace('₩', '\\')

        // Encrypts with the session key as index and the modulus lowercased before use. Only
        // encryptedStr from the result is sent.
        val bCryptRes: RsaEncryptor.EncryptResult = run {
            val crypto = RsaEncryptor()
            val index = key.sessionKey
            val decN = key.n.lowercase()
            val decE = key.e
            crypto.encrypt(index, rid, newPassword, decN, decE)
        }

        // Keys are inserted in alphabetical order, and LinkedHashMap keeps insertion order, so
        // params.query() lists them sorted. A new key added anywhere but its alphabetical spot
        // would break that order in the signed string.
        val params = linkedMapOf<String, String>().apply {
            put("app_id", ApplicationUtil.getUniqueApplicationId("YOUR_CONSUMER_KEY", NidAceClient.create()))
            putIsNotNullOrEmpty("ca", "")
            putIsNotNullOrEmpty("cs", "")
            put("device", getEncodedDeviceModel())
            putIsNotNullOrEmpty("device_id", NidAceClient.create())
            put("encnm", key.key)
            put("encpw", bCryptRes.encryptedStr)
            // Locales beginning with "ko", such as "ko_KR", send no locale field, while "en_US" is
            // sent as is.
            if (! locale.startsWith("ko")) {
                put("locale", locale)
            }
            // requestInputId alone chooses between the two check modes on this method.
            if (requestInputId) {
                put("mode", XAUTH_MODE.CHECK_AUTH_CHECK_XAUTH.value)
            } else {
                put("mode", XAUTH_MODE.REQUEST_AUTH_CHECK_XAUTH.value)
            }
            put("network", NidNetworkUtil.state())
            // The other methods always send "on", but this one sends nvlong only when nvLong is
            // true.
            if (nvLong) {
                put("nvlong", "on")
            }
            put("oauth_consumer_key", "YOUR_CONSUMER_KEY")
            put("oauth_nonce", generateOauthNonce())
            put("oauth_signature_method", "HMAC_SHA1")
            put("oauth_timestamp", DeviceUtil.getCorrectedTimeStamp())
            put("oauth_version", "1.0")
            put("os", getEncodedOsVersion())
            putIsNotNullOrEmpty("otp", otp)
            put(
                "smart_LEVEL",
                "-1"
            )
            putIsNotNullOrEmpty("statistics", reason?.value)
            put("svc", serviceCode)
            put("version", version)
        }

        // Signed with no token secret, and the signature covers every field added above.
        val signature = NidHmac.loginHmacSignatureWithoutUrlEncoder(
            params.query(),
            "YOUR_CONSUMER_SECRET",
            null
        )

        // This map holds non-null strings, so a null signature is stored as an empty value. The
        // signature is added after signing because it cannot be part of its own input.
        params["oauth_signature"] = signature.orEmpty()

        val loginResult = repository.loginAndGetToken(
            id,
            entryPoint.value(),
            params
        )

        NidNelo.debug(
            TAG,
            """
            byIdPassword()
            loginResult: $loginResult
        """.trimIndent(),
        )

        return loginResult
    }

    /**
     * When saveToPreference is true, takes the provider name, user ID and access token from the
     * intent and saves them. When it is false, replays the last saved values instead, so a retry
     * can run without the original intent. The ID token is never saved, so a replay passes an
     * empty ID token.
     */
    suspend fun byIdpAccessToken(
        id: String,
        saveToPreference: Boolean,
        intent: Intent?,
        requestingUpdateUserInfo: Boolean,
        otp: String?
    ): NidLoginResult {
        NidNelo.info(
            TAG,
            """
            byIdpAccessToken()
            saveToPreference: $saveToPreference
            requestingUpdateUserInfo: $requestingUpdateUserInfo
        """.trimIndent(),
        )

        // NidIDPType.from receives null when the intent or the SNS_NAME extra is missing, and its
        // result is saved as text through toString().
        val idpType = if (saveToPreference) {
            NidIDPType.from(intent?.getStringExtra("SNS_NAME"))
                .also {
                    repository.saveLastTryIDProvider(it.toString())
                }
        } else {
            repository.loadLastTryIDProvider()
        }

        val idpId: String? = if (saveToPreference) {
            intent?.getStringExtra("SNS_ID")
                .also {
                    repository.saveLastTryUserId(it)
                }
        } else {
            repository.loadLastTryUserId()
        }

        // The token is URL-encoded before saving, so a replay loads the encoded form and does not
        // encode it again. If encoding throws, the error is logged, and null is both saved and
        // sent as access_token.
        val accessToken = if (saveToPreference) {
            runCatching { URLEncoder.encode(intent?.getStringExtra("SNS_TOKEN"), "UTF-8") }
                .onFailure {
                    NidLog.e(
                        TAG,
                        "encoding failed, msg:${it.message}",
                    )
                }
                .getOrNull().also {
                    repository.saveLastTryAccessToken(it)
                }
        } else {
            repository.loadLastTryAccessToken()
        }

        val idToken = if (saveToPreference) {
            intent?.getStringExtra("SNS_ID_TOKEN").orEmpty()
        } else {
            ""
        }

        // Builds the referrer with a "model_" prefix, so GOOGLE gives "model_idp_google", while
        // the overload taking explicit values uses "idp_google". Any other provider yields
        // "undefined".
        val refererText = when (idpType) {
            NidIDPType.FACEBOOK -> "model_idp_facebook"
            NidIDPType.GOOGLE -> "model_idp_google"
            NidIDPType.LINE -> "model_idp_line"
            else -> "undefined"
        }
        val refererValue = NidLoginEntryPoint(refererText).value()

        val params = linkedMapOf<String, String?>().apply {
            put("access_token", accessToken)
            put("app_id", ApplicationUtil.getUniqueApplicationId("YOUR_CONSUMER_KEY", NidAceClient.create()))
            if (requestingUpdateUserInfo) {
                put("change_status", "need_update")
            }
            put("device", getEncodedDeviceModel())
            putIsNotNullOrEmpty("device_id", NidAceClient.create())
            putIsNotNullOrEmpty("id_token", idToken)
            // Sends the enum name lowercased, so LINE becomes "line".
            put("idp_cd", idpType.name.lowercase())
            putIsNotNullOrEmpty("idp_id", idpId)
            // Always sent from the device default here, Korean locales included, unlike the
            // password and simple-token methods.
            val locale = Locale.getDefault().toString()
            put("locale", locale)
            put("mode", XAUTH_MODE.REQUEST_IDP_XAUTH.value)
            put("network", NidNetworkUtil.state())
            put("nvlong", "on")
            put("oauth_consumer_key", "YOUR_CONSUMER_KEY")
            put("oauth_nonce", generateOauthNonce())
            put("oauth_signature_method", "HMAC_SHA1")
            put("oauth_timestamp", DeviceUtil.getCorrectedTimeStamp())
            put("oauth_version", "1.0")
            put("os", getEncodedOsVersion())
            putIsNotNullOrEmpty("otp", otp)
            put(
                "smart_LEVEL",
                "-1"
            )
            put("svc", serviceCode)
            put("version", version)
        }

        // Signed with no token secret, and as in the other methods the signature is added only
        // after signing.
        val signature = NidHmac.loginHmacSignatureWithoutUrlEncoder(
            params.query(),
            "YOUR_CONSUMER_SECRET",
            null,
        )
        params["oauth_signature"] = signature

        val loginResult = repository.loginAndGetToken(id, refererValue, params)

        NidNelo.debug(
            TAG,
            """
            byIdpAccessToken()
            loginResult: $loginResult
        """.trimIndent(),
        )

        return loginResult
    }

    /**
     * Sends the session key returned by credential verification in place of a password or token,
     * with statistics fixed to the sso reason.
     */
    suspend fun byPasskey(
        id: String,
        verifyCredentialResult: VerifyCredentialResult,
        entryPoint: NidLoginEntryPoint
    ): NidLoginResult {
        NidNelo.info(
            TAG,
            """
            byPasskey()
            verifyCredentialResult: $verifyCredentialResult
            entryPoint: $entryPoint
        """.trimIndent(),
        )

        val index = verifyCredentialResult.result

        val params = linkedMapOf<String, String?>().apply {
            put("app_id", ApplicationUtil.getUniqueApplicationId("YOUR_CONSUMER_KEY", NidAceClient.create()))
            put("device", getEncodedDeviceModel())
            // Put directly, while the other methods add device_id through putIsNotNullOrEmpty.
            put("device_id", NidAceClient.create())
            put("locale", Locale.getDefault().toString())
            put("mode", XAUTH_MODE.REQUEST_PASSKEY_AUTH_CHECK_XAUTH.value)
            put("network", NidNetworkUtil.state())
            put("nvlong", "on")
            put("oauth_consumer_key", "YOUR_CONSUMER_KEY")
            put("oauth_nonce", generateOauthNonce())
            put("oauth_signature_method", "HMAC_SHA1")
            put("oauth_timestamp", DeviceUtil.getCorrectedTimeStamp())
            put("oauth_version", "1.0")
            put("os", getEncodedOsVersion())
            put("sessionKey", index)
            put(
                "smart_LEVEL",
                "-1"
            )
            put("statistics", LoginRequestReasonForStatistics.sso.value)
            put("svc", serviceCode)
            put("version", version)
        }

        val signature = NidHmac.loginHmacSignatureWithoutUrlEncoder(
            params.query(),
            "YOUR_CONSUMER_SECRET",
            null,
        )

        params["oauth_signature"] = signature

        val loginResult = repository.loginAndGetToken(id, entryPoint.value(), params)

        NidNelo.debug(
            TAG,
            """
            byPasskey()
            loginResult: $loginResult
        """.trimIndent(),
        )

        return loginResult
    }

    /**
     * Signs with the token and token secret stored for this account. It is the only method here
     * that passes a secret to the signer.
     */
    suspend fun bySimpleLoginToken(
        id: String,
        locale: String,
        reason: LoginRequestReasonForStatistics?,
        entryPoint: NidLoginEntryPoint,
    ): NidLoginResult {
        NidNelo.info(
            TAG,
            "bySimpleLoginToken()",
        )

        // Both values are looked up by the same id. A missing token still leaves the oauth_token
        // key in the map, with a null value.
        val token: String? = NidAccountManager.getToken(id)
        val tokenSecret = NidAccountManager.getTokenSecret(id)

        val params = linkedMapOf<String, String?>().apply {
            put("app_id", ApplicationUtil.getUniqueApplicationId("YOUR_CONSUMER_KEY", NidAceClient.create()))
            put("device", getEncodedDeviceModel())
            putIsNotNullOrEmpty("device_id", NidAceClient.create())
            // Same rule as the password method: locales beginning with "ko" send no locale field.
            if (! locale.startsWith("ko")) {
                put("locale", locale)
            }
            put("mode", XAUTH_MODE.REQUEST_XAUTH.value)
            put("network", NidNetworkUtil.state())
            put("nvlong", "on")
            put("oauth_consumer_key", "YOUR_CONSUMER_KEY")
            put("oauth_nonce", generateOauthNonce())
            put("oauth_signature_method", "HMAC_SHA1")
            put("oauth_timestamp", DeviceUtil.getCorrectedTimeStamp())
            var encodedToken: String? = null
            // URLEncoder writes a space as "+", keeps "*" and escapes "~", so the three
            // replacements turn "a b*~" from "a+b*%7E" into "a%20b%2A~".
            if (token != null) {
                // Percent-encode the token for OAuth use
                encodedToken = URLEncoder.encode(token, "UTF-8")
                    .replace("+", "%20").replace("*", "%2A").replace("%7E", "~")
            }
            put("oauth_token", encodedToken)
            put("oauth_version", "1.0")
            put("os", getEncodedOsVersion())
            put(
                "smart_LEVEL",
                "-1"
            )
            putIsNotNullOrEmpty("statistics", reason?.value)
            put("svc", serviceCode)
            put("version", version)
        }

        // tokenSecret is passed as returned by NidAccountManager, null included.
        val signature = NidHmac.loginHmacSignatureWithoutUrlEncoder(
            params.query(),
            "YOUR_CONSUMER_SECRET",
            tokenSecret
        )

        params["oauth_signature"] = signature

        val loginResult = repository.loginAndGetToken(id, entryPoint.value(), params)

        NidNelo.debug(
            TAG,
            """
            bySimpleLoginToken()
            loginResult: $loginResult
        """.trimIndent(),
        )

        return loginResult
    }

    /**
     * Takes the provider values directly and saves nothing, unlike the intent-based overload. It
     * sends an empty string as the login id to loginAndGetToken.
     */
    suspend fun byIdpAccessToken(
        idpType: NidIDPType,
        idpId: String?,
        accessToken: String?,
        idToken: String,
        requestingUpdateUserInfo: Boolean,
        otp: String?
    ): NidLoginResult {
        NidNelo.info(
            TAG,
            """
            byIdpAccessToken()
            idpType: $idpType
            requestingUpdateUserInfo: $requestingUpdateUserInfo
        """.trimIndent(),
        )

        // Builds the referrer without the "model_" prefix, so FACEBOOK gives "idp_facebook".
        val refererText = when (idpType) {
            NidIDPType.FACEBOOK -> "idp_facebook"
            NidIDPType.GOOGLE -> "idp_google"
            NidIDPType.LINE -> "idp_line"
            else -> "undefined"
        }
        val refererValue = NidLoginEntryPoint(refererText).value()

        val params = linkedMapOf<String, String?>().apply {
            put("access_token", accessToken)
            put("app_id", ApplicationUtil.getUniqueApplicationId("YOUR_CONSUMER_KEY", NidAceClient.create()))
            if (requestingUpdateUserInfo) {
                put("change_status", "need_update")
            }
            put("device", getEncodedDeviceModel())
            putIsNotNullOrEmpty("device_id", NidAceClient.create())
            putIsNotNullOrEmpty("id_token", idToken)
            put("idp_cd", idpType.name.lowercase())
            putIsNotNullOrEmpty("idp_id", idpId)
            val locale = Locale.getDefault().toString()
            put("locale", locale)
            put("mode", XAUTH_MODE.REQUEST_IDP_XAUTH.value)
            put("network", NidNetworkUtil.state())
            put("nvlong", "on")
            put("oauth_consumer_key", "YOUR_CONSUMER_KEY")
            put("oauth_nonce", generateOauthNonce())
            put("oauth_signature_method", "HMAC_SHA1")
            put("oauth_timestamp", DeviceUtil.getCorrectedTimeStamp())
            put("oauth_version", "1.0")
            put("os", getEncodedOsVersion())
            putIsNotNullOrEmpty("otp", otp)
            put(
                "smart_LEVEL",
                "-1"
            )
            put("svc", serviceCode)
            put("version", version)
        }

        val signature = NidHmac.loginHmacSignatureWithoutUrlEncoder(
            params.query(),
            "YOUR_CONSUMER_SECRET",
            null,
        )
        params["oauth_signature"] = signature

        // The provider's user ID reaches the server only as idp_id, because the repository
        // receives an empty id here.
        val loginResult = repository.loginAndGetToken("", refererValue, params)

        NidNelo.debug(
            TAG,
            """
            byIdpAccessToken()
            loginResult: $loginResult
        """.trimIndent(),
        )

        return loginResult
    }
}
