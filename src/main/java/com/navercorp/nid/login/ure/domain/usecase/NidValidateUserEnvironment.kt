/*
 * Collects the stored phone number, the restore-via-BST flag for id and the caller's cookie value
 * into a factor list string. The string is then hashed and encrypted with sessionKey using the
 * inherited helpers. The result is sent through the repository together with the current NID
 * cookie and user agent.
 */
package com.navercorp.nid.login.ure.domain.usecase

import com.navercorp.nid.core.ext.toRequestBody
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.ure.domain.repository.NidUreRepository
import com.navercorp.nid.login.ure.domain.vo.NidFactorList
import com.navercorp.nid.login.ure.domain.vo.NidVerificationRequestResult
import com.navercorp.nid.utils.NidUserAgent
import org.json.JSONObject

/**
 * [NidValidateUserEnvironment]
 *
 * @property repository
 * @constructor Create instance of [NidValidateUserEnvironment]
 */
internal class NidValidateUserEnvironment(
    private val repository: NidUreRepository,
) : ValidateUserEnvironment {
    /**
     * Invoke
     *
     * @param loginCookieToUse
     * @param id id 값
     * @param sessionKey session key
     * @param uniqueId unique id
     * @param encryptedServerTime encrypted server time
     * @return Response of requesting UsEnv
     */
    override suspend operator fun invoke(
        loginCookieToUse: String,
        id: String,
        sessionKey: String,
        uniqueId: String,
        encryptedServerTime: String,
    ): NidVerificationRequestResult {
        val loginCookie = NidCookieManager.getInstance().getNidCookie(true)
        val userAgent = NidUserAgent.Factory.create()
        val phoneNumber = repository.getPhoneNumber()
        val isRestoreViaBST = repository.isRestoreViaBST(id)
        // The deviceId is the caller's loginCookieToUse, not the cookie fetched above.
        val factorList =
            NidFactorList(
                phoneNumber = phoneNumber,
                deviceId = loginCookieToUse,
                restoreViaBST = isRestoreViaBST,
            ).toString()
        // This must run before the cipher, because the Base64 hash serves as the cipher's IV, cut
        // to its first 12 characters.
        val hash = hash(factorList, sessionKey)
        val cipher = cipher(factorList, sessionKey, hash)
        val factorListBody =
            JSONObject()
                .put("c", cipher)
                .put("h", hash)
                .toRequestBody()

        // The `!!` throws NullPointerException when no NID cookie exists, so no request is sent
        // then.
        return repository.requestUreVerification(
            loginCookie = loginCookie!!,
            userAgent = userAgent,
            sessionKey = sessionKey,
            uniqueId = uniqueId,
            encryptedServerTime = encryptedServerTime,
            factorList = factorListBody,
        )
    }
}
