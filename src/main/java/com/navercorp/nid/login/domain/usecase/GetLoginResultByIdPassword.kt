/*
 * Sends an ID/password login: the password is encrypted with the session key, modulus and exponent
 * from the given NidRSAKey, and the result goes into a form-parameter map with the key name and
 * fixed protocol values. The map then goes to repository.login together with the caller's id and
 * an entry-point event value.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.crypto.RsaEncryptor
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.login.network.repository.putIsNotNullOrEmpty
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.utils.ApplicationUtil
import com.navercorp.nid.utils.NidNetworkUtil
import com.navercorp.nid.utils.NidUserAgent

internal class GetLoginResultByIdPassword(private val repository: LoginRepository) {

    private val appIdKey = "YOUR_APP_ID_KEY"

    suspend operator fun invoke(
        id: String,
        password: String,
        rsaKey: NidRSAKey,
        deviceId: String,
        otp: String?,
        locale: String,
        isAutoLogin: Boolean,
    ): NidLoginResult {
        val trimmedId = NaverAccount.getRidOfNaverEmail(id)
        // Both won-sign characters are turned into a backslash before encryption, so "a₩b" is
        // encrypted as "a\b".
        val modifiedPassword = password.replace('￦', '\\').replace('₩', '\\')
        val passwordEncryptor = RsaEncryptor()
        // The modulus is lowercased before use, while the session key, trimmed id and exponent are
        // passed unchanged.
        val passwordFiled = passwordEncryptor.encrypt(
            rsaKey.sessionKey, trimmedId, modifiedPassword, rsaKey.n.lowercase(), rsaKey.e
        )

        if (passwordFiled.returnCode != RsaEncryptor.EncryptReturnCode.ENCRYPT_SUCCESS) {
            // Encryption failure is not handled here.
        }

        val userAgent = NidUserAgent.create()
        val nidCookieHeader = NidCookieManager.getInstance().getNidCookie(true)
        val event = NidLoginEntryPoint("modal_normal").value()

        // The encrypted password and the key name from the same NidRSAKey are sent side by side.
        val outPrams = mutableMapOf<String, String>().apply {
            put("encpw", passwordFiled.encryptedStr)
            put("encnm", rsaKey.key)
            put("enctp", "2")
            put("svctype", "131072")
            put("smart_LEVEL", "-1")
            put("requireinfo", "url")
            putIsNotNullOrEmpty("ca", "")
            putIsNotNullOrEmpty("cs", "")
            putIsNotNullOrEmpty("device_id", deviceId)
            putIsNotNullOrEmpty("svc", NaverLoginSdk.serviceCode)
            putIsNotNullOrEmpty("otp", otp)
            put("version", Type.JSON.version)
            // Auto login adds nvlong=on; otherwise the key is left out.
            if (isAutoLogin) {
                put("nvlong", "on")
            }
            // Only non-Korean locales are sent: "en_US" adds locale=en_US, while "ko_KR" or "ko"
            // adds nothing.
            if (!locale.startsWith("ko")) {
                put("locale", locale)
            }
            putIsNotNullOrEmpty("app_id", ApplicationUtil.getUniqueApplicationId(appIdKey, deviceId))
            put("network", NidNetworkUtil.state())
        }

        return repository.login(id, event, outPrams)
    }

    /**
     * Supplies the protocol version value; JSON gives "2.7" for the version parameter.
     */
    enum class Type(val version: String) {
        JSON("2.7");
    }
}
