package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Describes a public key credential by its [type], [id] and supported [transports].
 */
@JsonClass(generateAdapter = true)
data class PublicKeyCredentialDescriptor(
    @Json(name = "type")
    val type: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "transports")
    val transports: List<String>,
)
