/*
 * Logs in an account already stored on the device by sending its saved access token. invoke reads
 * the token and token secret for id from NidAccountManager. It then builds a form map with device,
 * OS, locale and OAuth fields, and signs it with the consumer secret and the token secret. The map
 * goes to NidLoginRepository.loginAndGetToken together with the fixed "modal_simple_login"
 * referrer.
 */
package com.navercorp.nid.login.domain.usecase

import android.os.Build
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.crypto.NidHmac
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.crypto.loginHmacSignatureWithoutUrlEncoder
import com.navercorp.nid.login.domain.repository.NidLoginRepository
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.network.repository.percentEncode
import com.navercorp.nid.login.network.repository.putIsNotNullOrEmpty
import com.navercorp.nid.login.network.repository.query
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.utils.ApplicationUtil
import com.navercorp.nid.utils.NidNetworkUtil
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.SecureRandom

class GetLoginResultAndTokenBySimpleToken(
    private val repository: NidLoginRepository,
) {
    private val OAUTH_CONSUMER_KEY = "YOUR_OAUTH_CONSUMER_KEY"
    private val OAUTH_CONSUMER_SECRET = "YOUR_OAUTH_CONSUMER_SECRET"

    enum class Type(
        val version: String,
    ) { JSON("2.7") }

    suspend operator fun invoke(
        id: String,
        deviceId: String,
        locale: String,
        reasonForStatistics: LoginRequestReasonForStatistics?,
    ): NidLoginResult {
        var osName = "noname"
        val referrer = NidLoginEntryPoint("modal_simple_login").value()
        // Both values are nullable: a null token is put as a null oauth_token value, and a null
        // secret is passed to the signature unchanged.
        val accessToken: String? = NidAccountManager.getToken(id)
        val accessTokenSecret: String? = NidAccountManager.getTokenSecret(id)

        var deviceName = "noname"
        try {
            val regex = "\\s".toRegex()
            val rawDevice = String.format("%s", Build.MODEL)
            deviceName =
                URLEncoder.encode(rawDevice.replace(regex, ""), LoginDefine.ENCODE_MODE_URL)
        } catch (_: UnsupportedEncodingException) {
        }
        // Fills the osName declared above; on UnsupportedEncodingException it stays "noname". For
        // example, release "14" is sent as "Android14".
        try {
            val regex = "\\s".toRegex()
            val rawOS = String.format("Android%s", android.os.Build.VERSION.RELEASE)
            osName = URLEncoder.encode(rawOS.replace(regex, ""), LoginDefine.ENCODE_MODE_URL)
        } catch (_: UnsupportedEncodingException) {
        }

        val body =
            mutableMapOf<String, String?>().apply {
                put("app_id", ApplicationUtil.getUniqueApplicationId(OAUTH_CONSUMER_KEY, deviceId))
                put("device", deviceName.replace(" ", ""))
                putIsNotNullOrEmpty("device_id", deviceId)
                // Locales starting with "ko" are left out, so "ko_KR" adds no locale entry while
                // "en_US" is sent.
                if (!locale.startsWith("ko")) put("locale", locale)
                put("mode", "req_xauth")
                put("network", NidNetworkUtil.state())
                put("nvlong", "on")
                put("oauth_consumer_key", OAUTH_CONSUMER_KEY)

                // Builds a 20-character nonce from 61 letters and digits, drawn by SecureRandom.
                val nonceBuilder = StringBuffer()
                val random = SecureRandom()
                val digit =
                    "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z,a,b,c,d,e,f,g,h,i,j,k,l,m,n,o,p,q,r,s,t,u,v,w,x,y,z,1,2,3,4,5,6,7,8,9"
                val digitList = digit.split(",")
                for (index in 0..19) {
                    nonceBuilder.append(digitList[random.nextInt(digitList.size)])
                }
                put("oauth_nonce", nonceBuilder.toString())
                put("oauth_signature_method", "HMAC_SHA1")
                put("oauth_timestamp", DeviceUtil.getCorrectedTimeStamp())
                put("oauth_token", accessToken?.percentEncode())
                put("oauth_version", "1.0")
                put("os", osName)
                put("smart_LEVEL", "-1")
                // A null reasonForStatistics gives a null value here.
                putIsNotNullOrEmpty("statistics", reasonForStatistics?.value)
                put("svc", NaverLoginSdk.serviceCode)
                put("version", Type.JSON.version)
                // Must stay last so the signed query includes every earlier entry. The HMAC is
                // keyed by both the consumer secret and the account's token secret.
                put(
                    "oauth_signature",
                    NidHmac.loginHmacSignatureWithoutUrlEncoder(
                        uri = query(),
                        oauthConsumerSecret = OAUTH_CONSUMER_SECRET,
                        token = accessTokenSecret,
                    ),
                )
            }

        // The account id and the referrer travel beside the signed body.
        return repository.loginAndGetToken(id, referrer, body)
    }

    companion object {
        const val TAG = "GetLoginResultAndTokenBySimpleToken"
    }
}
