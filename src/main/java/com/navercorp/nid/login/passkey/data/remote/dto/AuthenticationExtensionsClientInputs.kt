/*
 * Moshi model of WebAuthn client extension inputs. All four top-level fields are nullable, so any
 * of them may be absent. AppId requires id, and the large-blob inputs require read and write while
 * support may be null.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticationExtensionsClientInputs(
    @Json(name = "credProps") val credProps: Boolean?,
    @Json(name = "appid") val appId: AppId?,
    @Json(name = "largeBlob") val largeBlob: AuthenticationExtensionsLargeBlobInputs?,
    @Json(name = "uvm") val uvm: Boolean?,
) {
    @JsonClass(generateAdapter = true)
    data class AppId(
        @Json(name = "id") val id: String,
    )

    @JsonClass(generateAdapter = true)
    data class AuthenticationExtensionsLargeBlobInputs(
        @Json(name = "support") val support: String?,
        @Json(name = "read") val read: Boolean,
        @Json(name = "write") val write: String,
    )
}
