package com.navercorp.nid.crypto

import java.math.BigInteger
import java.security.KeyFactory
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher

/**
 * Encrypts a login's credentials with the sign-in service's RSA public key (modulus and exponent in
 * hex), so that only the service can read the password. Each field goes length-prefixed into one
 * RSA/PKCS#1 block; the result is hex. Nothing is encrypted when a field is empty.
 */
class RsaEncryptor {
    enum class EncryptReturnCode {
        ENCRYPT_SUCCESS,
        ENCRYPT_FAIL_EMPTY_INPUT,
        ENCRYPT_FAIL_INVALID_KEY,
    }

    class EncryptResult(val returnCode: EncryptReturnCode, val encryptedStr: String)

    fun encrypt(sessionKey: String?, id: String?, password: String?, n: String?, e: String?): EncryptResult {
        if (sessionKey.isNullOrEmpty() || id.isNullOrEmpty() || password.isNullOrEmpty()) {
            return EncryptResult(EncryptReturnCode.ENCRYPT_FAIL_EMPTY_INPUT, "")
        }
        return try {
            val key = KeyFactory.getInstance("RSA").generatePublic(RSAPublicKeySpec(BigInteger(n, 16), BigInteger(e, 16)))
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val message = listOf(sessionKey, id, password).joinToString("") { "${it.length}:$it" }
            val encrypted = cipher.doFinal(message.toByteArray(Charsets.UTF_8))
            EncryptResult(EncryptReturnCode.ENCRYPT_SUCCESS, encrypted.joinToString("") { "%02x".format(it) })
        } catch (ex: Exception) {
            EncryptResult(EncryptReturnCode.ENCRYPT_FAIL_INVALID_KEY, "")
        }
    }
}
