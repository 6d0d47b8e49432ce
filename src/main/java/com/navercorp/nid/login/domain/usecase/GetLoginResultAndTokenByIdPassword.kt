/*
 * Builds and sends a signed id and password login request. invoke first strips the email form from
 * the id and RSA-encrypts the id and password with the key supplied by the server. It then
 * collects device, OS, network and account options into a parameter map and adds an OAuth 1.0
 * style nonce, timestamp and HMAC-SHA1 signature. Finally it hands the map to the repository. The
 * signature is computed from the map as it stands at that point, so every other parameter must be
 * put before it.
 */
package com.navercorp.nid.login.domain.usecase

import android.os.Build
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.crypto.NidHmac
import com.navercorp.nid.crypto.RsaEncryptor
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.crypto.loginHmacSignatureWithoutUrlEncoder
import com.navercorp.nid.login.domain.repository.NidLoginRepository
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.login.network.repository.putIsNotNullOrEmpty
import com.navercorp.nid.login.network.repository.query
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.utils.ApplicationUtil
import com.navercorp.nid.utils.NidNetworkUtil
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.SecureRandom

internal class GetLoginResultAndTokenByIdPassword(
    private val loginRepository: NidLoginRepository,
) {
    suspend operator fun invoke(
        id: String,
        password: String,
        rsaKey: NidRSAKey,
        uniqueKey: String,
        deviceId: String?,
        otpNumber: String?,
        locale: String,
        loginRequestReason: LoginRequestReasonForStatistics?,
        isMultiLogin: Boolean,
        isRememberId: Boolean,
        loginEntryPoint: NidLoginEntryPoint,
    ): NidLoginResult? {
        // The cleaned id is used only for encryption. The repository call at the end still
        // receives the raw id.
        val betterId = NaverAccount.getRidOfNaverEmail(id)

        // Both won sign characters become a backslash before encryption. For example, a₩b turns
        // into a\b.
        val fixedPw = password
            .replace('￦', '\\')
            .replace('₩', '\\')
        // The session key, id and password are encrypted with modulus n and exponent e. Only
        // encryptedStr is sent later, as encpw, and rsaKey.key is sent as encnm.
        val encryptResult: RsaEncryptor.EncryptResult = RsaEncryptor().encrypt(
            rsaKey.sessionKey,
            betterId,
            fixedPw,
            rsaKey.n.lowercase(), // n be expected as lowercase
            rsaKey.e,
        )
        val encryptReturnCode: RsaEncryptor.EncryptReturnCode = encryptResult.returnCode
        if (encryptReturnCode != RsaEncryptor.EncryptReturnCode.ENCRYPT_SUCCESS) {
            // failed return codes are not handled here
        }
        val securityModel = Build.MODEL
        var encodedModel = "noname"
        try {
            val secureModel = String.format("%s", securityModel)
            // Whitespace is removed and the model is URL-encoded, so a model named "Pixel 7"
            // becomes Pixel7. If encoding throws UnsupportedEncodingException, the value stays
            // noname.
            encodedModel = URLEncoder.encode(
                secureModel.replace("\\s".toRegex(), ""),
                LoginDefine.ENCODE_MODE_URL,
            )
        } catch (ice: UnsupportedEncodingException) {
        }

        val encnmTok = rsaKey.key
        val encpwTok = encryptResult.encryptedStr
        // The multi-login flag alone picks the server mode: check_ac_xauth when true, req_ac_xauth
        // otherwise.
        val mode = if (isMultiLogin) {
            "check_ac_xauth"
        } else {
            "req_ac_xauth"
        }
        val network = NidNetworkUtil.state()
        val device = encodedModel
        var osVersionString = "noname"
        try {
            val secureVersion = String.format("Android%s", Build.VERSION.RELEASE)
            // The OS string gets the same treatment as the model: release 14 gives Android14, and
            // the value stays noname if encoding fails.
            osVersionString = URLEncoder.encode(
                secureVersion.replace("\\s".toRegex(), ""),
                LoginDefine.ENCODE_MODE_URL,
            )
        } catch (ice: UnsupportedEncodingException) {
        }
        val smartLevel = "-1"
        // mutableMapOf keeps insertion order, so query() receives the parameters in the order they
        // are put below.
        val params = mutableMapOf<String, String>()
        params.put("app_id", ApplicationUtil.getUniqueApplicationId("YOUR_CONSUMER_KEY", uniqueKey))
        params.putIsNotNullOrEmpty("ca", "")
        params.putIsNotNullOrEmpty("cs", "")
        params.put("device", device.replace(" ", ""))
        params.putIsNotNullOrEmpty("device_id", deviceId)
        params.put("encnm", encnmTok)
        params.put("encpw", encpwTok)
        // 로컬이 한국의 경우 보내지 않는다.
        if (!locale.startsWith("ko")) {
            params.put("locale", locale)
        }
        params.put("mode", mode)
        params.put("network", network)
        // nvlong is present only when the id is to be remembered; otherwise the key is absent
        // rather than off.
        if (isRememberId) {
            params.put("nvlong", "on")
        }
        params.put("oauth_consumer_key", "YOUR_CONSUMER_KEY")
        val strBuilder = StringBuffer()
        val rnd = SecureRandom()
        // The list has 61 symbols: upper and lower case letters plus the digits 1 to 9.
        val codeList = "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z,a,b,c,d,e,f,g,h,i,j,k,l,m,n,o,p,q,r,s,t,u,v,w,x,y,z,1,2,3,4,5,6,7,8,9"
            .split(",")
        // Twenty SecureRandom draws from that list form the nonce.
        for (i in 0..19) {
            strBuilder.append(codeList[rnd.nextInt(codeList.size)])
        }
        val nonce = strBuilder.toString()
        params.put("oauth_nonce", nonce)
        params.put("oauth_signature_method", "HMAC_SHA1")
        // The timestamp comes from DeviceUtil's corrected time, not directly from the local clock.
        params.put("oauth_timestamp", DeviceUtil.getCorrectedTimeStamp())
        params.put("oauth_version", "1.0")
        params.put("os", osVersionString)
        params.putIsNotNullOrEmpty("otp", otpNumber)

        params.put("smart_LEVEL", smartLevel)
        params.putIsNotNullOrEmpty("statistics", loginRequestReason?.value)
        params.put("svc", NaverLoginSdk.serviceCode)
        params.put("version", "2.7")
        // The signature covers every parameter put so far, so any parameter added after this point
        // would be unsigned. orEmpty sends an empty signature when signing returns null.
        params.put(
            "oauth_signature",
            NidHmac.loginHmacSignatureWithoutUrlEncoder(
            params.query(),
            "YOUR_HMAC_KEY",
                null,
            ).orEmpty(),
        )

        // The raw id, not betterId, and the entry point value go with the parameters. The
        // repository's result is returned as is.
        return loginRepository.loginAndGetToken(id, loginEntryPoint.value(), params)
    }
}
