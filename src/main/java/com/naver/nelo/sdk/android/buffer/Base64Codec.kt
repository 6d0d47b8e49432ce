/*
 * Converts strings to and from Base64 in two forms. One form is compact URL-safe text with no line
 * breaks, kept in memory. The other is standard wrapped Base64, written to a file and read back.
 * encodeString and decodeString go through the two internal ByteArray helpers. encodeToFile and
 * decodeFromFile form the file pair. Each pair uses matching flags on both sides.
 */
package com.naver.nelo.sdk.android.buffer

import android.util.Base64
import android.util.Base64InputStream
import android.util.Base64OutputStream
import app.error.ServiceException
import com.naver.nelo.sdk.android.utils.SdkUtil
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.nio.charset.StandardCharsets

object Base64Codec {
    internal fun decodeToByteArray(input: String): ByteArray {
        // URL_SAFE uses '-' and '_' where standard Base64 uses '+' and '/', and NO_WRAP means no
        // line breaks; these flags must stay the same as in encodeFromByteArray.
        return Base64.decode(input, Base64.URL_SAFE or Base64.NO_WRAP)
    }

    fun decodeString(s: String): String {
        val decodedByteArray = decodeToByteArray(s)
        return String(decodedByteArray)
    }

    @Throws(ServiceException::class)
    fun encodeToFile(originalString: String, destFile: File) {
        try {
            // createNewFile leaves an existing file in place, and outputStream() then truncates
            // it, so any earlier content is replaced.
            destFile.createNewFile()
            destFile.outputStream().use { fileOut ->
                Base64OutputStream(fileOut, Base64.DEFAULT).use { base64Out ->
                    base64Out.write(originalString.toByteArray(StandardCharsets.UTF_8))
                }
            }
        } catch (e: Exception) {
            // Any failure while creating or writing the file reaches callers as a
            // ServiceException.
            throw ServiceException(e)
        }
    }

    internal fun encodeFromByteArray(input: ByteArray): String {
        return Base64.encodeToString(input, Base64.URL_SAFE or Base64.NO_WRAP)
    }

    fun encodeString(s: String): String {
        return encodeFromByteArray(s.toByteArray(StandardCharsets.UTF_8))
    }

    fun decodeFromFile(srcFile: File, defaultReturn: String?): String? {
        try {
            // A missing file is not treated as an error: the caller's own fallback is returned,
            // and it may be null.
            if (!srcFile.exists()) {
                return defaultReturn
            }
            FileInputStream(srcFile).use { fileIn ->
                BufferedInputStream(fileIn).use { buffIn ->
                    Base64InputStream(buffIn, Base64.DEFAULT).use { base64In ->
                        ByteArrayOutputStream().use { resultOut ->
                            val buffer = ByteArray(1024)
                            var len: Int
                            // Reads decoded bytes in 1024-byte chunks until the stream reports end
                            // of input with -1.
                            while (base64In.read(buffer).also { len = it } != -1) {
                                resultOut.write(buffer, 0, len);
                            }
                            val decodedString = resultOut.toByteArray()
                            return String(decodedString, StandardCharsets.UTF_8)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Read or decode errors are logged rather than thrown, and control falls through to
            // return defaultReturn.
            SdkUtil.innerLogger.w("decodeFromFile error", ServiceException(e));
        }
        return defaultReturn
    }
}
