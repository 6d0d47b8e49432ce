package com.navercorp.nid.login.ure.domain.usecase

import android.util.Base64
import com.navercorp.nid.login.ure.domain.vo.NidVerificationRequestResult
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * [ValidateUserEnvironment]
 */
internal interface ValidateUserEnvironment {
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
    suspend operator fun invoke(
        loginCookieToUse: String,
        id: String,
        sessionKey: String,
        uniqueId: String,
        encryptedServerTime: String,
    ): NidVerificationRequestResult

    /**
     * Cipher
     *
     * @param message
     * @param sessionKey
     * @param iv
     * @return Base64 encoded encrypted data. No white space is allowed.
     */
    fun cipher(message: String, sessionKey: String, iv: String): String {
        // The key is cut or '0'-padded to 32 characters, e.g. a 20-char key gains 12 '0's; it
        // gives 32 bytes (AES-256) only when every character is single-byte.
        val keySizeRef = 32
        val keyBytes = when {
            sessionKey.length > keySizeRef -> sessionKey.substring(0, keySizeRef)
            sessionKey.length < keySizeRef -> sessionKey.padEnd(keySizeRef, '0')
            else -> sessionKey
        }
        val key: SecretKey = SecretKeySpec(keyBytes.toByteArray(), "AES")

        // The IV is cut or padded to 12 characters, the GCM nonce length; a 44-char HMAC string
        // keeps its first 12.
        val ivRef = 12
        val ivValue = when {
            iv.length > ivRef -> iv.substring(0, ivRef)
            iv.length < ivRef -> iv.padEnd(ivRef, '0')
            else -> iv
        }

        val transformationRef = "AES/GCM/NoPadding"
        val cipher = Cipher.getInstance(transformationRef)
        // doFinal appends the 128-bit tag to the ciphertext.
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, ivValue.toByteArray()))
        val result = cipher.doFinal(message.toByteArray())

        // URL_SAFE without NO_WRAP inserts line breaks, so whitespace is stripped afterwards.
        return Base64.encodeToString(result, Base64.URL_SAFE)
            .replace("\\s".toRegex(), "")
    }

    /**
     * Hash
     *
     * @param message
     * @param sessionKey
     * @return Base64 encoded hash data. No white space is allowed.
     */
    fun hash(message: String, sessionKey: String): String {
        val key: SecretKey = SecretKeySpec(sessionKey.toByteArray(), "HmacSHA256")
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(key)
        val result = mac.doFinal(message.toByteArray())
        return Base64.encodeToString(result, Base64.URL_SAFE or Base64.NO_WRAP)
    }
}
