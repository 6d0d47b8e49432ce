/*
 * String helpers for the SDK: fallbacks for null or empty values, case-insensitive checks of keys
 * against reserved keyword lists, regex checks of custom keys and version strings, an MD5 hex
 * digest, and Java object serialization to and from Base64 text. Each method stands alone and
 * shares no state. Failures are logged through SdkUtil's inner logger and returned as "" or null
 * instead of being thrown.
 */
package com.naver.nelo.sdk.android.utils

import android.text.TextUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern
import alronia.NeloConstants
import com.naver.nelo.sdk.android.buffer.Base64Codec

object StringUtils2 {

    @JvmStatic
    fun defaultIsNull(str: String?, defaultReturn: String) =
        if (TextUtils.isEmpty(str)) defaultReturn else str!!

    @JvmStatic
    fun defaultIsNull(str: Any?, defaultReturn: String): String {
        // Converts through toString() and reuses the String overload, so null and any object whose
        // toString() is "" both yield defaultReturn.
        return str?.toString()?.let { defaultIsNull(it, defaultReturn) } ?: defaultReturn
    }

    @JvmStatic
    fun isAddingReservedKey(key: String): Boolean {
        for (keyword in NeloConstants.RESERVED_KEYWORD) {
            if (key.equals(keyword, ignoreCase = true)) return true
        }
        for (notOverride in NeloConstants.NOT_OVERRIDE) {
            if (key.equals(notOverride, ignoreCase = true)) return true
        }
        return false
    }

    @JvmStatic
    fun isEmpty(sequence: CharSequence?) = sequence == null || sequence.isEmpty()
    @JvmStatic
    fun isNotEmpty(sequence: CharSequence?) = !isEmpty(sequence)

    @JvmStatic
    fun isRemovingReservedKey(key: String): Boolean {
        for (keyword in NeloConstants.RESERVED_KEYWORD) {
            if (key.equals(keyword, ignoreCase = true)) return true
        }
        for (notRemove in NeloConstants.NOT_REMOVE) {
            if (key.equals(notRemove, ignoreCase = true)) return true
        }
        return false
    }

    /**
     * matches() must cover the whole string: "user_id-2" passes, while "1abc" (leading digit) and
     * "a.b" (dot) fail.
     */
    private const val customKeyPattern = "[a-zA-Z]+[a-zA-Z0-9_-]*"
    @JvmStatic
    fun isValidCustomKey(str: String?): Boolean {
        if (TextUtils.isEmpty(str)) return false
        val commandPattern = Pattern.compile(customKeyPattern)
        val matcher = commandPattern.matcher(str!!)
        return matcher.matches()
    }

    /**
     * The first character may be a letter, digit or underscore, and dots and hyphens may follow,
     * so "1.0.3-beta" passes. ".1" fails, and "" fails because `+` needs one character.
     */
    private const val versionPattern = "^[a-zA-Z0-9_]+[a-zA-Z0-9-_.]*$"
    @JvmStatic
    fun isValidVersion(s: String?): Boolean {
        if (s == null) return false
        val versionPattern = Pattern.compile(versionPattern)
        return versionPattern.matcher(s).matches()
    }

    @JvmStatic
    fun md5(s: String): String {
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(s.toByteArray(Charsets.UTF_8))
            val messageDigest = digest.digest()
            val hexString = StringBuilder()
            for (aMessageDigest in messageDigest) {
                // Masking with 0xFF turns a signed byte into 0..255, so byte -1 becomes "ff"
                // rather than "ffffffff".
                var h = """${Integer.toHexString(0xFF and aMessageDigest.toInt())}"""
                // Pads single digits so each byte gives two characters (0x0a gives "0a"), which
                // makes the result 32 lowercase hex characters.
                while (h.length < 2) h = """0$h"""
                hexString.append(h)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            SdkUtil.getInnerLogger().w("md5 error", e)
        }
        // Reached only when the MD5 algorithm is unavailable.
        return ""
    }

    /**
     * Decodes the Base64 text and reads one serialized object. The `use` blocks close both
     * streams, and any Throwable from decoding or reading gives null.
     */
    fun base64String2Object(base64String: String?): Any? {
        if (TextUtils.isEmpty(base64String)) return null
        return try {
            val decodedByteArray = Base64Codec.decodeToByteArray(base64String!!)
            ByteArrayInputStream(decodedByteArray).use { byteArrayInputStream ->
                ObjectInputStream(byteArrayInputStream).use { objectInputStream ->
                    objectInputStream.readObject()
                }
            }
        } catch (error: Throwable) {
            SdkUtil.getInnerLogger().w("base64String2Object error", error)
            null
        }
    }

    /**
     * Any failure, such as a non-serializable obj making writeObject throw, is logged and gives
     * null. A null obj gives null without logging.
     */
    fun object2Base64String(obj: Any?): String? {
        if (obj == null) return null
        return try {
            ByteArrayOutputStream().use { byteArrayOutputStream ->
                ObjectOutputStream(byteArrayOutputStream).use { objectOutputStream ->
                    objectOutputStream.writeObject(obj)
                    val objectByteArray = byteArrayOutputStream.toByteArray()
                    Base64Codec.encodeFromByteArray(objectByteArray)
                }
            }
        } catch (error: Throwable) {
            SdkUtil.getInnerLogger().w("object2Base64String error", error)
            null
        }
    }
}
