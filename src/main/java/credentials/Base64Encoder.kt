package credentials

import android.util.Base64

/**
 * Base64 as WebAuthn origins use it: URL-safe, no padding, no line breaks.
 */
internal object Base64Encoder {
    fun b64Encode(data: ByteArray): String =
        Base64.encodeToString(data, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
}
