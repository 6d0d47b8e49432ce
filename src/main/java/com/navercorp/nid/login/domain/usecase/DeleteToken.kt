/*
 * Asks the server to delete an account access token, unless the account is already removed and
 * local conditions rule the deletion out. invoke either returns an empty NidDeleteToken or calls
 * deleteToken. deleteToken builds a form map with device fields, a random nonce, a corrected
 * timestamp and an HMAC signature keyed by the consumer secret and the token secret, then hands
 * the map to LoginRepository.deleteToken. isImpossibilityRemove decides whether to skip, based on
 * the account authenticator package, its installed version, battery optimization, and whether this
 * app owns the account.
 */
package com.navercorp.nid.login.domain.usecase

import android.content.pm.PackageManager
import android.os.Build
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.crypto.NidHmac
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.crypto.loginHmacSignatureWithoutUrlEncoder
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidDeleteToken
import com.navercorp.nid.login.network.repository.percentEncode
import com.navercorp.nid.login.network.repository.putIsNotNullOrEmpty
import com.navercorp.nid.login.network.repository.query
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.ApplicationUtil
import com.navercorp.nid.utils.NidNetworkUtil
import com.navercorp.nid.utils.NidSystemInfo
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.SecureRandom

class DeleteToken(
    private val repository: LoginRepository,
) {
    /**
     * Sent as oauth_consumer_key, and also combined with deviceId to derive app_id.
     */
    private val OAUTH_CONSUMER_KEY = "YOUR_OAUTH_CONSUMER_KEY"
    /**
     * Not put in the body; it only keys the request signature, together with the access token
     * secret.
     */
    private val OAUTH_CONSUMER_SECRET = "YOUR_OAUTH_CONSUMER_SECRET"

    /**
     * Its single constant supplies the value of the version parameter.
     */
    enum class Type(
        val version: String,
    ) { JSON("2.7") }

    /**
     * [AccessToken] 삭제.
     */
    suspend operator fun invoke(
        token: String,
        tokenSecret: String,
        deviceId: String,
        isAlreadyRemoveAccount: Boolean = false,
    ): NidDeleteToken =
        if (isAlreadyRemoveAccount && isImpossibilityRemove()) {
            // Returns a result with both fields null without making any request.
            NidDeleteToken(null, null)
        } else {
            // Reached whenever isAlreadyRemoveAccount is false, or when isImpossibilityRemove
            // returns false.
            deleteToken(token, tokenSecret, deviceId)
        }

    private suspend fun deleteToken(
        accessToken: String,
        accessTokenSecret: String,
        deviceId: String,
    ): NidDeleteToken {
        // Stays the value sent as device if URL encoding of the model name throws.
        var deviceName = "noname"
        try {
            val regex = "\\s".toRegex()
            // Whitespace is stripped before encoding, so a model such as "Pixel 7" is sent as
            // "Pixel7".
            val rawDevice = String.format("%s", Build.MODEL)
            deviceName =
                URLEncoder.encode(rawDevice.replace(regex, ""), LoginDefine.ENCODE_MODE_URL)
        } catch (_: UnsupportedEncodingException) {
        }

        // Keys are added in alphabetical order, so the query that is signed at the end lists the
        // parameters in that order.
        val body =
            mutableMapOf<String, String?>().apply {
                put("app_id", ApplicationUtil.getUniqueApplicationId(OAUTH_CONSUMER_KEY, deviceId))
                put("device", deviceName.replace(" ", ""))
                putIsNotNullOrEmpty("device_id", deviceId)
                put("mode", "del_xauth")
                put("network", NidNetworkUtil.state())
                put("nvlong", "on")
                put("oauth_consumer_key", OAUTH_CONSUMER_KEY)

                val oauthNonceBuilder = StringBuffer()
                val random = SecureRandom()
                val dictionary = "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z,a,b,c,d,e,f,g,h,i,j,k,l,m,n,o,p,q,r,s,t,u,v,w,x,y,z,1,2,3,4,5,6,7,8,9"
                val dictionaryList = dictionary.split(",")
                // Builds a 20-character nonce, each character drawn by SecureRandom from the 61
                // entries of dictionaryList: upper and lower case letters and the digits 1 to 9.
                for (index in 0..19) {
                    oauthNonceBuilder.append(dictionaryList[random.nextInt(dictionaryList.size)])
                }
                put("oauth_nonce", oauthNonceBuilder.toString())
                put("oauth_signature_method", "HMAC_SHA1")
                put("oauth_timestamp", DeviceUtil.getCorrectedTimeStamp())
                // The access token is percent-encoded here, while its secret goes to the signature
                // as given.
                put("oauth_token", accessToken.percentEncode())
                put("oauth_version", "1.0")
                put("smart_LEVEL", "-1")
                put("svc", NaverLoginSdk.serviceCode)
                put("version", Type.JSON.version)
                // Must stay the last entry: query() is taken from the map as it stands here, so
                // the signature covers every parameter above but not itself.
                put(
                    "oauth_signature",
                    NidHmac.loginHmacSignatureWithoutUrlEncoder(
                        url = query(),
                        tokenKey = OAUTH_CONSUMER_SECRET,
                        tokenSecret = accessTokenSecret,
                    ),
                )
            }
        return repository.deleteToken(body)
    }

    /**
     * Returns true when the token should be kept. It returns false early if the search app owns
     * the account at a version below 475. Otherwise it keeps the token when battery optimization
     * is off or when this app is the authenticator.
     */
    private fun isImpossibilityRemove(): Boolean {
        val context = NidAppContext.ctx
        val accountPackage = NidAccountManager.getAuthenticatorPackageName(context)

        val isWebkit = "com.nhn.android.search".equals(accountPackage, ignoreCase = true)
        if (isWebkit) {
            // If the package lookup throws, getOrDefault(true) treats the version as sufficient
            // and leaves the decision to the checks below; only NameNotFoundException is logged.
            val isVersionCorrect =
                runCatching { context.packageManager.getPackageInfo("com.nhn.android.search", 0).versionCode >= 475 }
                    .apply {
                        exceptionOrNull()?.let { throwable ->
                            if (throwable is PackageManager.NameNotFoundException) {
                                NidLog.w(
                                    "NidLoginLocalDataSource",
                                    throwable,
                                )
                            }
                        }
                    }.getOrDefault(true)
            // 475 미만 버전의 앱이 계정을 관리하는 경우 삭제를 진행함
            if (!isVersionCorrect) {
                return false
            }
        }

        // Compares this app's name from AppUtil with the authenticator package name.
        val isMainApp = AppUtil.getApplicationName(context) == accountPackage

        // 배터리 최적화 상태가 아니거나 현재 앱이 계정을 관리하는 경우 삭제하지 않음
        return !NidSystemInfo.isBatteryOptimization() || isMainApp
    }

    companion object {
        const val TAG = "DeleteToken"
    }
}
