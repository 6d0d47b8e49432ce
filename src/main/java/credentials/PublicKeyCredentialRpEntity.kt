/*
 * Holds a relying party's display name and identifier as an immutable value pair.
 */
package credentials

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
data class PublicKeyCredentialRpEntity (
    val name: String,
    val id: String
)
