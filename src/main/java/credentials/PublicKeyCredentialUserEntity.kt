/*
 * Holds a user account's name, raw byte identifier and display name as one immutable value.
 */
package credentials

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
data class PublicKeyCredentialUserEntity (
    val name: String,
    val id: ByteArray,
    val displayName: String
)
