/*
 * Derives a hex string from the device's ANDROID_ID by taking an MD5 digest of its UTF-8 bytes. It
 * returns "00000000" when the id is null or empty, or when hashing throws.
 */
package com.navercorp.nid.utils

import android.provider.Settings

import androidx.annotation.Keep

import com.navercorp.nid.NidAppContext

import java.math.BigInteger
import java.security.MessageDigest

@Keep
object NidAceClient {
    fun create(): String {
        val androidId =
            Settings.Secure.getString(NidAppContext.ctx.contentResolver, Settings.Secure.ANDROID_ID)
        return if (androidId.isNullOrEmpty()) {
            "00000000"
        } else {
            runCatching {
                val digest = MessageDigest.getInstance("MD5")
                val bytes = androidId.toByteArray(Charsets.UTF_8)
                digest.update(bytes, 0, androidId.length)
                // Signum 1 keeps the value non-negative. toString(16) drops leading zeros, so the
                // result can be shorter than 32 hex characters.
                BigInteger(1, digest.digest()).toString(16)
            }.getOrElse {
                "00000000"
            }
        }
    }
}
