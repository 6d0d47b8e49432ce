/*
 * Holds the WebAuthn client extension inputs read from server JSON. Every field is nullable, so a
 * missing key is kept as null; the two nested types hold the appid and largeBlob sub-objects.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each Json name matches its property name except appid, which maps to appId.
 */
@JsonClass(generateAdapter = true)
data class AuthenticationExtensionsClientInputsResponse(
    @param:Json(name = "credProps")
    val credProps: Boolean?,

    @param:Json(name = "appid")
    val appId: AppIdResponse?,

    @param:Json(name = "largeBlob")
    val largeBlob: AuthenticationExtensionsLargeBlobInputsResponse?,

    @param:Json(name = "uvm")
    val uvm: Boolean?,
) {
    @JsonClass(generateAdapter = true)
    data class AppIdResponse(
        @param:Json(name = "id")
        val id: String?,
    )

    @JsonClass(generateAdapter = true)
    data class AuthenticationExtensionsLargeBlobInputsResponse(
        @param:Json(name = "support")
        val support: String?,

        @param:Json(name = "read")
        val read: Boolean?,

        @param:Json(name = "write")
        val write: String?,
    )
}
