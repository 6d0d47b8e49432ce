/*
 * Derives a calling app's origin string by hashing its first APK signing certificate with SHA-256
 * and encoding the digest through Base64Encoder after a fixed prefix.
 */
package credentials

import androidx.annotation.RequiresApi
import androidx.annotation.RestrictTo
import androidx.credentials.provider.CallingAppInfo
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

@RestrictTo(RestrictTo.Scope.LIBRARY)
@RequiresApi(28)
class AppOrigin {

    companion object {

        @Throws(NoSuchAlgorithmException::class)
        fun appInfoToOrigin(info: CallingAppInfo): String {
            // Only signer 0 is hashed; an empty signer array throws here.
            return "android:apk-key-hash:" + Base64Encoder.b64Encode(MessageDigest.getInstance("SHA-256").digest(info.signingInfo.apkContentsSigners[0].toByteArray()))
        }
    }
}
