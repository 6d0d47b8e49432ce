/*
 * Logs in with a token from an external identity provider and returns the NidLoginResult from
 * NidLoginRepository.loginAndGetToken. invoke first resolves the provider type, the provider user
 * id and the provider access token. It either reads them from the Intent extras and saves them to
 * the repository, or loads the values saved by an earlier call. It then derives the entry-point
 * referrer from the provider type, builds a form map with device, OS and OAuth fields, and signs
 * it with the consumer secret alone. Finally it sends the map with the account id and the
 * referrer.
 */
package com.navercorp.nid.login.domain.usecase

import android.content.Intent
import android.os.Build
import com.navercorp.nid.crypto.NidHmac
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.crypto.loginHmacSignatureWithoutUrlEncoder
import com.navercorp.nid.login.domain.repository.NidLoginRepository
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.network.repository.putIsNotNullOrEmpty
import com.navercorp.nid.login.network.repository.query
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.utils.ApplicationUtil
import com.navercorp.nid.utils.NidNetworkUtil
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.SecureRandom

class GetLoginResultAndTokenByIDPAccessToken(
    private val repository: NidLoginRepository,
) {
    private val OAUTH_CONSUMER_KEY = "YOUR_OAUTH_CONSUMER_KEY"
    private val OAUTH_CONSUMER_SECRET = "YOUR_OAUTH_CONSUMER_SECRET"

    enum class Type(
        val version: String,
    ) { JSON("2.7") }

    suspend operator fun invoke(
        id: String,
        saveToPreference: Boolean,
        requestingUpdateUserInfo: Boolean,
        data: Intent?,
        otp: String?,
        deviceId: String,
        locale: String,
    ): NidLoginResult {
        // With saveToPreference true, SNS_NAME is mapped to a NidIDPType and its toString() is
        // saved; with false, the saved provider is loaded back.
        val idpName: NidIDPType =
            if (saveToPreference) {
                val snsName = data?.getStringExtra("SNS_NAME")
                NidIDPType.from(snsName).also { repository.saveLastTryIDProvider(it.toString()) }
            } else {
                repository.loadLastTryIDProvider()
            }
        val idpID: String? =
            if (saveToPreference) {
                data?.getStringExtra("SNS_ID")
                    .also { repository.saveLastTryUserId(it) }
            } else {
                repository.loadLastTryUserId()
            }
        val token: String? =
            if (saveToPreference) {
                // URLEncoder.encode throws NullPointerException when the SNS_TOKEN extra is
                // absent. runCatching turns that, or any other encoding failure, into a logged
                // null, and that null is still saved as the last access token.
                runCatching { URLEncoder.encode(data?.getStringExtra("SNS_TOKEN"), "UTF-8") }
                    .apply {
                        exceptionOrNull()?.let {
                            NidLog.e(TAG, "encoding failed, msg:${it.message}")
                        }
                    }.getOrNull()
                    .also { repository.saveLastTryAccessToken(it) }
            } else {
                repository.loadLastTryAccessToken()
            }
        // The ID token is never saved, so with saveToPreference false idToken is always the empty
        // string.
        val idToken: String =
            if (saveToPreference) {
                data?.getStringExtra("SNS_ID_TOKEN")
            } else {
                null
            }.orEmpty()

        NidCookieManager.getInstance().getNidCookie(true)

        // Only FACEBOOK, GOOGLE and LINE have their own entry source; any other provider yields
        // "undefined".
        val setEntrySource =
            when (idpName) {
                NidIDPType.FACEBOOK -> "model_idp_facebook"
                NidIDPType.GOOGLE -> "model_idp_google"
                NidIDPType.LINE -> "model_idp_line"
                else -> "undefined"
            }
        val referrer = NidLoginEntryPoint(setEntrySource).value()

        var deviceName = "noname"
        try {
            val regex = "\\s".toRegex()
            val rawDevice = String.format("%s", Build.MODEL)
            deviceName =
                URLEncoder.encode(rawDevice.replace(regex, ""), LoginDefine.ENCODE_MODE_URL)
        } catch (_: UnsupportedEncodingException) {
        }
        // Build.VERSION.RELEASE is prefixed with "Android" and stripped of whitespace, so release
        // "14" becomes "Android14"; osName stays "noname" if encoding throws.
        var osName = "noname"
        try {
            val regex = "\\s".toRegex()
            val rawOS = String.format("Android%s", android.os.Build.VERSION.RELEASE)
            osName = URLEncoder.encode(rawOS.replace(regex, ""), LoginDefine.ENCODE_MODE_URL)
        } catch (_: UnsupportedEncodingException) {
        }

        // Keys are added in alphabetical order. change_status appears only when
        // requestingUpdateUserInfo is true, and id_token, idp_id and otp use putIsNotNullOrEmpty.
        val body =
            mutableMapOf<String, String?>().apply {
                // May be null, as resolved above.
                put("access_token", token)
                put("app_id", ApplicationUtil.getUniqueApplicationId(OAUTH_CONSUMER_KEY, deviceId))
                if (requestingUpdateUserInfo) put("change_status", "need_update")
                put("device", deviceName.replace(" ", ""))
                putIsNotNullOrEmpty("device_id", deviceId)
                putIsNotNullOrEmpty("id_token", idToken)
                // Sends the enum name in lower case, so GOOGLE becomes "google".
                put("idp_cd", idpName.name.lowercase())
                putIsNotNullOrEmpty("idp_id", idpID)
                put("locale", locale)
                put("mode", "req_sns_xauth")
                put("network", NidNetworkUtil.state())
                put("nvlong", "on")
                put("oauth_consumer_key", OAUTH_CONSUMER_KEY)

                val nonceBuilder = StringBuffer()
                val random = SecureRandom()
                val digit =
                    "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z,a,b,c,d,e,f,g,h,i,j,k,l,m,n,o,p,q,r,s,t,u,v,w,x,y,z,1,2,3,4,5,6,7,8,9"
                val digitList = digit.split(",")
                // Produces the 20-character nonce from 61 letters and digits, drawn by
                // SecureRandom.
                for (index in 0..19) {
                    nonceBuilder.append(digitList[random.nextInt(digitList.size)])
                }
                put("oauth_nonce", nonceBuilder.toString())
                put("oauth_signature_method", "HMAC_SHA1")
                put("oauth_timestamp", DeviceUtil.getCorrectedTimeStamp())
                put("oauth_version", "1.0")
                put("os", osName)
                putIsNotNullOrEmpty("otp", otp)
                put("smart_LEVEL", "-1")
                put("svc", NaverLoginSdk.serviceCode)
                put("version", Type.JSON.version)
                // Stays last so the query it signs holds every other entry; with token null, only
                // the consumer secret keys the HMAC.
                put(
                    "oauth_signature",
                    NidHmac.loginHmacSignatureWithoutUrlEncoder(
                        uri = query(),
                        oauthConsumerSecret = OAUTH_CONSUMER_SECRET,
                        token = null,
                    ),
                )
            }

        // The account id and the referrer are passed beside the body, so they are not part of the
        // signed query.
        return repository.loginAndGetToken(id, referrer, body)
    }

    companion object {
        const val TAG = "GetLoginResultAndTokenByIDPAccessToken"
    }
}
