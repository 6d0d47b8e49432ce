/*
 * Builds an HMAC-SHA1 OAuth signature for a GET request, as extension functions on NidHmac that
 * never use the receiver. Both functions follow the same steps: a key from the percent-encoded
 * token key and secret, a base string "GET&host&url" with host and url URL-encoded, and a Base64
 * digest. They differ only in whether that Base64 text is URL-encoded a second time.
 */
package com.navercorp.nid.login.crypto

import android.util.Base64
import androidx.annotation.Keep
import com.navercorp.nid.crypto.NidHmac
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.network.repository.percentEncode
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

const val HMAC_SHA_1 = "HmacSHA1"
const val OAUTH_REQUEST_URL_HOST = "https://login.example/oauth"

// oauth_signature 를 만들어 URL encoding 하여 반환
@Keep
@Throws(UnsupportedEncodingException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
fun NidHmac.loginHmacSignature(
    url: String?,
    tokenKey: String?,
    tokenSecret: String?
): String? {
    // A missing url or tokenKey gives null instead of throwing, while a missing tokenSecret is
    // allowed.
    if (url == null || tokenKey == null) return null
    // The signing key is "tokenKey.percentEncode()&tokenSecret.percentEncode()". The "&" stays even
    // when tokenSecret is null, so the key then ends in "&".
    val oauth = StringBuilder(tokenKey.percentEncode()).apply {
        append("&")
        if (tokenSecret != null) {
            append(tokenSecret.percentEncode())
        }
    }

    val requestUrl = URLEncoder.encode(OAUTH_REQUEST_URL_HOST, LoginDefine.ENCODE_MODE_URL)

    // The caller's url is encoded here once more, so any %XX already in it becomes %25XX in the
    // base string.
    val callbackUrl = URLEncoder.encode(url, LoginDefine.ENCODE_MODE_URL)
    val signingKey = SecretKeySpec(oauth.toString().toByteArray(StandardCharsets.UTF_8), HMAC_SHA_1)
    // A new Mac is created on each call, so no instance is shared between calls or threads.
    val mac = Mac.getInstance(HMAC_SHA_1)
    mac.init(signingKey)
    val data = "GET&$requestUrl&$callbackUrl"
    val maced = mac.doFinal(data.toByteArray(StandardCharsets.UTF_8))
    val encoded = Base64.encodeToString(maced, Base64.NO_WRAP)
    // Base64 output can hold "+", "/" and "=", and URLEncoder turns these into %2B, %2F and %3D.
    return URLEncoder.encode(encoded, LoginDefine.ENCODE_MODE_URL)
}

// oauth_signature 를 URL encoding 없이 반환
@Keep
fun NidHmac.loginHmacSignatureWithoutUrlEncoder(
    url: String?,
    tokenKey: String?,
    tokenSecret: String?
): String? {
    // There is no @Throws here, so Java callers are not forced to catch the checked exceptions
    // this body can still raise.
    if (url == null || tokenKey == null) return null
    val oauth = StringBuilder(tokenKey.percentEncode()).apply {
        append("&")
        if (tokenSecret != null) {
            append(tokenSecret.percentEncode())
        }
    }

    val requestUrl = URLEncoder.encode(OAUTH_REQUEST_URL_HOST, LoginDefine.ENCODE_MODE_URL)

    val callbackUrl = URLEncoder.encode(url, LoginDefine.ENCODE_MODE_URL)
    val signingKey = SecretKeySpec(oauth.toString().toByteArray(StandardCharsets.UTF_8), HMAC_SHA_1)
    val mac = Mac.getInstance(HMAC_SHA_1)
    mac.init(signingKey)
    val data = "GET&$requestUrl&$callbackUrl"
    val maced = mac.doFinal(data.toByteArray(StandardCharsets.UTF_8))
    // Returns the raw Base64 text, for callers that encode it themselves.
    return Base64.encodeToString(maced, Base64.NO_WRAP)
}
